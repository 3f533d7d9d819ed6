/*
 * One raw ArrayList held in a static field and shared by every user of the class.
 */
package com.moengage.pushbase.internal.repository;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class d_2 {
    @NotNull
    public static final ArrayList a = new ArrayList();
}
