/*
 * Holds seven fixed integers in ascending order in a public static array that any caller can
 * overwrite.
 */
package com.solvofen.lumiapp;

public final class HomeScreen {
    public static final int[] attrs = {2130968636, 2130968657, 2130969577, 2130969616, 2130969617, 2130969619, 2130969622};
}
