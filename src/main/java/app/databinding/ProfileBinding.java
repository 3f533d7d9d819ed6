/*
 * Abstract binding for the profile screen. It holds the toolbar, the container layout, a login
 * button, a complete-profile card and several text views for guest and signed-in user details,
 * language and version. It also holds seven included IconTextBinding rows for the menu entries and
 * a settable view model. The super call registers eleven observable local fields.
 */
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

public abstract class ProfileBinding
extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView userCardTitle;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final IconTextBinding paymentItem;
    @NonNull
    public final IconTextBinding privacyPolicyItem;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialCardView completeProfileCard;
    @NonNull
    public final TextView guestSubtitle;
    @NonNull
    public final TextView userDobText;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final IconTextBinding contactUsItem;
    @NonNull
    public final IconTextBinding aboutItem;
    @NonNull
    public final IconTextBinding languageItem;
    @NonNull
    public final IconTextBinding feedbackItem;
    @NonNull
    public final IconTextBinding faqsItem;
    @NonNull
    public final TextView guestTitle;
    /**
     * Set after construction and null until assigned.
     */
    public ProfileViewModel viewModel;

    /**
     * Arguments are assigned by position. The IconTextBindings go in order to about, contact us,
     * FAQs, feedback, language, payment and privacy policy. The same-typed TextViews map likewise, so a
     * swap compiles but misplaces content.
     */
    public ProfileBinding(DataBindingComponent bindingComponent, View view, Button button, TextView textView, TextView textView2, IconTextBinding iconTextBinding, IconTextBinding iconTextBinding2, IconTextBinding iconTextBinding3, IconTextBinding iconTextBinding4, IconTextBinding iconTextBinding5, IconTextBinding iconTextBinding6, IconTextBinding iconTextBinding7, TextView textView3, ConstraintLayout constraintLayout, Toolbar toolbar, TextView textView4, TextView textView5, TextView textView6, TextView textView7, MaterialCardView materialCardView) {
        super(bindingComponent, view, 11);
        this.loginButton = button;
        // The first two TextViews go to guestSubtitle then guestTitle, textView3 is languageText,
        // and textView4 to textView7 fill userCardTitle, userDobText, userNameText and
        // versionText.
        this.guestSubtitle = textView;
        this.guestTitle = textView2;
        this.aboutItem = iconTextBinding;
        this.contactUsItem = iconTextBinding2;
        this.faqsItem = iconTextBinding3;
        this.feedbackItem = iconTextBinding4;
        this.languageItem = iconTextBinding5;
        this.paymentItem = iconTextBinding6;
        this.privacyPolicyItem = iconTextBinding7;
        this.languageText = textView3;
        this.container = constraintLayout;
        this.toolbar = toolbar;
        this.userCardTitle = textView4;
        this.userDobText = textView5;
        this.userNameText = textView6;
        this.versionText = textView7;
        this.completeProfileCard = materialCardView;
    }
}
