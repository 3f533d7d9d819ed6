package com.solvofen.lumiapp.common.base;

import android.content.Context;

/**
 * Fixes BaseViewModel's types to Object and UiResult2 and adds no behaviour of its own.
 */
public final class AppViewModel extends BaseViewModel<Object, UiResult2> {
    public AppViewModel(Context context) {
        super(context);
    }
}
