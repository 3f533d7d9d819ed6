/*
 * Empty marker interface with no members, for types that act as view effects.
 */
package com.solvofen.lumiapp.common.base;

public interface ViewEffect {
}
