package app.data2;

/**
 * Transforms a byte array.
 */
public interface Transform {
    /**
     * Nothing in this contract requires the output length to match the input length.
     */
    public byte[] apply(byte[] input);
}
