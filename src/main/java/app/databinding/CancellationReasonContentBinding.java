/*
 * Binds the cancellation-reason screen to its view model: observed state flows drive the button
 * and progress-bar states, and two reusable click actions forward taps to the view model. Each
 * input has a bit in dirtyFlags: 1 for the cancel-result flow, 2 for the reasons flow, 4 for the
 * view model and 8 for a full invalidation. Flow emissions and setVariable set bits and request a
 * rebind. executeBindings then takes and clears the flags under the lock and refreshes only the
 * views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapters.BindingAdapters;
import adapters.UiResultMapper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.lumiapp.R;
import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonViewModel;
import com.solvofen.lumiapp.home.booking.ui.BookingEvent;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class CancellationReasonContentBinding extends CancellationReasonBinding {

    /**
     * Maps layout ids to slots 5 to 10 of the array mapBindings returns; slots 0 to 4 are not
     * keyed here and are read by the constructor as the root, the two buttons and the two bars.
     */
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Created on the first bind that has a view model and reused afterwards; later binds only
     * update its viewModel field.
     */
    public ReasonReloadAction reloadAction;
    public ReasonSelectAction selectAction;
    /**
     * Bit set of inputs changed since the last executeBindings, read and written under
     * synchronized(this) by every method that runs after construction.
     */
    public long dirtyFlags;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.toolbar_container, 5);
        VIEW_INDEXES.put(R.id.guideline_begin, 6);
        VIEW_INDEXES.put(R.id.guideline_end, 7);
        VIEW_INDEXES.put(R.id.header_text, 8);
        VIEW_INDEXES.put(R.id.title_text, 9);
        VIEW_INDEXES.put(R.id.recycler_view, 10);
    }

    public CancellationReasonContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, one per index used below: 0 to 4 plus the six keyed ids at 5 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_INDEXES));
    }

    private CancellationReasonContentBinding(DataBindingComponent bindingComponent, View root, Object[] mObjectLocals) {
        // Slot 5 is null-checked before AppBarBinding.bind is called, so a missing toolbar
        // container yields a null toolbarInclude.
        super(bindingComponent, root,
                mObjectLocals[5] != null ? AppBarBinding.bind((View) mObjectLocals[5]) : null,
                (Button) mObjectLocals[1],
                (Button) mObjectLocals[2],
                (ProgressBar) mObjectLocals[3],
                (ProgressBar) mObjectLocals[4],
                (RecyclerView) mObjectLocals[10]);
        Guideline endGuideline = (Guideline) mObjectLocals[7];
        Guideline startGuideline = (Guideline) mObjectLocals[6];
        TextView headerText = (TextView) mObjectLocals[8];
        TextView titleText = (TextView) mObjectLocals[9];

        // -1 marks every bit dirty; invalidateAll at the end of the constructor narrows it to the
        // full-invalidation bit 8.
        this.dirtyFlags = -1L;

        // The bound views and the root have their tags reset to null after lookup, and setRootTag
        // then marks the root with this binding.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) mObjectLocals[0]).setTag(null);
        this.loadingBar.setTag(null);
        this.submitBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 8 alone passes every mask in executeBindings
            // (15, 13, 14 and 12 all include 8).
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered flow emits. localFieldId is the slot given to
        // updateStateFlowRegistration, 0 for the cancel result and 1 for the reasons, and only
        // fieldId 0 sets that flow's bit. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                StateFlow changed = (StateFlow) object;
                return onFirstStateChanged(fieldId);
            }
            case 1: {
                boolean result = false;
                StateFlow changed = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        result = true;
                    }
                }
                return result;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 35 is handled; it stores the view model and sets bit 4, which every
        // mask includes, so both flows are re-registered and both actions re-bound.
        if (35 == variableId) {
            this.viewModel = (BookingCancellationReasonViewModel) value;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(35);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change arriving mid-binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BookingCancellationReasonViewModel viewModel = this.viewModel;
        StateFlow cancelResultFlow = null;
        StateFlow cancelResult;
        ReasonSelectAction selectActionValue;
        ReasonReloadAction reloadActionValue;
        // 15 covers all four bits; when nothing is dirty, every local stays null and no view is
        // touched.
        if ((dirtyFlags & 15L) != 0L) {
            // 13 = 8 + 4 + 1: the cancel-result flow is fetched again on a full invalidation, on a
            // new view model or on its own emission. Registering it in slot 0 moves the observer
            // to the current flow, and a null flow drops the old observer.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    cancelResultFlow = viewModel.getCancelResult();
                } else {
                    cancelResultFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, cancelResultFlow);
                if (cancelResultFlow != null) {
                    UiResult value = (UiResult) cancelResultFlow.getValue();
                }
            } else {
                cancelResultFlow = null;
            }

            // 14 = 8 + 4 + 2 applies the same rule to the reasons flow in slot 1.
            if ((dirtyFlags & 14L) != 0L) {
                if (viewModel != null) {
                    cancelResult = viewModel.getCancelReasons();
                } else {
                    cancelResult = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, cancelResult);
                if (cancelResult != null) {
                    UiResult value = (UiResult) cancelResult.getValue();
                }
            } else {
                cancelResult = null;
            }

            // 12 = 8 + 4: the actions depend only on the view model, so a flow emission alone
            // leaves the click listeners unchanged. With a null view model both actions stay null.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                if (this.reloadAction == null) {
                    this.reloadAction = new ReasonReloadAction();
                }

                this.reloadAction.viewModel = viewModel;
                reloadActionValue = this.reloadAction;
                if (this.selectAction == null) {
                    this.selectAction = new ReasonSelectAction();
                }

                this.selectAction.viewModel = viewModel;
                selectActionValue = this.selectAction;
            } else {
                reloadActionValue = null;
                selectActionValue = null;
            }
        } else {
            reloadActionValue = null;
            cancelResult = null;
            selectActionValue = null;
        }

        if ((dirtyFlags & 13L) != 0L) {
            // The cancel button and the submit bar both follow the cancel-result flow, which is
            // passed as is to UiResultMapper.toViewState.
            BindingAdapters.bindButtonState(this.cancelButton, UiResultMapper.toViewState(cancelResultFlow));
            BindingAdapters.bindProgressState(this.submitBar, UiResultMapper.toViewState(cancelResultFlow));
        }

        if ((dirtyFlags & 12L) != 0L) {
            // The cancel button gets the action that calls cancelBooking, and the confirm button
            // gets the one that sends ConfirmEvent; both receive null when there is no view model.
            BindingAdapters.setOnClick(this.cancelButton, reloadActionValue);
            BindingAdapters.setOnClick(this.confirmButton, selectActionValue);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // The loading bar follows only the reasons flow, so a cancel-result emission leaves it
            // unchanged.
            BindingAdapters.bindProgressState(this.loadingBar, UiResultMapper.toViewState(cancelResult));
        }
    }

    /**
     * Sets bit 1 only for fieldId 0 of the slot-0 flow; any other field id reports no change and
     * schedules nothing.
     */
    public boolean onFirstStateChanged(int var2) {
        if (var2 == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Click action for the cancel button. invoke relies on viewModel having been set, which
     * executeBindings does before handing the action out.
     */
    public static final class ReasonReloadAction implements Function0 {

        public BookingCancellationReasonViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.cancelBooking();
            return null;
        }
    }

    /**
     * Click action for the confirm button; each invoke sends ConfirmEvent to the view model.
     */
    public static final class ReasonSelectAction implements Function0 {

        public BookingCancellationReasonViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.sendAction(BookingEvent.ConfirmEvent.INSTANCE);
            return null;
        }
    }
}
