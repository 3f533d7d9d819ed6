package com.solvofen.lumiapp.config;

public final class EnvironmentConstants {

    /**
     * Always 0, assigned once in the static initializer.
     */
    public static final int environmentCode;

    static {
        environmentCode = 0;
        // Referencing DEV makes sure AppEnvironment is initialized
        AppEnvironment environment = AppEnvironment.DEV;
    }
}
