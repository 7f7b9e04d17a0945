/*
 * Builds GF(256) once as a shared instance and does its arithmetic through two lookup tables:
 * expTable maps a power of the generator to its element and logTable maps back. Multiply, inverse
 * and exp become lookups with exponents taken modulo 255. The zero and one polynomials are made
 * once and reused.
 */
package coding.reedsolomon;

/**
 * The finite field GF(256) of the Reed-Solomon decoder: exp/log tables over the primitive
 * polynomial x^8 + x^4 + x^3 + x^2 + 1 (0x011D, the QR code field). Addition and subtraction are
 * both XOR.
 */
final class GaloisField {
    static final GaloisField QR_CODE_FIELD = new GaloisField(0x011D, 256);

    private final int[] expTable;
    private final int[] logTable;
    private final int size;
    private final GenericPolynomial zero;
    private final GenericPolynomial one;

    private GaloisField(int primitive, int size) {
        this.size = size;
        expTable = new int[size];
        logTable = new int[size];
        // Each step doubles x and, once it reaches 256, reduces it by the primitive polynomial:
        // expTable[7] = 128, then 256 XOR 0x011D masked to 8 bits gives expTable[8] = 29.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Stops before index 255, whose entry repeats 1, so logTable[1] stays 0; logTable[0] is
        // never set, which is why log rejects 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GenericPolynomial(this, new int[]{0});
        one = new GenericPolynomial(this, new int[]{1});
    }

    GenericPolynomial zero() {
        return zero;
    }

    GenericPolynomial one() {
        return one;
    }

    /** coefficient * x^degree */
    GenericPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return zero;
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericPolynomial(this, coefficients);
    }

    int add(int a, int b) {
        return a ^ b;
    }

    int subtract(int a, int b) {
        return a ^ b;
    }

    int exp(int a) {
        return expTable[a % (size - 1)];
    }

    int log(int a) {
        if (a == 0) throw new IllegalArgumentException();
        return logTable[a];
    }

    int inverse(int a) {
        if (a == 0) throw new ArithmeticException();
        // Reads g^(255 - log a); for a = 1 this is expTable[255], which is why the table has 256
        // entries.
        return expTable[size - logTable[a] - 1];
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // Adds logs modulo 255, e.g. 128 * 2 gives log 7 + 1 = 8, so the product is 29.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    int getSize() {
        return size;
    }
}
