/*
 * Abstract binding base that adds a public progress value to ViewDataBinding and passes the
 * observed-field count straight through.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScalableBindingBase extends ViewDataBinding {
    public float progress;

    public ScalableBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
