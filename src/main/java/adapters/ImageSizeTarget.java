/*
 * Shows a Glide-loaded bitmap as a text view's start icon: the constructor fixes one size for both
 * Glide's load and the icon's bounds, onResourceReady wraps and sets the bitmap, and onLoadCleared
 * removes the drawables.
 */
package adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that shows the loaded bitmap as the text view's start icon, at the given size.
 */
public final class ImageSizeTarget extends CustomTarget<Bitmap> {
    private final TextView view;
    private final int width;
    private final int height;

    public ImageSizeTarget(TextView view, int width, int height) {
        super(width, height);
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        BitmapDrawable icon = new BitmapDrawable(view.getResources(), resource);
        // setCompoundDrawablesRelative draws with the bounds already set, so without these the
        // icon would have no size.
        icon.setBounds(0, 0, width, height);
        // Passing null for the other sides also removes any top, end or bottom drawable.
        view.setCompoundDrawablesRelative(icon, null, null, null);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        view.setCompoundDrawablesRelative(null, null, null, null);
    }
}
