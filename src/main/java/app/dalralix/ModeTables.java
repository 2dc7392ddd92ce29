package app.dalralix;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

import java.lang.reflect.Field;

/**
 * ZXing's Aztec mode tables (HighLevelEncoder.LATCH_TABLE, SHIFT_TABLE, MODE_NAMES), which the
 * library keeps package-private: read from the served class.
 */
final class ModeTables {
    /**
     * Read once at class load; a renamed field makes that load fail with
     * ExceptionInInitializerError.
     */
    static final int[][] switchCodes = (int[][]) table("LATCH_TABLE");
    static final int[][] shiftCodes = (int[][]) table("SHIFT_TABLE");
    static final String[] modeNames = (String[]) table("MODE_NAMES");

    private static Object table(String name) {
        try {
            Field field = HighLevelEncoder.class.getDeclaredField(name);
            field.setAccessible(true);
            // The fields are static, so no instance is passed; the caller casts to the array type.
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
