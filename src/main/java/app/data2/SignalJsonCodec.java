/*
 * Converts between lists of NavArgs records and UTF-8 JSON array bytes, one JSON object per
 * record. Ten LazyHolder fields supply the JSON key names; each is read through getValue, and both
 * directions use the same holder for the same record field, so serialize output can be read back
 * by deserialize. Both methods catch any Throwable, turn it into a Kotlin failure value and pass
 * it through TypefaceNavigator.wrapResult, so callers receive an Outcome and must check it rather
 * than catching exceptions.
 */
package app.data2;

import com.zalmeza.android.fpjs_pro_internal.gd;
import com.zalmeza.android.fpjs_pro_internal.hd;
import com.zalmeza.android.fpjs_pro_internal.id_2;
import com.zalmeza.android.fpjs_pro_internal.jd;
import com.zalmeza.android.fpjs_pro_internal.kd;
import com.zalmeza.android.fpjs_pro_internal.ld;
import com.zalmeza.android.fpjs_pro_internal.md;
import com.zalmeza.android.fpjs_pro_internal.nd;
import com.zalmeza.android.fpjs_pro_internal.od;
import com.zalmeza.android.fpjs_pro_internal.pd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import font.TypefaceNavigator;
import kotlin.Pair;
import kotlin.Result;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

import progression.IntStepIterator;
import runtime.LazyHolder;

public final class SignalJsonCodec {
    /**
     * Each key holder must stay paired with the same NavArgs field in both deserialize and
     * serialize; changing one side alone breaks round trips.
     */
    public final LazyHolder nameKey;
    public final LazyHolder valueKey;
    public final LazyHolder codeKey;
    public final LazyHolder timeKey;
    public final LazyHolder sizeKey;
    public final LazyHolder widthKey;
    public final LazyHolder heightKey;
    public final LazyHolder depthKey;
    public final LazyHolder indexKey;
    public final LazyHolder countKey;

    public SignalJsonCodec() {
        this.nameKey = new LazyHolder(kd.a);
        this.valueKey = new LazyHolder(gd.a);
        this.codeKey = new LazyHolder(pd.a);
        this.timeKey = new LazyHolder(ld.a);
        this.sizeKey = new LazyHolder(od.a);
        this.widthKey = new LazyHolder(nd.a);
        this.heightKey = new LazyHolder(jd.a);
        this.depthKey = new LazyHolder(hd.a);
        this.indexKey = new LazyHolder(id_2.a);
        this.countKey = new LazyHolder(md.a);
    }

    public final Outcome deserialize(byte[] data) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // The bytes are decoded as UTF-8 and the top level must be a JSON array; anything else
            // makes JSONArray throw, and the catch returns a failed Outcome.
            JSONArray jsonArray = new JSONArray(new String(data, Charsets.UTF_8));
            kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, jsonArray.length());
            ArrayList objects = new ArrayList();
            // Iterates indices 0 to length minus 1; for an empty array the range is empty, so the
            // result is an empty list rather than a failure.
            IntStepIterator indices = new IntStepIterator(range.getFirst(), range.getLast(), range.getStep());
            while (indices.hasNext) {
                // getJSONObject throws JSONException when an element is not an object, so a single
                // bad element fails the whole decode instead of being skipped.
                JSONObject jsonObject = jsonArray.getJSONObject(indices.nextInt());
                if (jsonObject != null) {
                    objects.add(jsonObject);
                }
            }
            ArrayList entries = new ArrayList(objects.size());
            Iterator it = objects.iterator();
            while (it.hasNext()) {
                JSONObject entryObject = (JSONObject) it.next();
                // Every field uses a lookup that returns null for a missing key, so absent keys
                // leave null fields; code is read as an Integer and time, size, width, height,
                // depth and count as Longs.
                NavArgs entry = new NavArgs(
                        TypefaceNavigator.getStringOrNull((String) this.nameKey.getValue(), entryObject),
                        TypefaceNavigator.getStringOrNull((String) this.valueKey.getValue(), entryObject),
                        TypefaceNavigator.getIntOrNull((String) this.codeKey.getValue(), entryObject),
                        TypefaceNavigator.getLongOrNull((String) this.timeKey.getValue(), entryObject),
                        TypefaceNavigator.getLongOrNull((String) this.sizeKey.getValue(), entryObject),
                        TypefaceNavigator.getLongOrNull((String) this.widthKey.getValue(), entryObject),
                        TypefaceNavigator.getLongOrNull((String) this.heightKey.getValue(), entryObject),
                        TypefaceNavigator.getLongOrNull((String) this.depthKey.getValue(), entryObject),
                        TypefaceNavigator.getLongOrNull((String) this.countKey.getValue(), entryObject),
                        8);
                // index is not a constructor argument; it is set afterwards and only when present,
                // so a missing key leaves the value NavArgs was built with.
                Integer intOrNull = TypefaceNavigator.getIntOrNull((String) this.indexKey.getValue(), entryObject);
                if (intOrNull != null) {
                    entry.index = intOrNull.intValue();
                }
                entries.add(entry);
            }
            result = entries;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = kotlin.ResultKt.createFailure(th);
        }
        // result is either the entry list or the failure object from createFailure, and wrapResult
        // turns either into an Outcome.
        return TypefaceNavigator.wrapResult(result);
    }

    public final Outcome serialize(List list) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // A null list throws here, inside the try, so it also comes back as a failed Outcome.
            ArrayList arrayList = new ArrayList(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                NavArgs entry = (NavArgs) it.next();
                // Each record becomes a ten-entry map using the same keys deserialize reads, index
                // included, so a round trip restores all ten fields.
                arrayList.add(kotlin.collections.MapsKt.mapOf(new Pair((String) this.nameKey.getValue(), entry.name), new Pair((String) this.valueKey.getValue(), entry.value), new Pair((String) this.codeKey.getValue(), entry.code), new Pair((String) this.timeKey.getValue(), entry.time), new Pair((String) this.sizeKey.getValue(), entry.size), new Pair((String) this.widthKey.getValue(), entry.width), new Pair((String) this.heightKey.getValue(), entry.height), new Pair((String) this.depthKey.getValue(), entry.depth), new Pair((String) this.indexKey.getValue(), entry.index), new Pair((String) this.countKey.getValue(), entry.count)));
            }
            // new JSONArray turns each map into a JSON object; the text is encoded as UTF-8 to
            // match the decoding in deserialize.
            result = new JSONArray((List) arrayList).toString().getBytes(Charsets.UTF_8);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = kotlin.ResultKt.createFailure(th);
        }
        return TypefaceNavigator.wrapResult(result);
    }
}
