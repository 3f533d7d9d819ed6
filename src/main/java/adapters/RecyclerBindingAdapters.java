package adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Prepares a list for its adapter: a vertical linear layout unless the layout set one, and no
 * nested scrolling, as the lists sit inside scrolling screens.
 */
public final class RecyclerBindingAdapters {
    private RecyclerBindingAdapters() {
    }

    public static void configure(RecyclerView view) {
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
        view.setNestedScrollingEnabled(false);
    }
}
