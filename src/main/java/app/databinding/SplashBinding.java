/*
 * Declares a splash binding with a container and a progress bar, plus a SplashViewModel slot that
 * SplashBindingImpl2 observes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.solvofen.lumiapp.splash.SplashViewModel;

public abstract class SplashBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ProgressBar progressBar;

    public SplashViewModel mViewModel;

    public SplashBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            FrameLayout container, ProgressBar progressBar) {
        // Reserves one local observable slot, which SplashBindingImpl2 uses for the view model's
        // loading flow.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.progressBar = progressBar;
    }

}
