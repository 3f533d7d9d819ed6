/*
 * Holds direct references to a results list's title, recycler view and action button, so callers
 * reach them without id lookups; it does no binding or observing of its own.
 */
package app.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ResultsListBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    public ResultsListBinding(@NonNull ConstraintLayout rootView2, @NonNull TextView titleView2, @NonNull RecyclerView recyclerView2, @NonNull Button actionButton2) {
        this.titleView = titleView2;
        this.recyclerView = recyclerView2;
        this.actionButton = actionButton2;
    }
}
