/*
 * Binds one upload row of the booking confirmation screen: a name, a document number, an arrow
 * icon, a group shown only when a document URL exists, and three click targets that send booking
 * actions to the view model. Each setter stores its value, sets its bit in dirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Clicks read the current field values when they happen, so document
 * type and view model changes need no view update.
 */
package app.databinding

import adapters.BindingAdapters
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ActionListener
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.booking.ui.BookingAction
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel
import com.solvofen.lumiapp.home.booking.ui.DocumentType
import textinput.TextBindingAdapters
import ui.drawable.DrawableResolver

class IncludeUploadItemBindingImpl : BookingConfirmationBinding5, ActionListener.Listener {
  /**
   * Bits 1, 2, 4, 8 and 16 mark fullName, documentNumber, documentType, viewModel and documentUrl,
   * and 32 means rebind everything. Bits from 0x40 up are set only on the local copy inside
   * executeBindings.
   */
  private var dirtyFlags: Long = -1

  private val group: Group

  private val clickCallback2: ActionListener

  private val clickCallback3: ActionListener

  private val clickCallback1: ActionListener

  /**
   * Collects the layout's 11 views into an array, and the private constructor casts its indices to
   * the view fields; sViewsWithIds supplies the indices of views found by id.
   */
  constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, null, sViewsWithIds)) {
  }

  private constructor(_bindingComponent: DataBindingComponent?, _root: View, _bindings: Array<Any>) : super(
      _bindingComponent,
      _root,
      _bindings[5] as TextView,
      _bindings[4] as ImageView,
      _bindings[3] as ImageView,
      _bindings[1] as TextView,
      _bindings[2] as TextView,
      _bindings[6] as View
  ) {
    this.titleView.setTag(null)
    this.iconView.setTag(null)
    this.arrowView.setTag(null)
    (_bindings[0] as ConstraintLayout).setTag(null)
    group = _bindings[7] as Group
    group.setTag(null)
    this.numberView.setTag(null)
    this.nameView.setTag(null)
    this.divider.setTag(null)
    setRootTag(_root)
    // Callback ids 1, 2 and 3 choose the branch in onClick; executeBindings attaches these
    // listeners to the icon, title and divider.
    clickCallback2 = ActionListener(this, 2)
    clickCallback3 = ActionListener(this, 3)
    clickCallback1 = ActionListener(this, 1)
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 32 is part of every mask in executeBindings, so every block
      // runs on the next pass.
      dirtyFlags = 32L
    }
    super.requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, fieldObject: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Each id matches the one its setter passes to notifyPropertyChanged; an unknown id returns
   * false and changes nothing.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
    29 -> {
      setFullName(variable as String?)

      true
    }
    31 -> {
      setDocumentNumber(variable as String?)

      true
    }
    34 -> {
      setDocumentType(variable as DocumentType?)

      true
    }
    35 -> {
      setViewModel(variable as BookingConfirmationViewModel?)

      true
    }
    7 -> {
      setDocumentUrl(variable as String?)

      true
    }
    else -> false
  }

  override fun setDocumentUrl(value: String?) {
    this.documentUrl = value
    synchronized(this) {
      dirtyFlags = dirtyFlags or 16L
    }
    notifyPropertyChanged(7)
    super.requestRebind()
  }

  override fun setFullName(value: String?) {
    this.fullName = value
    synchronized(this) {
      dirtyFlags = dirtyFlags or 1L
    }
    notifyPropertyChanged(29)
    super.requestRebind()
  }

  override fun setDocumentNumber(value: String?) {
    this.documentNumber = value
    synchronized(this) {
      dirtyFlags = dirtyFlags or 2L
    }
    notifyPropertyChanged(31)
    super.requestRebind()
  }

  override fun setDocumentType(value: DocumentType?) {
    this.documentType = value
    synchronized(this) {
      dirtyFlags = dirtyFlags or 4L
    }
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  override fun setViewModel(value: BookingConfirmationViewModel?) {
    this.viewModel = value
    synchronized(this) {
      dirtyFlags = dirtyFlags or 8L
    }
    notifyPropertyChanged(35)
    super.requestRebind()
  }

  /**
   * A null view model drops the click without sending an action, and so does a null order value
   * for ids 2 and 3.
   */
  override fun onClick(_internalCallbackId: Int) {
    if(_internalCallbackId == 1) {
        val type = documentType
        val viewModel = viewModel
        val url = documentUrl
        if(viewModel != null) {
            viewModel.sendAction(BookingAction.MagnifyDocument(url!!, type!!))
        }
      }
    else if(_internalCallbackId == 2) {
        val type = documentType
        val viewModel = viewModel
        if(viewModel != null) {
            val requiredType = type!!
            val value = viewModel.order.value
            if(value != null) {
                viewModel.sendAction(BookingAction.RetakeDocument(value, requiredType))
            }
        }
      }
    else if(_internalCallbackId == 3) {
        val type = documentType
        val viewModel = viewModel
        if(viewModel != null) {
            val requiredType = type!!
            val value = viewModel.order.value
            if(value != null) {
                viewModel.sendAction(BookingAction.UploadDocument(value, requiredType))
            }
        }
      }
  }

  override fun executeBindings() {
    // Copies and clears the flags under the lock, so a setter called during this pass marks a new
    // pending rebind instead of being lost.
    var dirtyFlags = 0L
    synchronized(this) {
        dirtyFlags = this.dirtyFlags
        this.dirtyFlags = 0L
      }
    val fullName = this.fullName
    val documentNumber = this.documentNumber
    val documentUrl = this.documentUrl
    var documentUrlMissingOrEmpty = true
    var hasDocumentUrl = false
    val showFullName = (dirtyFlags and 0x21L) != 0L && fullName != null
    var documentUrlNotNull = false
    var documentUrlNull = false
    // 0x30: initial bind or documentUrl changed
    if((dirtyFlags and 0x30L) != 0L) {
        documentUrlNotNull = documentUrl != null
        documentUrlNull = documentUrl == null
        // Bits 0x100 to 0x800 record which null branch was taken, so the emptiness check below
        // runs only for a non-null URL.
        if(documentUrlNotNull) {
            dirtyFlags = dirtyFlags or 0x200L
          }
        else {
            dirtyFlags = dirtyFlags or 0x100L
          }
        if(documentUrlNull) {
            dirtyFlags = dirtyFlags or 0x800L
          }
        else {
            dirtyFlags = dirtyFlags or 0x400L
          }
      }
    var documentUrlEmpty = false
    var documentUrlNotEmpty = false
    // Example: "" gives empty true and not-empty false; "a.pdf" gives empty false and, because
    // 0x200 is set, not-empty true; null skips this block.
    if((dirtyFlags and 0x600L) != 0L) {
        documentUrlEmpty = documentUrl?.isEmpty() ?: false
        documentUrlNotEmpty = if((dirtyFlags and 0x200L) != 0L) !documentUrlEmpty else false
      }
    var arrowDrawable: Drawable? = null
    if((dirtyFlags and 0x30L) != 0L) {
        if(documentUrlNotNull) {
            hasDocumentUrl = documentUrlNotEmpty
          }
        // A null URL keeps the starting value true, so the divider is clickable both for null and
        // for an empty string.
        if(!documentUrlNull) {
            documentUrlMissingOrEmpty = documentUrlEmpty
          }
        if(hasDocumentUrl) {
            dirtyFlags = dirtyFlags or 0x80L
          }
        else {
            dirtyFlags = dirtyFlags or 0x40L
          }
        // The arrow resource depends only on whether a non-empty URL exists.
        arrowDrawable = DrawableResolver.getDrawable(arrowView.getContext(), if(hasDocumentUrl) 2131230990 else 2131230939)
      }
    else {
        // This value is never applied here, because the block that uses it also requires 0x30.
        documentUrlMissingOrEmpty = false
      }
    // 0x20: set only by invalidateAll
    if((dirtyFlags and 0x20L) != 0L) {
        // These listeners never change, so they are attached only on a full rebind.
        titleView.setOnClickListener(clickCallback2)
        iconView.setOnClickListener(clickCallback1)
      }
    if((dirtyFlags and 0x30L) != 0L) {
        arrowView.setImageDrawable(arrowDrawable)
        // With a non-empty URL the group is shown and the divider stops being clickable, so the
        // upload click (callback 3) works only when no document URL exists.
        BindingAdapters.setVisible(group, hasDocumentUrl)
        divider.setOnClickListener(clickCallback3)
        divider.setClickable(documentUrlMissingOrEmpty)
      }
    if((dirtyFlags and 0x22L) != 0L) {
        TextBindingAdapters.setText(numberView, documentNumber)
      }
    if((dirtyFlags and 0x21L) != 0L) {
        TextBindingAdapters.setText(nameView, fullName)
        // The name is hidden when fullName is null; showFullName was computed under the same mask.
        BindingAdapters.setVisible(nameView, showFullName)
      }
  }

  companion object {
    private val sViewsWithIds: SparseIntArray

    init {
        sViewsWithIds = SparseIntArray()
        sViewsWithIds.put(R.id.callback_view, 8)
        sViewsWithIds.put(R.id.hint_1, 9)
        sViewsWithIds.put(R.id.hint_2, 10)
      }
  }
}
