package textinput;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The app's text adapters: one definition for the copies the bindings imported from several
 * packages. Setting and reading text goes through data binding's own {@link TextViewBindingAdapter}.
 */
public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    /** Sets the text unless it is unchanged, so a cursor in an edited field stays put. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextValue(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String getTextValue(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /** Reports text changes to the two-way binding's listener. */
    public static void setTextWatcher(TextView view, TextViewBindingAdapter.OnTextChanged onTextChanged,
                                      InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, onTextChanged, null, textAttrChanged);
    }

    /** Limits the input to maxLength characters; zero or less lifts the limit. */
    public static void setMaxLength(TextView view, Integer maxLength) {
        int length = maxLength == null ? 0 : maxLength;
        view.setFilters(length > 0 ? new InputFilter[]{new InputFilter.LengthFilter(length)} : new InputFilter[0]);
    }
}
