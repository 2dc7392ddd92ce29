/*
 * A segment holding one fixed-width value, written as width bits.
 */
package app.dalralix;

import com.google.zxing.common.BitArray;

public final class ValueSegment extends Segment {
    public final short value;
    public final short width;

    public ValueSegment(Segment segment, int i, int i2) {
        super(segment);
        this.value = (short) i;
        this.width = (short) i2;
    }

    @Override
    public final void write(BitArray bitBuffer, byte[] bArr) {
        bitBuffer.appendBits(this.value, this.width);
    }

    @Override
    public final String toString() {
        short s = this.width;
        // Prints the value padded to width bits, so value 5 with width 5 gives <00101>.
        return "<" + Integer.toBinaryString(((1 << s) - 1 & this.value) | (1 << s)).substring(1) + ">";
    }
}
