/*
 * Abstract binding type for a document-upload layout: an included app bar binding, camera and
 * gallery buttons, a preview image and an upload progress bar, plus a view-model slot. The
 * constructor only stores the views it is given. The count of 2 passed to the superclass reserves
 * two slots for observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.UploadDocumentViewModel;

public abstract class UploadDocumentBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarBinding appBarBinding;
    @NonNull
    public final Button cameraButton;
    @NonNull
    public final ImageView documentPreview;
    @NonNull
    public final Button galleryButton;
    @NonNull
    public final ProgressBar uploadProgress;
    public UploadDocumentViewModel viewModel;

    public UploadDocumentBindingBase(DataBindingComponent dataBindingComponent, View view, AppBarBinding appBarBinding2, Button button, Button button2, ImageView imageView, ProgressBar progressBar) {
        super(dataBindingComponent, view, 2);
        this.appBarBinding = appBarBinding2;
        this.cameraButton = button;
        this.galleryButton = button2;
        this.documentPreview = imageView;
        this.uploadProgress = progressBar;
    }
}
