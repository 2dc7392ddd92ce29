package E4;

import java.util.EnumMap;

/**
 * Encodes text with an integer parameter and an option map, and may throw e_2.
 */
public interface d_2 {
    H4.b_2 l(String text, int value, EnumMap options) throws e_2;
}
