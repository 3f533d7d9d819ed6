/*
 * Abstract byte-array signal type that hands its array straight to ByteHolder's constructor.
 */
package app.data2;

public abstract class ByteSignalBase extends ByteHolder {
    public ByteSignalBase(byte[] bArr) {
        super(bArr);
    }
}
