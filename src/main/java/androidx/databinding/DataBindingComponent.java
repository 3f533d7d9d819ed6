package androidx.databinding;

/**
 * The component interface the data-binding compiler generates per app. The app's bindings use only
 * static binding adapters, so it carries no adapter getters.
 */
public interface DataBindingComponent {
}
