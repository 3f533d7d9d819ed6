/*
 * Binds an app bar whose root view is itself the AppBarLayout, looking up a Toolbar and a Button
 * among its children by resource id. bind either returns a binding that holds the root and the
 * toolbar, or throws when a required child is absent. getRoot hands back the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class AppBarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static AppBarBinding bind(@NonNull View view) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // i tracks the id being looked up, so the exception names whichever child was missing
        // first: the toolbar id if it was absent, otherwise the button id. The cast above throws
        // ClassCastException if the view is not an AppBarLayout.
        int i = 2131362796;
        Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, 2131362796);
        if (toolbar2 != null) {
            i = 2131362797;
            if (((Button) ViewBindings.findChildViewById(view, 2131362797)) != null) {
                return new AppBarBinding(appBarLayout, toolbar2);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AppBarBinding(@NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar2) {
        this.appBar = appBarLayout;
        this.toolbar = toolbar2;
    }

    @NonNull
    @Override
    public AppBarLayout getRoot() {
        return appBar;
    }
}
