/*
 * Declares a single callback, onAction, that takes no arguments and returns nothing, for
 * implementers to supply.
 */
package com.solvofen.lumiapp.home.details;

public interface DetailsCallback {
    void onAction();
}
