/*
 * Abstract data binding base for the profile screen. It holds the app bar include, the container
 * layout and the ProfileViewModel that the generated subclass reads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.profile.ProfileViewModel;

public abstract class ProfileBinding3 extends ViewDataBinding {

     @NonNull
     public final AppBarBinding includedLayout;

     @NonNull
     public final LinearLayoutCompat containerLayout;

     public ProfileViewModel profileViewModel;

    public ProfileBinding3(DataBindingComponent _bindingComponent, View _root, AppBarBinding includedLayout,
        LinearLayoutCompat containerLayout) {
        // Two local observable slots, matching the user and phone flows handled by the
        // implementation.
        super(_bindingComponent, _root, 2);
        this.includedLayout = includedLayout;
        this.containerLayout = containerLayout;
    }

}
