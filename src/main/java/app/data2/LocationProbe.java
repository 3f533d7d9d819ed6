/*
 * Collects one TimedValue per location provider, each pairing the provider name with a number read
 * from that provider's Location. collectLocations gets the provider names and fetches a Location
 * for each. It keeps an entry only when toLocationInfo returns one. Each step runs as a task
 * through runWithTimeout, and getValueOrDefault supplies an empty list, null, false or 0L as the
 * fallback.
 */
package app.data2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmeza.android.fpjs_pro_internal.o4_2;
import com.zalmeza.android.fpjs_pro_internal.p4_2;
import com.zalmeza.android.fpjs_pro_internal.q4_2;
import com.zalmeza.android.fpjs_pro_internal.u4_2;

import java.util.ArrayList;
import java.util.List;

import font.TypefaceNavigator;
import kotlin.collections.EmptyList;

public final class LocationProbe {
    @NonNull
    public final Context context;
    @Nullable
    public final LocationManager locationManager;

    public LocationProbe(@NonNull Context c, @Nullable LocationManager l) {
        this.context = c;
        this.locationManager = l;
    }

    /**
     * A null location, or a u4_2 check that yields false or falls back to false, gives null.
     * Otherwise the provider name is paired with the o4_2 number, which falls back to 0L.
     */
    public static TimedValue toLocationInfo(Location location, String provider) {
        if (location == null) {
            return null;
        }
        if (!((Boolean) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new u4_2(location)), Boolean.FALSE))) {
            location = null;
        }
        if (location == null) {
            return null;
        }
        return new TimedValue(provider, ((Number) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new o4_2(location)), 0L)).longValue());
    }

    @NonNull
    public final ArrayList collectLocations() {
        ArrayList resultList;
        resultList = new ArrayList();
        // If the provider listing falls back to EmptyList, the loop runs zero times and an empty
        // ArrayList is returned.
        for (String next : (Iterable<String>) (List) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new q4_2(this)), EmptyList.INSTANCE)) {
            TimedValue locationInfo = toLocationInfo((Location) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithTimeout(7, 0L, new p4_2(this, next)), null), next);
            // Providers whose Location is null or rejected are skipped, so the result can be
            // shorter than the provider list.
            if (locationInfo != null) {
                resultList.add(locationInfo);
            }
        }
        return resultList;
    }
}
