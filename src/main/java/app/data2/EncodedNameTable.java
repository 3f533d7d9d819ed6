package app.data2;

import java.util.ArrayList;

/**
 * The encoded names NameKey.decodeName reads by position. The entries (the SDK's hidden names) are
 * not part of the first commit, so the table is empty and decodeName finds no entry.
 */
public final class EncodedNameTable {
    public static final ArrayList<byte[]> names = new ArrayList<>();

    private EncodedNameTable() {
    }
}
