package codec;

import android.util.Base64;

/**
 * Base64 for the certificate files: encode gives the standard alphabet without line breaks, decode
 * also takes text wrapped over several lines.
 */
public final class Base64Codec {
    private Base64Codec() {}

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(char[] data) {
        return Base64.decode(new String(data), Base64.DEFAULT);
    }
}
