/*
 * Base binding holding a primary and a secondary Button plus two bound variables, a
 * BookingConfirmationViewModel and a DocumentType. Subclasses implement both setters, and the
 * getters return the stored fields, which stay null until set. It registers zero observed-field
 * slots with ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.R;
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel;
import com.solvofen.lumiapp.home.booking.ui.DocumentType;

public abstract class DocumentButtonsBindingBase extends ViewDataBinding {

    public BookingConfirmationViewModel mViewModel;
    public DocumentType mDocumentType;
    @NonNull
    public final Button mPrimaryButton;
    @NonNull
    public final Button mSecondaryButton;

    public DocumentButtonsBindingBase(DataBindingComponent _bindingComponent, View _root, Button primaryButton, Button secondaryButton) {
        super(_bindingComponent, _root, 0);
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
    }

    /** Inflates the image-source sheet (layout image_source_dialog) this binding holds. */
    @NonNull
    public static DocumentButtonsBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and without
        // parent layout params; DataBindingUtil chooses the binding class generated for that
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.image_source_dialog, null, false);
    }

    public BookingConfirmationViewModel getViewModel() {
        return mViewModel;
    }

    public DocumentType getDocumentType() {
        return mDocumentType;
    }

    public abstract void setDocumentType(DocumentType documentType);

    public abstract void setViewModel(BookingConfirmationViewModel viewModel);
}
