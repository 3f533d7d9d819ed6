/*
 * Holds one shared ServiceKeys for Environment.SANDBOX, built at class load from that environment
 * and eight string arguments.
 */
package com.solvofen.lumiapp.config;

import com.garvatro.base.model.Environment;

import org.jetbrains.annotations.NotNull;

public final class ServiceKeysConfig {

    @NotNull
    public static final ServiceKeys serviceKeys = new ServiceKeys("", Environment.SANDBOX, "", "", "", "", "", "", "");
}
