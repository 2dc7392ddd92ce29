package app.asset;

import androidx.profileinstaller.ProfileVersion;

import java.lang.reflect.Field;

/**
 * profileinstaller's ART profile version signatures (ProfileVersion.V015_S, V010_P, V009_O_MR1,
 * V005_O), which the library keeps package-private: read from the served class.
 */
final class VersionBytes {
    /**
     * All four arrays are read when the class first loads; a renamed field makes that load fail
     * with ExceptionInInitializerError.
     */
    static final byte[] FOR_S = version("V015_S");
    static final byte[] FOR_P = version("V010_P");
    static final byte[] FOR_O_MR1 = version("V009_O_MR1");
    static final byte[] FOR_O = version("V005_O");

    private static byte[] version(String name) {
        try {
            Field field = ProfileVersion.class.getDeclaredField(name);
            field.setAccessible(true);
            // The fields are static, so no instance is passed.
            return (byte[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
