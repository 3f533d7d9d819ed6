package com.solvofen.lumiapp.common.presentation.shared

/** The app's date picker, under the name its show callback ([LumiDatePickerShowCallback]) gives it. */
typealias LumiDatePicker = datepicker.DatePickerBuilder
