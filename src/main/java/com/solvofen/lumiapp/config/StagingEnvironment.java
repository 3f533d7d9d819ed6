/*
 * Builds one shared AppUrlConfigs from the staging API, {lang} page and CMS addresses, default
 * update settings and 1 as the last argument. It matches the dev configs in every value except the
 * hosts.
 */
package com.solvofen.lumiapp.config;

import org.jetbrains.annotations.NotNull;

public final class StagingEnvironment {

    @NotNull
    public static final AppUrlConfigs config = new AppUrlConfigs("https://api-staging.vendor.example", "https://staging.vendor.example/{lang}/privacy?header=0", "https://staging.vendor.example/{lang}/about?header=0", "https://staging.vendor.example/{lang}/faq?header=0", "https://staging.vendor.example/{lang}/terms?header=0", "https://staging.vendor.example/{lang}/cardelivery?header=0", "https://web-cms-staging.vendor.example", new AppUpdateConfigs(0), 1);
}
