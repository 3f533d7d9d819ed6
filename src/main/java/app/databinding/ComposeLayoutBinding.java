/*
 * View binding for a layout whose root is a FrameLayout holding a ComposeView. inflate builds the
 * view tree, looks up the required child and hands both to the constructor, and getRoot returns
 * the frame.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.compose.ui.platform.ComposeView;

import com.solvofen.lumiapp.R;

import androidx.viewbinding.ViewBindings;

public final class ComposeLayoutBinding implements ViewBinding {

     @NonNull
     public final FrameLayout rootView;

     @NonNull
     public final ComposeView composeView;

    public ComposeLayoutBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

     @NonNull

    public static ComposeLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller decides when the returned root joins the
        // parent.
        View root =  inflater.inflate(2131558465, parent, false);
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(root, R.id.compose_view);
        // A layout without the compose_view child fails here, with the resource's full name in the
        // message, instead of leaving a null field for later.
        if (composeView == null) {
            String missingId = root.getResources().getResourceName(R.id.compose_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ComposeLayoutBinding((FrameLayout) root, composeView);
    }


    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
