/*
 * Declares the view fields and the view-model variable for the cancellation-reason screen binding,
 * with the toolbar held as its own nested binding. Its concrete subclass locates the views, fills
 * these fields through the constructor and binds the view model's flows to them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonViewModel;

public abstract class CancellationReasonBinding extends ViewDataBinding {
    @NonNull
    public final AppBarBinding toolbarInclude;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar submitBar;
    @NonNull
    public final RecyclerView reasonList;

    public CancellationReasonBinding(DataBindingComponent _bindingComponent, View _root, AppBarBinding toolbarInclude, Button cancelButton, Button confirmButton, ProgressBar loadingBar, ProgressBar submitBar, RecyclerView reasonList) {
        // The 2 reserves two observable slots: the subclass registers the cancel-result flow in
        // slot 0 and the reasons flow in slot 1.
        super(_bindingComponent, _root, 2);
        this.toolbarInclude = toolbarInclude;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.loadingBar = loadingBar;
        this.submitBar = submitBar;
        this.reasonList = reasonList;
    }
    /**
     * Set through setVariable and may be null; each binding step that reads it checks for null
     * first.
     */
    @Nullable
    public BookingCancellationReasonViewModel viewModel;
}
