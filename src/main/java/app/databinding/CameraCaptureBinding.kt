/*
 * Binds the camera capture screen to a CameraViewModel. A loading StateFlow disables the capture
 * button and shows the progress bar, a flash state flow picks the icon of the second button, and
 * both buttons get reusable click actions. Events only set bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock and refreshes the view groups whose masks match. The
 * loading flow is local field 0 and the flash flow is local field 1, which routes their emissions
 * into onFieldChange.
 */
package app.databinding

import adapters.BindingAdapters
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.booking.ui.CameraAction
import com.solvofen.lumiapp.home.booking.ui.CameraViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ui.drawable.DrawableResolver

/**
 * Slot 4 is the included app bar, bound only when present. Slot 5 is the PreviewView, which no
 * binding code here updates.
 */
class CameraCaptureBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : CameraBinding(bindingComponent, root, bindings.get(4)?.let { it1 -> AppBarBinding.bind(it1 as View)},  bindings.get(1) as ImageButton?, 
bindings.get(3) as ImageButton?, 
bindings.get(5) as PreviewView?, 
bindings.get(2) as ProgressBar?
) {
    // Like takePicture, it is created on the first bind that has a view model and reused, with
    // only its viewModel reassigned.
    @JvmField
    var toggleFlash: ToggleFlashAction? = null

    @JvmField
    var takePicture: CaptureDocumentAction? = null

    // 0x1: loading state changed, 0x2: flash state changed, 0x4: view model set, 0x8: full rebind
    @JvmField
    var mDirtyFlags: Long = -1

    // Clearing the tags on the captured views and the root, then calling invalidateAll, makes the
    // first pass bind everything.
    init {
        // views without a field are still type-checked
        bindings.get(6) as TextView?
        this.captureButton.setTag(null)
        this.switchCameraButton.setTag(null)
        (bindings.get(0) as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    
    // mapBindings fills 7 slots, and sViewsWithIds places the app bar, the preview and a text view
    // into slots 4 to 6.
    constructor(bindingComponent: DataBindingComponent?, root: View) :
    this(
            bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    // Setting exactly 0x8 makes every mask in executeBindings match, so the next pass redraws all
    // views.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    // Only fieldId 0, a new loading value, sets 0x1. Other ids return false and trigger nothing.
    fun onChangeLoadingState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    // Slot 0 is the loading flow and slot 1 is the flash flow. Any other slot is ignored.
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean  {
        return when (localFieldId) {
            0 -> {
                `object` as StateFlow<*>?
                onChangeLoadingState(fieldId)
            }
        
            1 -> {
                `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    true
                } else {
                    false
                }
            }
        
            else -> false
        }
    }
    
    // Any id other than 35 returns false. Bit 0x4 refreshes both actions and both flow
    // registrations.
    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // 35: binding id of the view model variable
            35 -> {
                value as CameraViewModel?
                
                this.viewModel = value
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(35)
                super.requestRebind()
            }
            
            else -> variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init { 
            sViewsWithIds.put(2131361982, 4) 
            sViewsWithIds.put(2131362600, 5) 
            sViewsWithIds.put(2131362911, 6) 
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        // Uses the same lock as the setters, so no bit set during the pass is lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = this.viewModel
        // These defaults hold when nothing is known: loading is false, so the capture button stays
        // enabled and the progress bar hidden.
        var loading = false
        var notLoading = false
        var captureAction: CaptureDocumentAction? = null
        var flashAction: ToggleFlashAction? = null
        var flashDrawable: Drawable? = null
        if ((0xfL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0xcL) != 0L && model != null) {
                captureAction = takePicture
                if (captureAction == null) {
                    captureAction = CaptureDocumentAction()
                    takePicture = captureAction
                }
                captureAction.viewModel = model
                flashAction = toggleFlash
                if (flashAction == null) {
                    flashAction = ToggleFlashAction()
                    toggleFlash = flashAction
                }
                flashAction.viewModel = model
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                val loadingState = model?.loadingState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingState as Flow<Any>?)
                // safeUnbox turns a missing value into false.
                loading = ViewDataBinding.safeUnbox(loadingState?.value as Boolean?)
                notLoading = !loading
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val flashOnFlow = model?.flashOn?.value as StateFlow<*>?
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flashOnFlow as Flow<Any>?)
                // Example: when flashOn is true the first drawable id is chosen; when it is false
                // or missing, the second one is.
                val flashOn = ViewDataBinding.safeUnbox(flashOnFlow?.value as Boolean?)
                dirtyFlags = dirtyFlags or if (flashOn) 32L else 16L
                // The drawable is resolved with the context of switchCameraButton, the button that
                // shows it.
                flashDrawable = DrawableResolver.getDrawable(this.switchCameraButton.context, if (flashOn) 2131230986 else 2131230985)
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            BindingAdapters.setEnabled(this.captureButton, notLoading)
            BindingAdapters.setVisible(this.progressBar, loading)
        }
        // With no view model both actions are still null, so both buttons get null click handlers.
        if ((dirtyFlags and 0xcL) != 0L) {
            BindingAdapters.setOnClick(this.captureButton, captureAction as Function0<Unit>?)
            BindingAdapters.setOnClick(this.switchCameraButton, flashAction as Function0<Unit>?)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.switchCameraButton.setImageDrawable(flashDrawable)
        }
    }
    
    // Reads the current order and the document type at tap time. A null view model or a null
    // current order makes !! throw.
    class CaptureDocumentAction : Function0<Any?> {
        @JvmField
        var viewModel: CameraViewModel? = null

        override operator fun invoke(): Any? {
            val model = this.viewModel!!
            val order = model.orderFlow.value!! as Order
            model.sendAction(CameraAction.CaptureImage(order, model.documentType))
            return null
        }
    }
    
    class ToggleFlashAction : Function0<Any?> {
        @JvmField
        var viewModel: CameraViewModel? = null

        override operator fun invoke(): Any? {
            // flashMode must hold a Number. Any value other than 1, such as 0 or 2, becomes 1, and
            // 1 becomes 2.
            val flashMode = this.viewModel!!.flashMode
            // switches between the two flash modes 1 and 2
            flashMode.value = if ((flashMode.value as Number).toInt() == 1) 2 else 1
            return null
        }
    }

}
