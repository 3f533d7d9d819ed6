package adapters;

import android.view.View;
import android.widget.AdapterView;

import callback.ItemSelectedCallback;

/** A spinner's selection listener that hands the chosen position to a binding's callback. */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private final ItemSelectedCallback callback;

    public ItemSelectedListener(ItemSelectedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        callback.onItemSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
