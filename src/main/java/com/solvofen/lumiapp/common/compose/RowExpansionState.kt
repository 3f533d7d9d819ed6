/*
 * A two-state row expansion flag; opposite() switches between the states.
 */
package com.solvofen.lumiapp.common.compose

enum class RowExpansionState {
    Expanded,
    Collapsed;

    fun opposite() = when (this) {
        Expanded -> Collapsed
        Collapsed -> Expanded
    }
}
