package listeners;

import android.view.View;

/**
 * A binding's click listener that hands the click to the binding's callback with the id it was made
 * with, so one binding can tell its clickable views apart.
 */
public final class Clickable implements View.OnClickListener {
    public interface ClickCallback {
        void invokeCallback(int sourceId);
    }

    public final ClickCallback callback;
    public final int sourceId;

    public Clickable(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.invokeCallback(sourceId);
    }
}
