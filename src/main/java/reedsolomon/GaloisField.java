/*
 * Represents a binary finite field GF(size) built from a primitive polynomial. Exponent and
 * logarithm tables are precomputed, so multiplication becomes one lookup of summed logarithms. The
 * static instances are shared. GaloisPoly reads logTable directly and compares fields by identity,
 * because equals is not overridden.
 */
package reedsolomon;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1); // x^12+x^6+x^5+x^3+1
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1); // x^10+x^3+1
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1); // x^6+x+1
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1); // x^4+x+1
    public static final GaloisField FIELD_256 = new GaloisField(0x011D, 256, 0); // x^8+x^4+x^3+x^2+1
    public static final GaloisField FIELD_256_ALT = new GaloisField(0x012D, 256, 1); // x^8+x^5+x^3+x^2+1

    public final int size;
    public final int primitive;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];

        // Powers of the generator, reduced by the primitive polynomial
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            // Once the shift reaches size, XOR with the primitive clears the top bit and reduces
            // the value. In GF(16) with 0x13, 8 doubles to 16, and 16 ^ 0x13 = 3, so expTable[4] =
            // 3.
            if (x >= size) x = (x ^ primitive) & (size - 1);
        }

        // The powers cycle every size - 1 steps, so the last entry repeats expTable[0] = 1 and is
        // skipped. logTable[0] stays 0, but zero has no logarithm.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPoly(this, new int[]{0});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // Logarithms add modulo size - 1. In GF(16), multiplying 2 by 8 adds logs 1 and 3 to get
        // 4, and expTable[4] = 3.
        int logProduct = (logTable[a] + logTable[b]) % (size - 1);
        return expTable[logProduct];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitive)
                + ',' + size + ')';
    }
}
