/*
 * Holds a volatile Location slot, a CountDownLatch with count one and a fresh h_2 instance; the
 * latch opens after a single countDown call.
 */
package app.data2;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;

import io.realm.h_2;

/**
 * Holds a location together with a latch.
 */
public final class LocationWaiter {
    @Nullable
    public volatile Location location;
    @NonNull
    public final h_2 cache;
    @NonNull
    public final CountDownLatch latch;

    public LocationWaiter() {
        this.latch = new CountDownLatch(1);
        this.cache = new h_2();
    }
}
