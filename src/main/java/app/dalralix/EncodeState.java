/*
 * An immutable step of a cost-based encoder. It records the current mode, the length of an open
 * byte run, the bits spent so far and the newest Segment of the chain that led here. Each add
 * method returns a new state and leaves this one untouched, so many candidate paths can share a
 * common tail. Mode and shift codes come from ModeTables.
 */
package app.dalralix;

public final class EncodeState {
    /**
     * Starts in mode 0 at the empty ROOT segment with no bits spent.
     */
    public static final EncodeState EMPTY_STATE = new EncodeState(Segment.ROOT, 0, 0, 0);
    public final int bits;
    public final int count;
    public final int mode;
    public final Segment previous;

    public EncodeState(Segment segment, int i, int i2, int i3) {
        this.previous = segment;
        this.mode = i;
        this.count = i2;
        this.bits = i3;
    }

    public final EncodeState addLiteral(int i) {
        Segment segment2 = this.previous;
        int i3 = this.mode;
        int i4 = this.bits;
        if (i3 == 4 || i3 == 2) {
            // Table entries hold the code length in the high 16 bits and the code in the low 16 bits
            int[] iArr = ModeTables.switchCodes[i3];
            int i5 = iArr[0];
            segment2 = new ValueSegment(segment2, i5 & 65535, i5 >> 16);
            i4 += i5 >> 16;
            i3 = 0;
        }
        int i6 = this.count;
        // The first byte of a run costs 18 bits (two 5-bit headers plus 8), and the 32nd costs
        // another 18 for the second header. The 63rd costs only 9, because one 5+16 header, one
        // bit longer, replaces the two 5+5 headers. Every other byte costs 8.
        int i7 = i6 == 0 ? 18 : i6 == 31 ? 18 : i6 == 62 ? 9 : 8;
        EncodeState encodeState = new EncodeState(segment2, i3, i6 + 1, i7 + i4);
        // At 2078 bytes the run is closed at the current byte's index plus one, so the next
        // literal starts a new run.
        return encodeState.count == 2078 ? encodeState.closeRun(i + 1) : encodeState;
    }

    /**
     * i is the index just past the run's last byte; a state with no open run is returned
     * unchanged.
     */
    public final EncodeState closeRun(int i) {
        int i2 = this.count;
        if (i2 == 0) {
            return this;
        }
        Segment segment = this.previous;
        segment.getClass();
        return new EncodeState(new ByteSegment(segment, i - i2, i2), this.mode, 0, this.bits);
    }

    /**
     * True when this state, after switching to the other's mode, costs no more bits; ties count as
     * cheaper. 10 extra bits are added when the other has an open run and this one has none or a
     * longer one.
     */
    public final boolean isCheaperThan(EncodeState encodeState) {
        int i = ModeTables.switchCodes[this.mode][encodeState.mode] >> 16;
        int i2 = this.bits + i;
        int i3 = encodeState.count;
        if (i3 > 0 && (this.count == 0 || this.count > i3)) {
            i2 += 10;
        }
        return i2 <= encodeState.bits;
    }

    /**
     * Switches to mode i when needed, then appends value i2 in 4 bits in mode 2 and in 5 bits in
     * other modes. The count drops to 0 and no ByteSegment is built, so an open run must be closed
     * with closeRun first.
     */
    public final EncodeState addValue(int i, int i2) {
        int i3;
        int i4;
        Segment segment;
        int i5 = this.bits;
        Segment segment2 = this.previous;
        int i6 = this.mode;
        Segment segment3 = segment2;
        if (i != i6) {
            int i7 = ModeTables.switchCodes[i6][i];
            segment3 = new ValueSegment(segment2, i7 & 65535, i7 >> 16);
            i3 = i7 >> 16;
        } else {
            i3 = 0;
        }
        if (i == 2) {
            i4 = 4;
            segment = segment3;
        } else {
            i4 = 5;
            segment = segment3;
        }
        segment.getClass();
        return new EncodeState(new ValueSegment(segment, i2, i4), i, 0, i3 + i4 + i5);
    }

    /**
     * Appends the shift code from the current mode to mode i, at the current mode's width, then i2
     * in 5 bits. The mode itself does not change, so only this one value is written in mode i.
     */
    public final EncodeState addRun(int i, int i2) {
        int i3 = this.mode;
        int i4 = i3 == 2 ? 4 : 5;
        int i5 = ModeTables.shiftCodes[i3][i];
        Segment segment = this.previous;
        segment.getClass();
        return new EncodeState(new ValueSegment(new ValueSegment(segment, i5, i4), i2, 5), this.mode, 0, this.bits + i4 + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[this.mode], Integer.valueOf(this.bits), Integer.valueOf(this.count));
    }
}
