/*
 * ProbeValue named by the value's type: a Boolean takes SignalProbeW3's decoded name and an
 * Integer SignalProbeG0's. The three-argument form accepts a name directly.
 */
package app.data2;

public final class SignalFieldN extends ProbeValue {
    public SignalFieldN(Boolean bool, ResultCode resultCode) {
        super(SignalProbeW3.INSTANCE.decodeName(), bool, resultCode);
    }

    public SignalFieldN(Integer num, ResultCode resultCode) {
        super(SignalProbeG0.INSTANCE.decodeName(), num, resultCode);
    }

    public SignalFieldN(String str, Object obj, ResultCode resultCode) {
        super(str, obj, resultCode);
    }
}
