/*
 * ViewModel with no members of its own: it forwards the context to BaseViewModel and binds its
 * type parameters to UiEvent and UiResult2.
 */
package com.solvofen.lumiapp.common.presentation.timepicker;

import android.content.Context;

import com.solvofen.lumiapp.common.base.BaseViewModel;
import com.solvofen.lumiapp.common.base.UiEvent;
import com.solvofen.lumiapp.common.base.UiResult2;

public final class TimePickerViewModel extends BaseViewModel<UiEvent, UiResult2> {
    public TimePickerViewModel(Context context) {
        super(context);
    }
}
