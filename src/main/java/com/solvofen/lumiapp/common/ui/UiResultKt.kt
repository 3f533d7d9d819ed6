@file:JvmName("UiResultKt")

package com.solvofen.lumiapp.common.ui

/**
 * True only for the Loading state.
 */
fun UiResult<*>.isLoading(): Boolean = this is UiResult.Loading

fun <T> UiResult<T>.isFailure() = this is UiResult.Empty

/** The property form of [isFailure] that the view models read. */
val <T> UiResult<T>.isFailure: Boolean @JvmName("isFailureState") get() = isFailure()

/** The data of a [UiResult.Success]; null for any other state. */
val <T> UiResult<T>.data: T? get() = dataOrNull()

/**
 * True only for the Success state.
 */
fun <T> UiResult<T>.isSuccess() = this is UiResult.Success

/** The property form of [isSuccess]. */
val <T> UiResult<T>.isSuccess: Boolean @JvmName("isSuccessState") get() = isSuccess()
