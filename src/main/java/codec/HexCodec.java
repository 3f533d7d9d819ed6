/*
 * Decodes hex strings into bytes: the constructor fills a reverse lookup table from the alphabet,
 * then decodeHex reads characters in pairs through decodeChar and packs each pair into one byte,
 * first character as the high nibble.
 */
package codec;

import java.io.IOException;

public final class HexCodec
{
    /*
     * set up the encoding table.
     */

    public final byte[] alphabet =
            {
                    0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, // 0-7
                    0x38, 0x39, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66  // 8-f
            };

    /*
     * set up the decoding table.
     */
    public final byte[] decodeTable = new byte[128];

    public HexCodec() {
        int i;
        // Entries start at -1, so any character not in the alphabet decodes as negative and is
        // rejected.
        for (i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }
        for (i = 0; i < alphabet.length; i++) {
            decodeTable[alphabet[i]] = (byte) i;
        }

        // Upper-case letters copy their lower-case values, so decoding accepts either case.
        decodeTable['A'] = decodeTable['a'];
        decodeTable['B'] = decodeTable['b'];
        decodeTable['C'] = decodeTable['c'];
        decodeTable['D'] = decodeTable['d'];
        decodeTable['E'] = decodeTable['e'];
        decodeTable['F'] = decodeTable['f'];
    }

    /**
     * decode the first length characters of the given Hex encoded string.
     *
     * @return the decoded bytes.
     */
    public final byte[] decodeHex(
            int length,
            String string)
            throws IOException
    {
        // Only the first length characters are read, and a length past the string's end throws
        // before decoding.
        if (length < 0 || (string.length() - length) < 0)
        {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        }
        if ((length & 0x1) != 0)
        {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        }

        final int out = (length >>> 1);

        byte[] byteArray = new byte[out];

        byte b1, b2;
        int outLen = 0;
        int end = 0 + length;
        int i = 0;

        while (i < end)
        {
            b1 = decodeChar(string.charAt(i++));
            b2 = decodeChar(string.charAt(i++));

            // OR-ing the two values is negative when either is -1, so one test catches a bad
            // character in the pair.
            if ((b1 | b2) < 0)
            {
                throw new IOException("invalid characters encountered in Hex string");
            }

            // Example: a pair decoding to 3 and 10 gives (3 << 4) | 10 = 58.
            byteArray[outLen++] = (byte)((b1 << 4) | b2);
        }

        return byteArray;
    }

    private byte decodeChar(char c)
    {
        // Characters of 128 or more fall outside the table and count as invalid.
        return c < decodeTable.length ? decodeTable[c] : -1;
    }


}
