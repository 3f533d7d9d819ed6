/*
 * Event asking for the date picker, carrying the current drop-off date.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import com.solvofen.lumiapp.common.base.UiEvent
import java.util.Date

data class OpenDateSelectionDialog(val dropOffDate: Date) : UiEvent
