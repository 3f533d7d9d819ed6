/*
 * Declares the abstract binding for a row with a leading icon, a title and a trailing icon, and
 * its three variables: a drawable, a text and a visibility flag. The setters are abstract, so the
 * subclass decides how each change marks the row dirty. The 0 passed to the superclass means no
 * observable fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public Drawable mDrawable;
    public String mText;
    public Boolean mVisible;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final TextView titleView;

    public abstract void setDrawable(Drawable drawable);

    public abstract void setText(String str);

    public abstract void setVisible(Boolean bool);

    public IconTextBinding(DataBindingComponent bindingComponent, View root, ImageView trailingIcon2, ImageView leadingIcon2, TextView titleView2) {
        super(bindingComponent, root, 0);
        this.trailingIcon = trailingIcon2;
        this.leadingIcon = leadingIcon2;
        this.titleView = titleView2;
    }
}
