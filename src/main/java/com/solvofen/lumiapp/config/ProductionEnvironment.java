/*
 * Builds one shared AppUrlConfigs from the production API, page and CMS addresses with default
 * update settings. Its last argument is 4, where the dev and staging configs pass 1.
 */
package com.solvofen.lumiapp.config;

import org.jetbrains.annotations.NotNull;

public final class ProductionEnvironment {

    @NotNull
    public static final AppUrlConfigs config = new AppUrlConfigs("https://api.vendor.example", "https://vendor.example/{lang}/privacy?header=0", "https://vendor.example/{lang}/about?header=0", "https://vendor.example/{lang}/faq?header=0", "https://vendor.example/{lang}/terms?header=0", "https://vendor.example/{lang}/cardelivery?header=0", "https://web-cms.vendor.example", new AppUpdateConfigs(0), 4);
}
