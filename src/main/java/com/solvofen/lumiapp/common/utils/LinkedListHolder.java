/*
 * Wraps one LinkedList that starts empty; its contents can change but the reference never does.
 */
package com.solvofen.lumiapp.common.utils;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

public final class LinkedListHolder<T> {
    @NotNull
    public final LinkedList<T> items = new LinkedList<>();
}
