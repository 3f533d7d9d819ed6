/*
 * Declares a list item binding with start and end icons, a title and a subtitle, plus the values
 * for them: two drawables, their tints, a text color and two strings. Implementations supply the
 * setters, which this class only declares.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class IconTextItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView startIconView;

    @NonNull
    public final ImageView endIconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public Drawable mStartIcon;
    public Drawable mEndIcon;
    /**
     * Tints and text color are boxed Integers, so null is a value distinct from any color.
     */
    public Integer mStartIconTint;
    public Integer mEndIconTint;
    public Integer mTextColor;
    public String mTitle;
    public String mSubtitle;

    public IconTextItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            ImageView startIconView, ImageView endIconView, TextView titleView, TextView subtitleView
) {
        // Zero local observable slots, so nothing here is observed; all bound values are plain
        // fields.
        super(_bindingComponent, _root, 0);
        this.startIconView = startIconView;
        this.endIconView = endIconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setStartIcon(Drawable startIconDrawable);

    public abstract void setStartIconTint(Integer startIconTint);

    public abstract void setEndIcon(Drawable endIconDrawable);

    public abstract void setTitle(String titleStringArgs);

    public abstract void setEndIconTint(Integer endIconTint);

    public abstract void setSubtitle(String subtitleStringArgs);

    public abstract void setTextColor(Integer dateTextColorArgs);

}
