package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The mapper that {@link DataBindingUtil} looks up by name; the data-binding compiler generates it per
 * app. It merges the app's own mapper, which maps the app's layouts to their bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solvofen.lumiapp.DataBinderMapperImpl());
    }

    /**
     * The runtime's view mapping for the app's mapper, which builds some bindings from their views:
     * tagged and id'd views of the layout in their slots.
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                       SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, null, viewsWithIds);
    }

    /** The same for a layout that includes others ([includes]: which slots hold which layouts). */
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                       ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    /** Marks [binding] as the one containing [included] (an include's binding), as generated bindings do. */
    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}
