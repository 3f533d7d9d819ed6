package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Holds the search input, icon and loading bar views of a search toolbar. Each is passed in
 * non-null and never reassigned.
 */
public final class SearchToolbarBinding {

    @NonNull
    public final EditText mSearchInput;
    @NonNull
    public final ImageView mIconView;
    @NonNull
    public final ProgressBar mLoadingBar;

    public SearchToolbarBinding(@NonNull Toolbar rootView, @NonNull EditText searchInput, @NonNull ImageView iconView, @NonNull LinearLayout searchHintView, @NonNull ProgressBar loadingBar) {
        this.mSearchInput = searchInput;
        this.mIconView = iconView;
        this.mLoadingBar = loadingBar;
    }
}
