/*
 * Holds the views of a camera screen layout, including a nested app bar binding, together with a
 * slot for its view model. The class is abstract: the constructor only stores the view references
 * it is given, and any binding logic must come from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.CameraViewModel;

public abstract class CameraBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBinding headerBinding;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ImageButton switchCameraButton;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Public and unannotated, so it stays null until something assigns it.
   */
  public CameraViewModel viewModel;

  public CameraBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarBinding headerBinding, ImageButton captureButton, ImageButton switchCameraButton,
      PreviewView previewView, ProgressBar progressBar) {
    // Passes 2 to the base binding as the number of observable fields it can track for this
    // layout.
    super(_bindingComponent, _root, 2);

    this.headerBinding = headerBinding;
    this.captureButton = captureButton;
    this.switchCameraButton = switchCameraButton;
    this.previewView = previewView;
    this.progressBar = progressBar;
  }
}
