/*
 * Reuses two untyped fields for unrelated jobs, so the mode set at construction decides how each
 * is cast. For encode, the generator list is a cache indexed by degree that only grows. Each call
 * appends any missing degrees up to the one it needs, then divides the shifted data by that
 * generator and writes the remainder into the codeword tail. Mode 0 is what PackCompletionTask
 * runs through PackStore.execute to find an entry by name.
 */
package app.support;

import inject.Provider;
import inject.ProviderUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Depending on {@link #mode}: collects the newest entry per requested pack (0), builds a
 * {@link PackFactory} from providers (other), or holds a Galois field and its cached generator
 * polynomials for {@link #encode(int[], int)}.
 */
public final class ReedSolomonDecoder implements Job, Provider {
    /**
     * Holds a List of pack names in mode 0, a Provider in the other get() modes, and the generator
     * cache (a List of na.b_2 whose index equals degree) in mode 2.
     */
    public final Object polynomials;
    public final int mode;
    /**
     * Holds the PackStore in mode 0, a Provider of FeatureConfig in the other get() modes, or the
     * na.a_2 used by encode.
     */
    public final Object field;

    public ReedSolomonDecoder(na.a_2 gf) {
        this.mode = 2;
        this.field = gf;
        // Index 0 holds the single-coefficient polynomial {1}, so cached.get(size - 1) in encode
        // always finds a starting generator.
        this.polynomials = new ArrayList<>();
        ((List) this.polynomials).add(new na.b_2(gf, new int[]{1}));
    }

    public ReedSolomonDecoder(Object obj, Object obj2, int mode) {
        this.mode = mode;
        this.field = obj;
        this.polynomials = obj2;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                PackStore packStore = (PackStore) this.field;
                List list = (List) this.polynomials;
                Objects.requireNonNull(packStore);
                final HashMap hashMap = new HashMap<>();
                for (PackEntry packEntry : (Collection<PackEntry>) packStore.entries.values()) {
                    String packName = packEntry.state.packName;
                    if (list.contains(packName)) {
                        PackEntry packEntry2 = (PackEntry) hashMap.get(packName);
                        // A name not yet in the map counts as session -1, so an entry is kept only
                        // if its sessionId is above -1 and above the stored one. With equal ids,
                        // the first entry seen wins.
                        if ((packEntry2 == null ? -1 : packEntry2.sessionId) < packEntry.sessionId) {
                            hashMap.put(packName, packEntry);
                        }
                    }
                }
                return hashMap;
            default:
                return new PackFactory((FeatureConfig) ((Provider) this.field).get(), ProviderUtils.lazy((Provider) this.polynomials));
        }
    }

    /**
     * Replaces the last {@code ecCount} values of {@code codewords} with error correction values
     * computed from the preceding data values.
     */
    public final void encode(int[] codewords, int ecCount) {
        if (ecCount == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        // Example: 10 codewords with ecCount 4 give dataCount 6, so positions 0 to 5 are read as
        // data and positions 6 to 9 are overwritten.
        int dataCount = codewords.length - ecCount;
        if (dataCount <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Example: with only the seed cached (size 1) and ecCount 3, the loop builds degrees 1, 2
        // and 3, leaving size 4 so that get(3) below succeeds. Each append keeps the list index
        // equal to the degree.
        if (ecCount >= ((List) this.polynomials).size()) {
            List cached = (List) this.polynomials;
            na.b_2 lastGenerator = (na.b_2) cached.get(cached.size() - 1);
            for (int degree = ((List) this.polynomials).size(); degree <= ecCount; degree++) {
                na.a_2 gf = (na.a_2) this.field;
                // Each new degree is built from the previous generator and a two-coefficient
                // factor whose first value is 1 and whose second is read from gf.a at index degree
                // - 1 + gf.f.
                int[] factorCoefficients = new int[2];
                factorCoefficients[0] = 1;
                int exponent = degree - 1 + gf.f;
                factorCoefficients[1] = gf.a[exponent];
                na.b_2 factor = new na.b_2(gf, factorCoefficients);
                if (!lastGenerator.a.equals(gf)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                if (!lastGenerator.c() && !factor.c()) {
                    int[] leftCoefficients = lastGenerator.b;
                    int leftLength = leftCoefficients.length;
                    int[] rightCoefficients = factor.b;
                    int rightLength = rightCoefficients.length;
                    // The product length is the sum of both lengths minus one, so 3 and 2
                    // coefficients give 4. Each pair's result from the field's a method is
                    // XOR-accumulated at index i + j.
                    int[] product = new int[leftLength + rightLength - 1];
                    for (int i = 0; i < leftLength; i++) {
                        int leftCoefficient = leftCoefficients[i];
                        for (int j = 0; j < rightLength; j++) {
                            int position = i + j;
                            int previous = product[position];
                            product[position] = lastGenerator.a.a(leftCoefficient, rightCoefficients[j]) ^ previous;
                        }
                    }
                    na.a_2 productField = lastGenerator.a;
                    lastGenerator = new na.b_2(productField, product);
                } else {
                    lastGenerator = lastGenerator.a.c;
                }
                ((List) this.polynomials).add(lastGenerator);
            }
        }
        na.b_2 generator = (na.b_2) ((List) this.polynomials).get(ecCount);
        int[] dataCoefficients = new int[dataCount];
        // Only the data part is copied, so the tail's old contents never affect the result.
        System.arraycopy(codewords, 0, dataCoefficients, 0, dataCount);
        na.a_2 gf = (na.a_2) this.field;
        na.b_2 dividend = new na.b_2(gf, dataCoefficients).d(ecCount, 1);
        if (!dividend.a.equals(generator.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.c()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        na.b_2 quotient = dividend.a.c;
        int leadingCoefficient = generator.b(generator.b.length - 1);
        na.a_2 dividendField = dividend.a;
        Objects.requireNonNull(dividendField);
        if (leadingCoefficient == 0) {
            throw new ArithmeticException();
        }
        // This is computed once outside the loop because the generator, and so its last
        // coefficient, stays fixed for every step of the division.
        int inverseLeading = dividendField.a[dividendField.d - dividendField.b[leadingCoefficient] - 1];
        na.b_2 remainder;
        na.b_2 term;
        // Each step builds term from the generator using the degree gap and a scale taken from the
        // remainder's last coefficient and inverseLeading, then replaces the remainder with
        // remainder.a(term). The loop ends when the remainder's array is shorter than the
        // generator's or remainder.c() holds.
        for (remainder = dividend; remainder.b.length - 1 >= generator.b.length - 1 && !remainder.c(); remainder = remainder.a(term)) {
            int[] remainderCoefficients = remainder.b;
            int degreeDifference = remainderCoefficients.length - 1 - (generator.b.length - 1);
            int scale = dividend.a.a(remainder.b(remainderCoefficients.length - 1), inverseLeading);
            term = generator.d(degreeDifference, scale);
            na.a_2 monomialField = dividend.a;
            Objects.requireNonNull(monomialField);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            na.b_2 monomial;
            if (scale == 0) {
                monomial = monomialField.c;
            } else {
                // term on the line above already used the unincremented gap; the increment only
                // sizes the monomial array, so a gap of 2 gives {scale, 0, 0}.
                degreeDifference++;
                int[] monomialCoefficients = new int[degreeDifference];
                monomialCoefficients[0] = scale;
                monomial = new na.b_2(monomialField, monomialCoefficients);
            }
            quotient = quotient.a(monomial);
        }
        // Only the remainder's coefficients become error correction values; the quotient built in
        // the loop is discarded.
        int[] ecCoefficients = (new na.b_2[]{quotient, remainder})[1].b;
        // A remainder shorter than ecCount is right-aligned behind zeros. For example, ecCount 4
        // with 2 coefficients zeroes positions dataCount and dataCount + 1, then copies the
        // coefficients to dataCount + 2.
        int zeroCount = ecCount - ecCoefficients.length;
        for (int i = 0; i < zeroCount; i++) {
            codewords[dataCount + i] = 0;
        }
        System.arraycopy(ecCoefficients, 0, codewords, dataCount + zeroCount, ecCoefficients.length);
    }
}
