/*
 * Walks a persistent ordered set in insertion order by following a linked chain stored in a map
 * from each element to its Links. Iteration starts at the given first key, and each step looks
 * that key up to find the next one. The map's size, not a null next key, ends the walk, so the
 * chain is never read past its last element. Removal is refused because the set is read-only.
 */
package collections.persistent;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

import org.jetbrains.annotations.NotNull;

public final class PersistentSetIterator<E> implements Iterator<E>, KMappedMarker {

    @NotNull
    public final Map<E, androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links> map;

    public E nextKey;

    public int index;

    public PersistentSetIterator(E firstKey, @NotNull Map<E, androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links> map) {
        this.nextKey = firstKey;
        this.map = map;
    }

    @Override
    public final boolean hasNext() {
        // Counting visited elements against the map size stops iteration even when the last link's
        // next value is a placeholder.
        return this.index < this.map.size();
    }

    @Override
    public final E next() {
        if (!hasNext())
            throw new NoSuchElementException();
        E key = nextKey;
        index++;
        androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links links = map.get(key);
        // A key that is absent from the map means its hash no longer matches the one used when it
        // was inserted.
        if (links == null) {
            throw new ConcurrentModificationException("Hash code of an element (" + key + ") has changed after it was added to the persistent set.");
        }
        nextKey = (E) links.getNext();
        return key;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
