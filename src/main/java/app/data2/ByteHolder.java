/*
 * Wraps a byte array; the constructor stores the caller's array without copying it.
 */
package app.data2;

import androidx.annotation.NonNull;

public class ByteHolder {
    public final byte[] bytes;

    public ByteHolder(@NonNull byte[] bytes) {
        this.bytes = bytes;
    }
}
