package E4;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

/**
 * Encodes text with an integer parameter and an option map, and may throw WriterException.
 */
public interface BarcodeEncoder {
    /**
     * The options map is raw, so its key and value types are not checked when it is passed in.
     */
    BitMatrix load(String text, int value, EnumMap options) throws WriterException;
}
