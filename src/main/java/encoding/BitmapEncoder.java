package encoding;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into the data URI the home page takes: JPEG at quality 85, Base64 without line
 * breaks (the same encoding HomeResultListener writes inline).
 */
public final class BitmapEncoder {
    private BitmapEncoder() {
    }

    public static String encode(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 85 of 100. A bitmap that fails to compress gives the prefix with no data after
        // it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
        // NO_WRAP keeps the Base64 on one line, as a data URI needs.
        return "data:image/jpeg;base64," + Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }
}
