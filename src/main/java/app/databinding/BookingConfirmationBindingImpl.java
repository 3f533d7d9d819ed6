/*
 * Binds a layout with a root LinearLayout and two buttons, wiring the primary button to a camera
 * upload and the secondary button to a gallery upload. The two ActionListener fields forward
 * clicks to onClick with ids 1 and 2, which reads the current document type and view model and
 * calls uploadDocument. setDocumentType and setViewModel only record a value, set a dirty bit and
 * request a rebind. executeBindings attaches the listeners only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel;
import com.solvofen.lumiapp.home.booking.ui.DocumentType;
import com.solvofen.lumiapp.home.booking.ui.ImageSource;

import callback.ActionListener;

public final class BookingConfirmationBindingImpl extends DocumentButtonsBindingBase implements ActionListener.Listener {
    public final ActionListener cameraClickListener;
    public final ActionListener galleryClickListener;
    /**
     * Bit 0 marks the document type, bit 1 the view model and bit 2 (value 4) a full rebind. It
     * starts at -1, and invalidateAll then narrows it to 4.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        // The flags are snapshotted and cleared under the lock, so a setter that runs at the same
        // time adds its bit to the next pass instead of losing it.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 causes view work here. Bits 0 and 1 are cleared without effect, because
        // onClick reads the fields at click time.
        if ((j & 4) != 0) {
            this.mPrimaryButton.setOnClickListener(this.cameraClickListener);
            this.mSecondaryButton.setOnClickListener(this.galleryClickListener);
        }
    }

    public BookingConfirmationBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects 3 views: index 0 is the root layout, and indices 1 and 2 are the
        // buttons handed to the base class.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private BookingConfirmationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (Button) objArr[1], (Button) objArr[2]);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        this.mPrimaryButton.setTag(null);
        this.mSecondaryButton.setTag(null);
        setRootTag(view);
        // These ids are the ones onClick switches on: 1 selects the camera and 2 the gallery.
        this.cameraClickListener = new ActionListener(this, 1);
        this.galleryClickListener = new ActionListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 6 routes to setDocumentType and id 35 to setViewModel. Any other id returns false to
        // report that this binding does not handle it.
        if (6 == i) {
            setDocumentType((DocumentType) obj);
        } else if (35 != i) {
            return false;
        } else {
            setViewModel((BookingConfirmationViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setViewModel(BookingConfirmationViewModel bookingConfirmationViewModel) {
        this.mViewModel = bookingConfirmationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setDocumentType(DocumentType documentType) {
        this.mDocumentType = documentType;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void onClick(int i) {
        // Ids other than 1 and 2 are ignored. A null view model makes a click do nothing, and the
        // document type is passed on even when it is null.
        if (i != 1) {
            if (i == 2) {
                DocumentType documentType = this.mDocumentType;
                BookingConfirmationViewModel bookingConfirmationViewModel = this.mViewModel;
                if (bookingConfirmationViewModel != null) {
                    bookingConfirmationViewModel.uploadDocument(documentType, ImageSource.GALLERY);
                }
            }
            return;
        }
        DocumentType documentType2 = this.mDocumentType;
        BookingConfirmationViewModel bookingConfirmationViewModel2 = this.mViewModel;
        if (bookingConfirmationViewModel2 != null) {
            bookingConfirmationViewModel2.uploadDocument(documentType2, ImageSource.CAMERA);
        }
    }
}
