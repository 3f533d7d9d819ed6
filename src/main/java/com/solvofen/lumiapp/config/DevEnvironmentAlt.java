/*
 * Builds one shared AppUrlConfigs from exactly the same arguments as DevEnvironment. It holds the
 * same dev addresses and settings, but as a separate instance.
 */
package com.solvofen.lumiapp.config;

import org.jetbrains.annotations.NotNull;

public final class DevEnvironmentAlt {

    @NotNull
    public static final AppUrlConfigs config = new AppUrlConfigs("https://api-dev.vendor.example", "https://dev.vendor.example/{lang}/privacy?header=0", "https://dev.vendor.example/{lang}/about?header=0", "https://dev.vendor.example/{lang}/faq?header=0", "https://dev.vendor.example/{lang}/terms?header=0", "https://dev.vendor.example/{lang}/cardelivery?header=0", "https://web-cms-dev.vendor.example", new AppUpdateConfigs(0), 1);
}
