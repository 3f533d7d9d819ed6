/*
 * ProbeValue constructors that pick the name from the value. A String with selector 3 uses
 * SignalProbeT0, and any other selector uses SignalProbeS. A List uses SignalProbeF and a Map uses
 * SignalProbeU0. The (String, Object, ResultCode) form takes an explicit name.
 */
package app.data2;

import java.util.List;
import java.util.Map;

public final class SignalFieldV extends ProbeValue {
    public SignalFieldV(String str, ResultCode resultCode, int i) {
        super(i == 3 ? SignalProbeT0.INSTANCE.decodeName() : SignalProbeS.INSTANCE.decodeName(), str, resultCode);
    }

    public SignalFieldV(List list, ResultCode resultCode) {
        super(SignalProbeF.INSTANCE.decodeName(), list, resultCode);
    }

    public SignalFieldV(Map map, ResultCode resultCode) {
        super(SignalProbeU0.INSTANCE.decodeName(), map, resultCode);
    }

    public SignalFieldV(String str, Object obj, ResultCode resultCode) {
        super(str, obj, resultCode);
    }
}
