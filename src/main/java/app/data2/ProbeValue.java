/*
 * Stores a key, a ResultCode and a JSON-ready value. The constructor passes value through
 * JSONObject.wrap and substitutes JSONObject.NULL when wrap returns null.
 */
package app.data2;

import org.json.JSONObject;

public class ProbeValue {

    public final String key;
    public final ResultCode type;
    public final Object value;

    public ProbeValue(String key, Object value, ResultCode type) {
        this.key = key;
        this.type = type;
        Object wrappedValue = JSONObject.wrap(value);
        if (wrappedValue == null) {
            wrappedValue = JSONObject.NULL;
        }
        this.value = wrappedValue;
    }
}
