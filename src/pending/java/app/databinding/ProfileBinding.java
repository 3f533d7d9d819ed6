package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solvofen.lumiapp.home.profile.ProfileViewModel;

/**
 * Abstract profile screen binding. It holds seven included IconTextBinding rows plus user-info
 * views.
 */
public abstract class ProfileBinding
extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView dobView;
    @NonNull
    public final TextView emailLabelView;
    @NonNull
    public final TextView guestLabelView;
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final IconTextBinding contactItem;
    @NonNull
    public final IconTextBinding logoutItem;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialCardView userInfoCard;
    @NonNull
    public final TextView userNameView;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final TextView versionView;
    @NonNull
    public final IconTextBinding walletItem;
    @NonNull
    public final IconTextBinding myBookingsItem;
    @NonNull
    public final IconTextBinding languageItem;
    @NonNull
    public final IconTextBinding settingsItem;
    @NonNull
    public final IconTextBinding helpItem;
    @NonNull
    public final TextView userEmailView;
    public ProfileViewModel viewModel;

    /**
     * Arguments are assigned by position. The IconTextBindings go in order to my bookings, wallet,
     * help, settings, language, contact and logout. The same-typed TextViews map likewise, so a
     * swap compiles but misplaces content.
     */
    public ProfileBinding(DataBindingComponent bindingComponent, View view, Button button, TextView textView, TextView textView2, IconTextBinding iconTextBinding, IconTextBinding iconTextBinding2, IconTextBinding iconTextBinding3, IconTextBinding iconTextBinding4, IconTextBinding iconTextBinding5, IconTextBinding iconTextBinding6, IconTextBinding iconTextBinding7, TextView textView3, ConstraintLayout constraintLayout, Toolbar toolbar, TextView textView4, TextView textView5, TextView textView6, TextView textView7, MaterialCardView materialCardView) {
        // 11 observable local fields are reserved in ViewDataBinding.
        super(bindingComponent, view, 11);
        this.logoutButton = button;
        this.userNameView = textView;
        this.userEmailView = textView2;
        this.myBookingsItem = iconTextBinding;
        this.walletItem = iconTextBinding2;
        this.helpItem = iconTextBinding3;
        this.settingsItem = iconTextBinding4;
        this.languageItem = iconTextBinding5;
        this.contactItem = iconTextBinding6;
        this.logoutItem = iconTextBinding7;
        this.versionView = textView3;
        this.contentLayout = constraintLayout;
        this.toolbar = toolbar;
        this.guestLabelView = textView4;
        this.phoneView = textView5;
        this.dobView = textView6;
        this.emailLabelView = textView7;
        this.userInfoCard = materialCardView;
    }
}
