/*
 * Base type for listing view effects: a ViewEffect with one stateless case, ListingEventDefault,
 * shared through its INSTANCE singleton.
 */
package com.solvofen.lumiapp.home.listing.ui;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public abstract class ListingEvent2 implements ViewEffect {

    public static final class ListingEventDefault extends ListingEvent2 {
        @NotNull
        public static final ListingEventDefault INSTANCE = new ListingEventDefault();
    }
}
