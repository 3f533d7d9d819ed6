/*
 * Single-method contract that turns a character sequence into a value of type T.
 */
package datetime.format.fields;

import org.jetbrains.annotations.NotNull;

public interface StringParser<T> {
    T parse(@NotNull CharSequence charSequence);
}
