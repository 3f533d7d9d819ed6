/*
 * Plain view binding for a search toolbar layout, built without data binding. bind looks up four
 * required children and throws NullPointerException naming the first one that is missing. inflate
 * attaches the inflated root to a parent and then binds it. The row and clear button are taken
 * from the view tree instead of from the bind checks.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import com.solvofen.lumiapp.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.appcompat.widget.Toolbar;

public final class SearchToolbarBinding {

    @NonNull
    public final EditText mSearchInput;
    @NonNull
    public final ImageView mIconView;
    @NonNull
    public final ProgressBar mLoadingBar;
    /** The toolbar itself, the row that holds the input, and the clear button at its end. */
    @NonNull
    public final Toolbar toolbarSearch;
    @NonNull
    public final LinearLayout lllayout;
    @NonNull
    public final ImageView imgClearSearch;

    public SearchToolbarBinding(@NonNull Toolbar rootView, @NonNull EditText searchInput, @NonNull ImageView iconView, @NonNull LinearLayout searchHintView, @NonNull ProgressBar loadingBar) {
        this.mSearchInput = searchInput;
        this.mIconView = iconView;
        this.mLoadingBar = loadingBar;
        this.toolbarSearch = rootView;
        // The row is the input's direct parent, so this cast throws ClassCastException unless the
        // input sits directly inside a LinearLayout.
        this.lllayout = (LinearLayout) searchInput.getParent();
        // Searched anywhere below the root by id; unlike the four views checked in bind,
        // findViewById returns null if that id is absent.
        this.imgClearSearch = rootView.findViewById(R.id.img_clear_search);
    }

    /** Inflates the search toolbar into the parent and binds its views. */
    @NonNull
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot false, inflate returns the toolbar root itself, sized with the
        // parent's layout params, rather than the parent; addView then attaches it.
        View root = inflater.inflate(R.layout.search_toolbar, parent, false);
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView) {
        // id always holds the last id searched, so the exception names the first missing view: if
        // the input and icon are found but the hint is not, the message names search_hint.
        int id = R.id.search_input;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput != null) {
            id = R.id.search_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = R.id.search_hint;
                LinearLayout searchHintView = ViewBindings.findChildViewById(rootView, id);
                if (searchHintView != null) {
                    id = R.id.search_loading;
                    ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                    if (loadingBar != null) {
                        // rootView must itself be a Toolbar, or this cast throws
                        // ClassCastException.
                        return new SearchToolbarBinding((Toolbar) rootView, searchInput, iconView, searchHintView, loadingBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
