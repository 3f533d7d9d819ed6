package callback;

import android.view.View;

/**
 * A binding's click listener: reports the click to the binding with the id of the view's callback,
 * as data binding's generated listeners do.
 */
public final class ActionListener implements View.OnClickListener {
    public interface Listener {
        void onClick(int sourceId);
    }

    public final Listener listener;
    public final int sourceId;

    public ActionListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }
}
