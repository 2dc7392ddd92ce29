/*
 * Static helpers that append base-900 codewords to a StringBuilder, one char per codeword.
 * encodeBytes packs bytes six at a time into five values. encodeDigits converts runs of digits in
 * chunks of up to 44. encodeText maps characters through four sub-tables and packs the results in
 * pairs as base 30. encodeText takes the current table as its latch and returns it, so a caller
 * can carry it into the next segment. The static block inverts the alphabet arrays into 128-entry
 * lookup tables that are indexed by character code.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class BaseCodec {

    /**
     * Holds character codes by table index; the static block inverts these into reverseAlphabet.
     */
    public static final byte[] alphabet = {};
    public static final byte[] alphabetExtra = {};
    /**
     * Indexed by 7-bit character code; -1 means the character is not in the table.
     */
    public static final byte[] reverseAlphabet = new byte[128];
    public static final byte[] reverseAlphabetExtra = new byte[128];

    static {
        Arrays.fill(reverseAlphabet, (byte) -1);
        for (int i = 0; i < alphabet.length; i++) {
            // Only positive codes are inverted, so entry 0 of the lookup keeps -1.
            if (alphabet[i] > 0) {
                reverseAlphabet[alphabet[i]] = (byte) i;
            }
        }

        Arrays.fill(reverseAlphabetExtra, (byte) -1);
        for (int i = 0; i < alphabetExtra.length; i++) {
            if (alphabetExtra[i] > 0) {
                reverseAlphabetExtra[alphabetExtra[i]] = (byte) i;
            }
        }
    }

    public static final Charset charset = StandardCharsets.ISO_8859_1;

    public static void encodeBytes(byte[] buf, int length, int offset, StringBuilder result) {
        // A single byte at offset 0 gets its own marker; otherwise the marker records whether the
        // length is a multiple of 6.
        if (length == 1 && offset == 0) {
            result.append('\u0391');
        } else {
            if (length % 6 == 0) {
                result.append('\u039c');
            } else {
                result.append('\u0385');
            }
        }

        int idx = 0;
        if (length >= 6) {
            // every group of 6 bytes becomes 5 base-900 values
            char[] codewords = new char[5];
            // For example, 13 bytes give two 6-byte groups (10 values) followed by 1 leftover byte
            // written raw.
            while (length - idx >= 6) {
                long val = 0;
                for (int i = 0; i < 6; i++) {
                    // Six bytes fill 48 bits, well within a long; the & 0xff mask stops negative
                    // bytes from sign-extending.
                    val = (val << 8) + (buf[idx + i] & 0xff);
                }
                // 900^5 is larger than 2^48, so five base-900 digits always hold the whole value.
                for (int i = 0; i < 5; i++) {
                    codewords[i] = (char) (val % 900);
                    val /= 900;
                }
                // The digits come out least significant first, so they are appended in reverse.
                for (int i = 4; i >= 0; i--) {
                    result.append(codewords[i]);
                }
                idx += 6;
            }
        }
        // Leftover bytes (fewer than 6) are written one per char as their unsigned value.
        for (int i = idx; i < length; i++) {
            result.append((char) (buf[i] & 0xff));
        }
    }

    public static void encodeDigits(int idx, int length, String digits, StringBuilder result) {
        // Converts length digits starting at idx in chunks of at most 44, writing each chunk's
        // value in base 900, most significant digit first.
        StringBuilder temp = new StringBuilder(length / 3 + 1);
        BigInteger N900 = BigInteger.valueOf(900);
        BigInteger SUCC = BigInteger.valueOf(0);
        int i = 0;
        while (i < length) {
            temp.setLength(0);
            int j = Math.min(44, length - i);
            // The leading '1' keeps leading zeros: "007" becomes 1007 = 1*900+107, which is
            // written as 1, 107.
            BigInteger bigint = new BigInteger('1' + digits.substring(idx + i, idx + i + j));
            i += j;
            // A do-while always emits at least one value, and the value is never zero because of
            // the leading 1.
            do {
                temp.append((char) bigint.mod(N900).intValue());
                bigint = bigint.divide(N900);
            } while (!bigint.equals(SUCC));

            for (j = temp.length() - 1; j >= 0; j--) {
                result.append(temp.charAt(j));
            }
        }
    }

    // latch: 0 upper case, 1 lower case, 2 first table, 3 second table
    public static int encodeText(String msg, int idx, int length, StringBuilder result, int latch) {
        char c;
        byte val;
        // One value per character, plus any switch values, is collected here first; packing into
        // base 30 happens only after the last character.
        StringBuilder terminal = new StringBuilder(length);
        // i advances only at the bottom of the loop; each continue re-reads the same character
        // under the new latch, so a switch value comes out before the character.
        for (int i = 0; ; ) {
            c = msg.charAt(idx + i);
            switch (latch) {
                case 0:
                    if (isUpperOrSpace(c)) {
                        if (c == ' ') {
                            // '\32' is an octal escape with value 26, which encodes space in both
                            // letter tables; letters map to 0–25.
                            terminal.append('\32');
                        } else {
                            terminal.append((char) (c - 65));
                        }
                    } else if (isLowerOrSpace(c)) {
                        // '\33' (27) switches to lower case and the character is then retried.
                        terminal.append('\33');
                        latch = 1;
                        continue;
                    } else if (reverseAlphabet[c] != -1) {
                        terminal.append('\34');
                        latch = 2;
                        continue;
                    } else {
                        // When neither table holds the character, '\35' (29) is written followed
                        // by its reverseAlphabetExtra index, and the latch does not change.
                        terminal.append('\35');
                        val = reverseAlphabetExtra[c];
                        terminal.append((char) val);
                    }
                    break;
                case 1:
                    if (isLowerOrSpace(c)) {
                        if (c == ' ')
                            terminal.append('\32');
                        else
                            terminal.append((char) (c - 97));
                    } else if (isUpperOrSpace(c)) {
                        // An upper-case letter inside the lower table gets value 27 and then the
                        // letter, while the latch stays 1, which makes it a one-character shift.
                        terminal.append('\33');
                        terminal.append((char) (c - 65));
                    } else {
                        if (reverseAlphabet[c] != -1) {
                            terminal.append('\34');
                            latch = 2;
                            continue;
                        } else {
                            terminal.append('\35');
                            val = reverseAlphabetExtra[c];
                            terminal.append((char) val);
                        }
                    }
                    break;
                case 2:
                    if (reverseAlphabet[c] != -1) {
                        terminal.append((char) reverseAlphabet[c]);
                    } else if (isUpperOrSpace(c)) {
                        terminal.append('\34');
                        latch = 0;
                        continue;
                    } else if (isLowerOrSpace(c)) {
                        terminal.append('\33');
                        latch = 1;
                        continue;
                    } else {
                        // Looks ahead one character; the switch to table 3 ('\31', 25) is made
                        // only if the next character also belongs there.
                        if (idx + i + 1 < length && reverseAlphabetExtra[msg.charAt(idx + i + 1)] != -1) {
                            terminal.append('\31');
                            latch = 3;
                            continue;
                        } else {
                            terminal.append('\35');
                            val = reverseAlphabetExtra[c];
                            terminal.append((char) val);
                        }
                    }
                    break;
                default:
                    // The first character that table 3 lacks sends value 29 and returns to upper
                    // case (latch 0).
                    if (reverseAlphabetExtra[c] != -1) {
                        terminal.append((char) reverseAlphabetExtra[c]);
                    } else {
                        terminal.append('\35');
                        latch = 0;
                        continue;
                    }
                    break;
            }
            // After the last character, the values are packed and the final latch is returned for
            // the next call.
            if (++i >= length) {
                // pack pairs of values as base 30, padding an odd tail with 29
                int temp = terminal.length();
                char prev = 0;
                for (i = 0; i < temp; i++) {
                    if (i % 2 != 0) {
                        // For example, values 7 and 4 pack to 7*30+4 = 214; the values 7, 4, 1
                        // give 214 and then 1*30+29 = 59.
                        prev = (char) (terminal.charAt(i) + prev * 30);
                        result.append(prev);
                    } else {
                        prev = terminal.charAt(i);
                    }
                }
                if (temp % 2 != 0) {
                    result.append((char) (prev * 30 + 29));
                }
                return latch;
            }
        }
    }

    public static boolean isLowerOrSpace(char c) {
        // Space counts as in both letter tables, so latches 0 and 1 never switch on a space.
        return c == 32 || (c >= 97 && c <= 122);
    }

    public static boolean isUpperOrSpace(char c) {
        return c == 32 || (c >= 65 && c <= 90);
    }
}
