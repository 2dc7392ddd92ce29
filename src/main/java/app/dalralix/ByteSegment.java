/*
 * Writes a run of length bytes from the input array, starting at index start, together with the
 * length headers the run needs.
 */
package app.dalralix;

import com.google.zxing.common.BitArray;

public final class ByteSegment extends Segment {
    public final short start;
    public final short length;

    public ByteSegment(Segment segment, int i, int i2) {
        super(segment);
        this.start = (short) i;
        this.length = (short) i2;
    }

    @Override
    public final void write(BitArray bitBuffer, byte[] bArr) {
        int i = 0;
        // For length 40, step 0 writes 31 and 31 in 5 bits each, then 31 bytes; step 31 writes 31
        // and 9, then 9 bytes. For length 100, a single header of 31 in 5 bits and 69 in 16 bits
        // comes before all the bytes.
        while (true) {
            int i2 = this.length;
            if (i >= i2) {
                return;
            }
            // A length header precedes the first byte, and the 32nd byte of a run of at most 62
            if (i == 0 || (i == 31 && i2 <= 62)) {
                bitBuffer.appendBits(31, 5);
                if (i2 > 62) {
                    bitBuffer.appendBits(i2 - 31, 16);
                } else if (i == 0) {
                    bitBuffer.appendBits(Math.min(i2, 31), 5);
                } else {
                    bitBuffer.appendBits(i2 - 31, 5);
                }
            }
            bitBuffer.appendBits(bArr[this.start + i], 8);
            i++;
        }
    }

    @Override
    public final String toString() {
        // Shows the inclusive index range, so start 5 with length 3 prints <5::7>.
        int i = this.start;
        return "<" + ((int) this.start) + "::" + ((i + this.length) - 1) + ">";
    }
}
