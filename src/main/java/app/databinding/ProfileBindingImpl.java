/*
 * Binds the profile layout to ProfileViewModel. The user StateFlow fills the title, last name,
 * date of birth and email texts, and the formatted phone flow fills a value text. Changes to
 * either flow, or to the view model, set bits in mDirtyFlags under a lock; executeBindings
 * snapshots those bits and re-reads only the affected flow. Email visibility follows the user's
 * email-verified flag, and the phone text is hidden when the phone value is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import adapters.BindingAdapters;
import textinput.TextBindingAdapters;

import com.solvofen.lumiapp.R;
import com.solvofen.lumiapp.data.models.User;
import com.solvofen.lumiapp.home.profile.ProfileViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class ProfileBindingImpl extends ProfileBinding3  {

    /**
     * Only the app bar include has an id without expressions; it takes slot 7 of the 8-entry
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_layout, 7);
    }
     
    /**
     * Shows the title and first name, formatted together through one string resource.
     */
    @NonNull

    public final TextView titleText;

    @NonNull

    public final TextView lastNameText;

    @NonNull

    public final TextView dobText;

    @NonNull

    public final TextView emailText;

    /**
     * Shows the formatted phone number and is hidden when there is none.
     */
    @NonNull

    public final TextView valueText;

    /**
     * Bit 0 is the user flow, bit 1 the phone flow, bit 2 a view model being set and bit 3 a full
     * invalidation; it starts as all ones until invalidateAll resets it.
     */
    public long mDirtyFlags = -1L;

    public ProfileBindingImpl(DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 7 may be absent, so the app bar binding is built only when that view exists; slot 1
        // is the container and slots 2 to 6 are the text views.
        super(component, view, bindings[7] !=null ? AppBarBinding.bind((View) bindings[7]) : null , (LinearLayoutCompat) bindings[1] );
         this.containerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        this.titleText = (TextView) bindings[2] ;

        this.titleText.setTag(null);

        this.lastNameText = (TextView) bindings[3] ;

        this.lastNameText.setTag(null);

        this.dobText = (TextView) bindings[4] ;

        this.dobText.setTag(null);

        this.emailText = (TextView) bindings[5] ;

        this.emailText.setTag(null);

        this.valueText = (TextView) bindings[6] ;

        this.valueText.setTag(null);
        setRootTag(view);
        // Begins with only bit 3 set, so the first pass reads both flows.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override

    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 lies inside both the 0xd and 0xe masks, so it alone re-reads both the user
                // and the phone.
                mDirtyFlags = 8L;
        }
       requestRebind();
    }

    @Override
    public boolean onFieldChange( int index, Object object, int fileId) {
        // Slot 0 is the user flow and slot 1 the phone flow, matching the indexes passed to
        // updateStateFlowRegistration; returning true makes the framework schedule a rebind.
        switch (index) {
            case  0:
                return onChangeUserFlow(fileId);
            case  1:
                return onChangePhoneFlow((StateFlow<?>) object, fileId);
        }
        return false;
    }

    public final boolean onChangeUserFlow(int fileId) {
        // Any fileId other than 0 is reported as unhandled and leaves the flags alone.
        if (fileId == 0) {

            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneFlow(StateFlow<?> object, int fileId) {
        if (fileId == 0) {

            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable( int index, Object object) {
        boolean isSetted = true;
        // Only variable index 35 is taken; every other index returns false.
        if (35 == index) {
            setProfileViewModel((ProfileViewModel) object);
        }
        else {
            isSetted = false;
        }
        return isSetted;
    }

    public void setProfileViewModel(ProfileViewModel profileViewModel) {
        this.profileViewModel = profileViewModel;
        synchronized(this) {
               // 0x4 lies in both read masks, so swapping the view model re-registers and re-reads
               // both flows.
               mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ProfileViewModel vm = profileViewModel;
        String string = null;
        String titleString = null;
        String userFlowEmail = null;
        String userFlowLastName = null;
        String userFlowDob = null;
        boolean boolUnboxed = false;
        boolean vmPhoneNumberBooleanTrueVmPhoneNumberBooleanFalse = false;

        synchronized(this) {
                // Flags are copied and cleared under the lock, so updates that arrive during this
                // pass trigger another one.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {


                // read vm.userFlow.getEmailVerified()
                Boolean userFlowEmailVerified = null;
                // read vm.userFlow.getValue()
                User userFlowValue = null;
                // read vm.phoneNumber
                StateFlow<?> vmPhoneNumber = null;
                // read vm.phoneNumber.getValue()
                String vmPhoneNumberGetValue1 = null;
                // read vm.userFlow
                StateFlow<User> vmUserFlow = null;
                // read vm.userFlow.getFirstName()
                String userFlowFirstName = null;
                // read vm.userFlow.getTitle()
                String userFlowTitle = null;

            // 0xd is the user bit, the view-model bit or a full invalidation. A phone-only change
            // (0x2) gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.userFlow
                        vmUserFlow = vm.getUserFlow();
                    }
                    // Registers the user flow on slot 0; a null flow, when there is no view model,
                    // drops the old registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUserFlow);


                    if (vmUserFlow != null) {
                        // read vm.userFlow.getValue()
                        userFlowValue = vmUserFlow.getValue();
                    }


                    // With no user, every field stays null and is passed as null to the text
                    // setters. The null verified flag then unboxes to false and hides the email.
                    if (userFlowValue != null) {
                        // read vm.userFlow.getEmail()
                        userFlowEmail = userFlowValue.getEmail();
                        // read vm.userFlow.getTitle()
                        userFlowTitle = userFlowValue.getTitle();
                        // read vm.userFlow.getEmailVerified()
                        userFlowEmailVerified = userFlowValue.getEmailVerified();
                        // read vm.userFlow.getFirstName()
                        userFlowFirstName = userFlowValue.getFirstName();
                        // read vm.userFlow.getDob()
                        userFlowDob = userFlowValue.getDob();
                        // read vm.userFlow.getLastName()
                        userFlowLastName = userFlowValue.getLastName();
                    }


                    boolUnboxed = ViewDataBinding.safeUnbox(userFlowEmailVerified);
                    // title and first name formatted into one string
                    titleString = titleText.getResources().getString(2132018797, userFlowTitle, userFlowFirstName);
            }
            // 0xe is the phone bit, the view-model bit or a full invalidation. A user-only change
            // (0x1) gives 0x1 & 0xe = 0 and skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.phoneNumber
                        vmPhoneNumber = (StateFlow<?>) vm.getFormattedPhone();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmPhoneNumber);


                    if (vmPhoneNumber != null) {
                        // read vm.phoneNumber.getValue()
                        vmPhoneNumberGetValue1 = (String) vmPhoneNumber.getValue();
                    }


                    // read vm.phoneNumber.getValue() != null
                    vmPhoneNumberBooleanTrueVmPhoneNumberBooleanFalse = (vmPhoneNumberGetValue1) != (null);
                // Records which branch the null check took, in the local flag copy only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmPhoneNumberBooleanTrueVmPhoneNumberBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

                // read vm.phoneNumber.getValue() != null ? vm.phoneNumber.getValue() : ""
                string = ((vmPhoneNumberBooleanTrueVmPhoneNumberBooleanFalse) ? (vmPhoneNumberGetValue1) : (""));
        }
        // The user-dependent views are updated only under the same mask as the user reads; flags
        // of 0x2 skip all five setters.
        if ((dirtyFlags & 0xdL) != 0) {

            TextBindingAdapters.setText(this.titleText, titleString);
            TextBindingAdapters.setText(this.lastNameText, userFlowLastName);
            TextBindingAdapters.setText(this.dobText, userFlowDob);
            TextBindingAdapters.setText(this.emailText, userFlowEmail);
            BindingAdapters.setVisible(this.emailText, boolUnboxed);
        }
        // A null phone value gives "" as the text and false for visibility; a non-null value is
        // shown as it is and made visible.
        if ((dirtyFlags & 0xeL) != 0) {

            TextBindingAdapters.setText(this.valueText, string);
            BindingAdapters.setVisible(this.valueText, vmPhoneNumberBooleanTrueVmPhoneNumberBooleanFalse);
        }
    }
}
