/*
 * Maps short action keys to action names in one static HashMap that is shared and can be changed
 * by any caller.
 */
package com.moengage.pushbase.internal.repository;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class a_2 {
    /**
     * Nine entries, and two keys, m_track and m_set, both map to "track", so looking up a key by
     * its name is not unique.
     */
    @NotNull
    public static final HashMap<String, String> a = MapsKt.hashMapOf(new Pair("m_nav", "navigate"), new Pair("m_track", "track"), new Pair("m_share", "share"), new Pair("m_call", "call"), new Pair("m_copy", "copy"), new Pair("m_set", "track"), new Pair("m_remind_exact", "snooze"), new Pair("m_remind_inexact", "remindLater"), new Pair("m_custom", "custom"));
}
