/*
 * Frames a byte array as a masked packet and reads such packets back, optionally deflating before
 * masking and inflating after unmasking. encode picks a random seed, padding and key for every
 * call, so the same input yields different bytes each time, while apply recovers the payload using
 * only what the frame itself carries. apply returns an empty array when the second header byte is
 * not 3, the mode is neither 7 nor 10, or inflation fails or times out. The compressed flag set in
 * the constructor decides only how encode works; apply follows the mode stored in each frame.
 */
package app.data2;

import flags.BuildFlags;
import font.TypefaceNavigator;
import kotlin.Pair;
import kotlin.random.Random;

public final class XorCipher implements Transform {
    public final BuildFlags compressor;
    public final BuildFlags decompressor;
    public final boolean compressed;

    public XorCipher(BuildFlags buildFlags, BuildFlags buildFlags2, boolean compressed) {
        this.compressor = buildFlags;
        this.decompressor = buildFlags2;
        this.compressed = compressed;
    }

    @Override // Transform
    public final byte[] apply(byte[] bArr) {
        // The first four bytes are read directly, so input must hold at least four bytes.
        byte first = bArr[0];
        byte second = bArr[1];
        int seed = first & 0xff;
        // Header bytes are stored as value plus seed modulo 256; subtracting the seed and masking
        // recovers them, e.g. seed 250 and stored byte 4 give (4 - 250) & 0xff = 10.
        int mode = (byte) ((bArr[2] & 0xff) - seed) & 0xff;
        Pair pair;
        if (((byte) ((second & 0xff) - seed) & 0xff) == 3 && kotlin.collections.CollectionsKt.listOf(new Integer[]{7, 10}).contains(mode)) {
            int paddingLength = (byte) ((bArr[3] & 0xff) - seed) & 0xff;
            // The payload follows four header bytes, the padding and the 7-byte key: padding 5
            // puts the key at indices 9 to 15 and the payload from 16.
            int payloadStart = paddingLength + 11;
            byte[] key = kotlin.collections.ArraysKt.copyOfRange(bArr, paddingLength + 4, payloadStart);
            int payloadLength = bArr.length - payloadStart;
            byte[] payload = new byte[payloadLength];
            // offset works out to payloadStart, the first payload byte.
            int offset = bArr.length - payloadLength;
            for (int i = 0; i < payloadLength; i++) {
                // The key repeats every 7 bytes with the same i % 7 indexing encode uses, so XOR
                // applied twice restores each byte.
                payload[i] = (byte) (bArr[offset + i] ^ key[i % 7]);
            }
            // Mode 10 marks a payload that still has to be inflated; mode 7 a plain one.
            pair = new Pair<>(payload, mode == 10);
        } else {
            pair = new Pair<>(new byte[0], Boolean.FALSE);
        }
        byte[] decoded = (byte[]) pair.component1();
        boolean payloadCompressed = (Boolean) pair.component2();
        // Only non-empty compressed payloads are inflated; a failed or timed-out inflate falls
        // back to an empty array, the same result as a rejected header.
        if (decoded.length != 0 && payloadCompressed) {
            decoded = (byte[]) TypefaceNavigator.getValueOrDefault(TypefaceNavigator.runWithDefaultTimeout(new com.zalmeza.android.fpjs_pro_internal.InflateDecompressor(decoded)), new byte[0]);
        }
        return decoded;
    }

    // Layout: seed, seed + 3, seed + mode (7 plain, 10 compressed), seed + padding length,
    // then the padding, the 7-byte key and the XORed payload.
    public final byte[] encode(byte[] bArr) {
        // The same flag also chooses mode 10 or 7 in the header below, which is how apply knows
        // whether to inflate.
        boolean compressed = this.compressed;
        if (compressed) {
            bArr = (byte[]) TypefaceNavigator.getValueOrNull(TypefaceNavigator.runWithDefaultTimeout(new com.zalmeza.android.fpjs_pro_internal.DeflateCompressor(bArr)));
        }

        // A null input, or a null from a failed or timed-out deflate, yields an empty array rather
        // than a frame.
        if (bArr == null) {
            return new byte[0];
        }

        Random.Default random = Random.Default;
        byte b = (byte) random.nextInt();
        // Masking to 0..255 and then taking % 128 keeps the padding at 0 to 127 bytes; a random
        // byte of -3 gives 253 % 128 = 125.
        int paddingLength = ((byte) random.nextInt() & 0xff) % 128;
        int keyOffset = paddingLength + 4;

        // Size is 4 header bytes, the padding, 7 key bytes and the payload.
        byte[] result = new byte[paddingLength + 11 + bArr.length];

        result[0] = b;
        int seed = b & 0xff;
        // Adding the seed and casting to byte wraps modulo 256, which apply undoes by subtracting
        // the seed.
        result[1] = (byte) (3 + seed);
        result[2] = (byte) (((compressed ? 10 : 7) & 0xff) + seed);
        // The padding length is below 128, so it fits in one byte before the seed is added.
        result[3] = (byte) (((byte) paddingLength & 0xff) + seed);

        // RANDOM PADDING
        byte[] padding = random.nextBytes(paddingLength);

        for (int i = 0; i < padding.length; i++) {
            result[i + 4] = padding[i];
        }

        // REAL KEY (7 bytes)
        byte[] key = Random.Default.nextBytes(7);

        for (int i = 0; i < 7; i++) {
            result[keyOffset + i] = key[i];
        }

        // arrayOffset equals paddingLength + 11, the same payloadStart that apply computes from
        // the header.
        int arrayOffset = keyOffset + key.length;

        for (int i = 0; i < bArr.length; i++) {
            result[i + arrayOffset] = (byte) (key[i % 7] ^ bArr[i]);
        }

        return result;
    }
}
