/*
 * Walks an array in index order as a read-only iterator.
 */
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class a_2<T> implements Iterator<T>, i9.a_2 {
   @NotNull
   public final T[] a;
   /**
    * Index of the next element; for an empty array it starts equal to the length, so hasNext() is
    * false at once.
    */
   public int b;

   public a_2(@NotNull T[] array) {
      this.a = array;
   }

   @Override
   public final boolean hasNext() {
      boolean hasMore;
      if (this.b < this.a.length) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      return hasMore;
   }

   @Override
   public final T next() {
      try {
         // Past the end, the post-increment is undone before rethrowing, so b stays at the length
         // and later hasNext() calls keep returning false.
         return this.a[this.b++];
      } catch (ArrayIndexOutOfBoundsException e) {
         --this.b;
         throw new NoSuchElementException(e.getMessage());
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
