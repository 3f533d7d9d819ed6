/*
 * Back-press handler shared by three fragment types, which picks its behaviour from kind. Kind 0
 * handles car details, kind 1 handles registration, and any other value handles register/login.
 * The fragment must match the kind, because each branch casts it before use.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.material.ModalBottomSheetValue;

import com.solvofen.lumiapp.common.base.BaseFragment;
import com.solvofen.lumiapp.login.RegisterFragment;
import com.solvofen.lumiapp.login.RegisterLoginFragment;

import app.navigation.NavigationHelper;

public final class FragmentBackCallback extends OnBackPressedCallback {

    // Selects which fragment type this callback handles.
    public final int kind;
    public final BaseFragment fragment;

    public FragmentBackCallback(BaseFragment fragment, int kind) {
        // Passing true makes the callback enabled as soon as it is registered with a dispatcher.
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    // Without a kind, the callback serves a RegisterLoginFragment (the default branch below).
    public FragmentBackCallback(BaseFragment fragment) {
        this(fragment, 2);
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                // A fragment that is not a CarDetailsFragment fails here with a
                // ClassCastException.
                CarDetailsFragment fragment = (CarDetailsFragment) this.fragment;
                ModalBottomSheetValue state = ((ModalBottomSheetState) fragment.getViewModel()
                        .getModalBottomSheetStateFlow()
                        .getValue())
                        .getModalBottomSheetValue();

                // An expanded sheet absorbs the back press by hiding itself. Only a sheet in any
                // other state lets navigation go up a level.
                if (state == ModalBottomSheetValue.Expanded) {
                    fragment.getViewModel().hideModalBottomSheet();
                } else {
                    NavigationHelper.INSTANCE.findNavController(fragment).navigateUp();
                }
                return;
            }
            case 1:
                ((RegisterFragment) this.fragment).handleBackPress();
                return;
            default:
                ((RegisterLoginFragment) this.fragment).handleBackPress(false);
                return;
        }
    }
}
