/*
 * Value type naming an encoding: the constructor rejects a null name, and equals, hashCode and
 * toString are all derived from that name alone.
 */
package transport;

import app.runtime.SharedHelpers;

import androidx.annotation.NonNull;

public final class Encoding {

    public final String name;

    public Encoding(@NonNull String str) {
        // The explicit check makes a null name fail at once with NullPointerException, because
        // @NonNull alone does not enforce anything at runtime.
        if (str != null) {
            this.name = str;
        } else {
            throw new NullPointerException("name is null");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        String str = ((Encoding) obj).name;
        return this.name.equals(str);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, as equals requires; two Encodings named "proto" match in
        // both, and the XOR with 1000003 changes every hash the same way.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    @NonNull
    public final String toString() {
        return SharedHelpers.appendTwoStrings(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
