/*
 * Extends ModuleHandler with lifecycle hooks that mostly take an SdkInstance: initialisation, app
 * open, foreground setup, data clearing and an asynchronous initialiser with no arguments.
 */
package app.lifecycle;

import app.config.SdkInstance;
import app.sdk.ModuleHandler;
import app.storage.DbAdapter;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface SdkLifecycleCallbacks extends ModuleHandler {

    void initialise(@NotNull Context context, @NotNull SdkInstance sdkInstance);

    void onAppOpen(@NotNull Context context, @NotNull SdkInstance sdkInstance);

    void setupOnAppForeground(@NotNull Context context);

    /**
     * Receives the current and previous SDK instances together with two storage adapters, so that
     * data can be moved between them.
     */
    void onDatabaseMigration(@NotNull Context context, @NotNull SdkInstance sdkInstance, @NotNull SdkInstance oldSdkInstance, @NotNull DbAdapter storageProvider, @NotNull DbAdapter cachedStorage);

    void clearData(@NotNull Context context, @NotNull SdkInstance sdkInstance);

    void initialiseAsync();
}
