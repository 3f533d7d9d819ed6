/*
 * Callback interface whose single method receives a non-null SplashBinding.
 */
package listener;

import app.databinding.SplashBinding;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void onResult(@NonNull SplashBinding binding);
}
