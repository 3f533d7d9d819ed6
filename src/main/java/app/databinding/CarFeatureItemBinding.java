/*
 * Holds the icon and title views of a car-feature list item together with the CarFeatureItem
 * variable, for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.data.models.CarFeatureItem;

public abstract class CarFeatureItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    public CarFeatureItemBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconImage, TextView titleText) {
        // Zero observable slots are reserved, so no flow or observable field can be registered for
        // this item.
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Nullable
    public CarFeatureItem feature;
}
