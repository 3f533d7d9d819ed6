/*
 * Pairs a byte array with a flag telling whether those bytes are compressed; both are set once.
 */
package app.data2;

import androidx.annotation.NonNull;

public final class CompressedPayload {
    @NonNull
    public final byte[] data;
    public final boolean compressed;

    public CompressedPayload(@NonNull byte[] data, boolean compressed) {
        this.data = data;
        this.compressed = compressed;
    }
}
