package com.solvofen.lumiapp.common.base;

import android.content.Context;

/**
 * Fixes BaseViewModel's types to UiEvent and UiResult2 and adds no behaviour of its own.
 */
public final class AppViewModel extends BaseViewModel<UiEvent, UiResult2> {
    public AppViewModel(Context context) {
        super(context);
    }
}
