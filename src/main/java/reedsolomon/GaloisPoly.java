/*
 * Holds a polynomial over a GaloisField, with coefficients ordered from the highest degree down.
 * coefficients[0] is therefore the leading term, and getDegree is the length minus one. The
 * constructor keeps the leading coefficient nonzero unless the polynomial is zero, which is stored
 * as {0}. addOrSubtract relies on this to detect zero by checking coefficients[0]. toString prints
 * coefficients as powers of the generator through the field's logTable.
 */
package reedsolomon;

public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int len = coefficients.length;
        // Leading zeros are stripped: {0, 0, 5, 1} becomes {5, 1}, and an all-zero array becomes
        // {0}. When nothing is stripped, the given array itself is kept, so later changes to it
        // show through.
        if (len > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < len && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == len) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[len - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        // Two fields match only when they are the same object.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (coefficients[0] == 0) return other;
        if (other.coefficients[0] == 0) return this;

        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }

        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // The shorter polynomial is aligned with the low-degree end, so the top lengthDiff terms
        // of the longer one are copied unchanged.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            // In a field of characteristic two, addition and subtraction are both XOR. For
            // example, {1, 2, 3} plus {4, 5} gives {1, 2^4, 3^5} = {1, 6, 6}.
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        // Renormalizing drops cancelled leading terms: {3, 1} plus {3, 2} gives {0, 3}, which is
        // stored as {3}.
        return new GaloisPoly(field, sumDiff);
    }

    public final int getDegree() {
        return coefficients.length - 1;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(8 * getDegree());
        // For the zero polynomial no term is appended, so the result is empty.
        for (int degree = getDegree(); degree >= 0; degree--) {
            // Degree d sits at index length - 1 - d because the coefficients are stored highest
            // degree first.
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (!(result.length() == 0)) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is omitted except on the constant term; any other coefficient
                // is printed as a power of the generator a.
                if (degree == 0 || coefficient != 1) {
                    // Zero has no logarithm in the field
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Example in GF(16): {1, 0, 3} prints as "x^2 + a^4", since logTable[3] = 4.
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
