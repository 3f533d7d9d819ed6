/*
 * Each instance creates its own PushMessageListener and keeps it in a public final field.
 */
package com.moengage.pushbase.internal.repository;

import com.moengage.pushbase.push.PushMessageListener;

import org.jetbrains.annotations.NotNull;

public final class c_2 {
    @NotNull
    public final PushMessageListener a = new PushMessageListener();
}
