/*
 * ProbeValue built from an explicit key, or, for a map or an integer value, keyed by the name
 * SlotVariant146 or SlotVariant115 decodes.
 */
package app.data2;

import java.util.LinkedHashMap;

public final class ProbeEntry extends ProbeValue {
    public ProbeEntry(String key, Object value, ResultCode resultCode) {
        super(key, value, resultCode);
    }

    public ProbeEntry(LinkedHashMap map, ResultCode resultCode) {
        super(SlotVariant146.INSTANCE.decodeName(), map, resultCode);
    }

    public ProbeEntry(Integer value, ResultCode resultCode) {
        super(SlotVariant115.INSTANCE.decodeName(), value, resultCode);
    }
}
