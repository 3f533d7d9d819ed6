package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.base.UiEvent

// Carries no data, so all instances are equal.
class NavigateToKmPolicy : UiEvent {
    /**
     * Any two instances are equal, and hashCode returns a constant to match.
     */
    override fun equals(other: Any?): Boolean = other is NavigateToKmPolicy

    override fun hashCode(): Int = 0

    override fun toString(): String = "NavigateToKmPolicy(data=null)"
}
