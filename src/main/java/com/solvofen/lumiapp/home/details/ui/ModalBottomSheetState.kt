/*
 * Pairs an optional ModalType with a sheet value; the default state has no type and is Hidden.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.material.ModalBottomSheetValue

data class ModalBottomSheetState(
    val type: ModalType? = null,
    val modalBottomSheetValue: ModalBottomSheetValue = ModalBottomSheetValue.Hidden
)
