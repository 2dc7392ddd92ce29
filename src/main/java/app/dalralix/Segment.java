/*
 * Base of a backward-linked chain of encoded pieces; each segment keeps its predecessor and writes
 * its own bits.
 */
package app.dalralix;

import com.google.zxing.common.BitArray;

public abstract class Segment {
    public static final ValueSegment ROOT = new ValueSegment(null, 0, 0);
    public final Segment previous;

    public Segment(Segment segment) {
        this.previous = segment;
    }

    public abstract void write(BitArray bitBuffer, byte[] bArr);
}
