/*
 * ProbeValue for a list. Selector 4 takes its name from ProbeA4, and any other selector takes it
 * from SignalProbeO1. The second constructor accepts an explicit name.
 */
package app.data2;

import java.util.ArrayList;

public final class SignalFieldI extends ProbeValue {
    public SignalFieldI(ArrayList arrayList, ResultCode resultCode, int i) {
        super(i == 4 ? ProbeA4.INSTANCE.decodeName() : SignalProbeO1.INSTANCE.decodeName(), arrayList, resultCode);
    }

    public SignalFieldI(String str, Object obj, ResultCode resultCode) {
        super(str, obj, resultCode);
    }
}
