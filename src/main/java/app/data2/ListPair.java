/*
 * Immutable pair of two untyped lists, kept in constructor order as first and second.
 */
package app.data2;

import java.util.List;

public final class ListPair {
    public final List first;
    public final List second;

    public ListPair(List list, List list2) {
        this.first = list;
        this.second = list2;
    }
}
