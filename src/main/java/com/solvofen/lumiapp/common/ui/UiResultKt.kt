@file:JvmName("UiResultKt")

package com.solvofen.lumiapp.common.ui

/**
 * True only for the Loading state.
 */
fun UiResult<*>.isLoading(): Boolean = this is UiResult.Loading

fun <T> UiResult<T>.isFailure() = this is UiResult.Empty

/**
 * True only for the Success state.
 */
fun <T> UiResult<T>.isSuccess() = this is UiResult.Success
