/*
 * Busy states of the screen; the result handler resets this to None on failure.
 */
package com.solvofen.lumiapp.home.extension.dateselection

enum class LoadingState {
    None, Loading, Validating
}
