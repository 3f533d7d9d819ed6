package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.solvofen.lumiapp.home.booking.ui.UploadDocumentViewModel;
import com.solvofen.lumiapp.home.booking.ui.UploadState;

import java.io.File;

import adapters.BindingAdapters;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The document upload screen (layout fragment_upload_document): the compressed photo as the
 * preview, the camera button to take it again (back to the camera), the other button to upload it,
 * and the progress bar while it is compressed or sent. Written from UploadDocumentBindingBase, the
 * layout and UploadDocumentViewModel; no implementation stands in the first commit.
 */
public final class UploadDocumentBindingImpl extends UploadDocumentBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.solvofen.lumiapp.R.id.app_bar, 5);
    }

    /** 0x1 document path, 0x2 loading, 0x4 view model, 0x8 first bind. */
    public long dirtyFlags = -1L;

    /** The mapper maps the views (slots 5, 3, 2, 1, 4) and hands them in. */
    public UploadDocumentBindingImpl(DataBindingComponent component, View root, AppBarBinding appBar, Button cameraButton,
            Button galleryButton, ImageView documentPreview, ProgressBar uploadProgress) {
        super(component, root, appBar, cameraButton, galleryButton, documentPreview, uploadProgress);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 35) {
            return false;
        }
        viewModel = (UploadDocumentViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        final UploadDocumentViewModel model = viewModel;
        if ((flags & 0xdL) != 0) {
            StateFlow<String> path = model != null ? model.getDocumentPath() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, path);
            String value = path != null ? path.getValue() : null;
            documentPreview.setImageURI(value != null ? Uri.fromFile(new File(value)) : null);
        }
        if ((flags & 0xeL) != 0) {
            StateFlow<Boolean> loading = model != null ? model.getLoadingState().getValue() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loading);
            BindingAdapters.setShowing(uploadProgress, loading != null && Boolean.TRUE.equals(loading.getValue()));
        }
        if ((flags & 0xcL) != 0) {
            BindingAdapters.setOnClick(cameraButton, model == null ? null : (View.OnClickListener) v -> model.sendAction(UploadState.Idle.INSTANCE));
            BindingAdapters.setOnClick(galleryButton, model == null ? null : (View.OnClickListener) v -> model.upload());
        }
    }
}
