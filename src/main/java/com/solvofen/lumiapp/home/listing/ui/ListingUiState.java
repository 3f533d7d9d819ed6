/*
 * Abstract listing type that implements UiEvent. It has one stateless subtype,
 * ListingUiStateDefault, which is shared through its INSTANCE singleton.
 */
package com.solvofen.lumiapp.home.listing.ui;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public abstract class ListingUiState implements UiEvent {

    public static final class ListingUiStateDefault extends ListingUiState {
        @NotNull
        public static final ListingUiStateDefault INSTANCE = new ListingUiStateDefault();
    }
}
