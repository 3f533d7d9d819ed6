package callback;

import android.view.View;

/**
 * A binding's click listener for a toggle or a list item: reports the click to the binding with
 * the id of the view's callback.
 */
public final class ClickHandler implements View.OnClickListener {
    public interface ClickCallback {
        void onClick(int sourceId);
    }

    public final ClickCallback callback;
    public final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId);
    }
}
