/*
 * Abstract binding type for the splash layout. It holds a container FrameLayout, a RadioGroup of
 * options and a loading ProgressBar, plus a view-model slot filled through setVariable. The count
 * of 1 passed to the superclass covers the single loading flow the implementation observes in slot
 * 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.splash.SplashViewModel;

public abstract class SplashBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final RadioGroup optionGroup;
    public SplashViewModel viewModel;
    @NonNull
    public final ProgressBar loadingIndicator;

    public SplashBindingBase(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, RadioGroup radioGroup, ProgressBar progressBar) {
        super(dataBindingComponent, view, 1);
        this.containerLayout = frameLayout;
        this.optionGroup = radioGroup;
        this.loadingIndicator = progressBar;
    }
}
