package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads an image address into an image view with Glide, showing the placeholder while it loads,
 * when it fails, and when there is no address at all.
 */
public final class ImageBindingAdapters {
    private ImageBindingAdapters() {
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder, boolean circleCrop) {
        if (url == null || url.isEmpty()) {
            Glide.with(view).clear(view);
            view.setImageDrawable(placeholder);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder).error(placeholder);
        if (circleCrop) {
            request = request.circleCrop();
        }
        request.into(view);
    }
}
