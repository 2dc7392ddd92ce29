/*
 * Bit-level helpers for a two-dimensional code built on ZXing types. They draw the central square
 * pattern, append Reed-Solomon check words to a bit stream, and stuff bits so that no word is all
 * zeros or all ones. They share only the EMPTY array.
 */
package app.dalralix;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

public abstract class ChunkCodec {
    public static final int[] EMPTY = new int[0];

    /**
     * Sets square rings at distances 0, 2, 4 and so on, below i2, around the center (i, i). With
     * i2 = 4 that is the center module and the ring at distance 2. It then sets six single modules
     * at three of the outer corners.
     */
    public static void markFinderPattern(BitMatrix resultModel, int i, int i2) {
        for (int i3 = 0; i3 < i2; i3 += 2) {
            int i4 = i - i3;
            for (int i5 = i4; i5 <= i + i3; i5++) {
                resultModel.set(i5, i4);
                resultModel.set(i5, i + i3);
                resultModel.set(i4, i5);
                resultModel.set(i + i3, i5);
            }
        }
        int i6 = i - i2;
        resultModel.set(i6, i6);
        resultModel.set(i6 + 1, i6);
        resultModel.set(i6, i6 + 1);
        resultModel.set(i + i2, i6);
        resultModel.set(i + i2, i6 + 1);
        resultModel.set(i + i2, (i + i2) - 1);
    }

    /**
     * Splits bitBuffer into i2-bit words, adds Reed-Solomon check words until i bits are filled,
     * and prefixes i mod i2 zero bits. With 24 input bits, word size 6 and i = 40, there are 4
     * data words, 6 words in all, so 2 check words, and 4 leading zeros make 40 bits. Trailing
     * input bits that fill no whole word are not read, and i must leave room for all data words.
     */
    public static BitArray repackWords(BitArray bitBuffer, int i, int i2) {
        int i4 = bitBuffer.getSize() / i2;
        // Only word sizes 4, 6, 8, 10 and 12 map to a field; any other size throws.
        GenericGF galoisField = i2 != 4 ? i2 != 6 ? i2 != 8 ? i2 != 10 ? i2 != 12 ? null : GenericGF.AZTEC_DATA_12 : GenericGF.AZTEC_DATA_10 : GenericGF.AZTEC_DATA_8 : GenericGF.AZTEC_DATA_6 : GenericGF.AZTEC_PARAM;
        if (galoisField == null) {
            throw new IllegalArgumentException("Unsupported word size ".concat(String.valueOf(i2)));
        }
        ReedSolomonEncoder monthlyPurchasesListener = new ReedSolomonEncoder(galoisField);
        int i5 = i / i2;
        int[] iArr = new int[i5];
        int i6 = bitBuffer.getSize() / i2;
        for (int i7 = 0; i7 < i6; i7++) {
            int i8 = 0;
            for (int i9 = 0; i9 < i2; i9++) {
                if (bitBuffer.get((i7 * i2) + i9)) {
                    i8 |= 1 << ((i2 - i9) - 1);
                }
            }
            iArr[i7] = i8;
        }
        monthlyPurchasesListener.encode(iArr, i5 - i4);
        int i10 = i % i2;
        BitArray bitBuffer2 = new BitArray();
        bitBuffer2.appendBits(0, i10);
        for (int i11 = 0; i11 < i5; i11++) {
            bitBuffer2.appendBits(iArr[i11], i2);
        }
        return bitBuffer2;
    }

    /**
     * With word size 6 the mask is 62 (111110). 111111 is written as 111110, and 000000 or 000001
     * as 000001; in both cases the last bit is read again as the start of the next word. Other
     * words pass through unchanged, and bits past the end read as ones.
     */
    public static BitArray stuffBits(BitArray bitBuffer, int i) {
        BitArray bitBuffer2 = new BitArray();
        int i2 = bitBuffer.getSize();
        int i3 = (1 << i) - 2;
        for (int i4 = 0; i4 < i2; i4 += i) {
            int i5 = 0;
            for (int i6 = 0; i6 < i; i6++) {
                int i7 = i4 + i6;
                if (i7 >= i2 || bitBuffer.get(i7)) {
                    i5 |= 1 << ((i - 1) - i6);
                }
            }
            // A word whose upper bits are all ones or all zeros gets a stuffed low bit,
            // and the next word starts one bit earlier
            int i8 = i5 & i3;
            if (i8 == i3) {
                bitBuffer2.appendBits(i8, i);
                i4--;
            } else if (i8 == 0) {
                bitBuffer2.appendBits(i5 | 1, i);
                i4--;
            } else {
                bitBuffer2.appendBits(i5, i);
            }
        }
        return bitBuffer2;
    }
}
