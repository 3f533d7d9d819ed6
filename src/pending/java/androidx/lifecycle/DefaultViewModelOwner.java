/*
 * Supplies the default creation extras and view-model factory that an owner offers for building
 * view models.
 */
package androidx.lifecycle;

import viewmodel.CreationExtras;

import org.jetbrains.annotations.NotNull;

public interface DefaultViewModelOwner {
    @NotNull
    CreationExtras getDefaultViewModelCreationExtras();

    @NotNull
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
