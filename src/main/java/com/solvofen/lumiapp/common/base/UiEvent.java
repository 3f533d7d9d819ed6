/*
 * Empty marker interface with no members; a type takes the UI-event role just by implementing it.
 */
package com.solvofen.lumiapp.common.base;

public interface UiEvent {
}
