/*
 * Event asking for the time picker, carrying the current drop-off date.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import com.solvofen.lumiapp.common.base.UiEvent
import java.util.Date

data class OpenTimeSelectionDialog(val dropOffDate: Date) : UiEvent
