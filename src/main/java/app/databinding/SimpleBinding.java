/*
 * Abstract binding with no views or variables of its own; it forwards its arguments to
 * ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding
extends ViewDataBinding {
    public SimpleBinding(Object object, View view, int n) {
        super(object, view, n);
    }
}
