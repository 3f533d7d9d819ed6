/*
 * ProbeValue whose name is chosen by the value's type. A Boolean takes SignalProbeH4's decoded
 * name, an Integer ProbeF0's and an ArrayList ProbeI1's. The three-argument constructor takes the
 * name directly.
 */
package app.data2;

import java.util.ArrayList;

public final class SignalField extends ProbeValue {
    public SignalField(Boolean bool, ResultCode resultCode) {
        super(SignalProbeH4.INSTANCE.decodeName(), bool, resultCode);
    }

    public SignalField(Integer num, ResultCode resultCode) {
        super(ProbeF0.INSTANCE.decodeName(), num, resultCode);
    }

    public SignalField(ArrayList arrayList, ResultCode resultCode) {
        super(ProbeI1.INSTANCE.decodeName(), arrayList, resultCode);
    }

    public SignalField(String str, Object obj, ResultCode resultCode) {
        super(str, obj, resultCode);
    }
}
