package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Order

// The order whose extra-km policy opens; all instances are equal.
class NavigateToKmPolicy(val order: Order) : UiEvent {
    /**
     * Any two instances are equal, and hashCode returns a constant to match.
     */
    override fun equals(other: Any?): Boolean = other is NavigateToKmPolicy

    override fun hashCode(): Int = 0

    override fun toString(): String = "NavigateToKmPolicy(data=null)"
}
