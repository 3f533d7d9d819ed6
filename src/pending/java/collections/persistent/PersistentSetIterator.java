package collections.persistent;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import i9.a_2;

import org.jetbrains.annotations.NotNull;

/**
 * Visits keys in link order: each key's map entry holds the next key in its b field.
 */
public final class PersistentSetIterator<E> implements Iterator<E>, a_2 {

    @NotNull
    public final Map<E, g0.a_2> map;

    public E nextKey;

    public int index;

    public PersistentSetIterator(E firstKey, @NotNull Map<E, g0.a_2> map) {
        this.nextKey = firstKey;
        this.map = map;
    }

    @Override
    public final boolean hasNext() {
        // Iteration ends by count, not by a null next key, so the last entry's b value is never
        // looked up.
        return this.index < this.map.size();
    }

    @Override
    public final E next() {
        if (!hasNext())
            throw new NoSuchElementException();
        E key = nextKey;
        index++;
        g0.a_2 links = map.get(key);
        // A key missing from the map breaks the chain; this is reported as a changed hash code.
        if (links == null) {
            throw new ConcurrentModificationException("Hash code of an element (" + key + ") has changed after it was added to the persistent set.");
        }
        nextKey = (E) links.b;
        return key;
    }

    @Override
    public final void remove() {
        // The set is read-only, so removal through the iterator is always refused.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
