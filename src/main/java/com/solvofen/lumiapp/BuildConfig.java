package com.solvofen.lumiapp;

/**
 * The build's constants (Gradle would generate this class; here it is plain source).
 * The API host is a run-time setting: the system property {@code lumi.api.baseUrl}
 * (or the environment variable {@code LUMI_API_BASE_URL}) replaces the environment's base URL.
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(System.getProperty("lumi.debug", "true"));
    public static final String APPLICATION_ID = "com.solvofen.lumiapp";
    public static final String BUILD_TYPE = DEBUG ? "debug" : "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    /** Huawei (HMS) flavour: off unless the setting {@code lumi.huawei} is true. */
    public static final boolean IS_HUAWEI = Boolean.getBoolean("lumi.huawei");
    public static final boolean HuaweiBuild = IS_HUAWEI;

    /** The property that points the app's API base URL at a server, e.g. the local stand-in. */
    public static final String API_BASE_URL_PROPERTY = "lumi.api.baseUrl";

    private BuildConfig() {
    }

    /** The configured API base URL override, read at each call; null when none is set. */
    public static String apiBaseUrlOverride() {
        String url = System.getProperty(API_BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) url = System.getenv("LUMI_API_BASE_URL");
        return url == null || url.isEmpty() ? null : url;
    }
}
