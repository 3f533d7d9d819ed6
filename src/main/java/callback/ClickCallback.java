package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * A binding's text-changed listener for one field: reports each change to the binding with the id
 * of the field's callback.
 */
public final class ClickCallback implements TextViewBindingAdapter.OnTextChanged {
    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }

    public final Listener listener;
    public final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener._internalCallbackOnTextChanged(sourceId, s, start, before, count);
    }
}
