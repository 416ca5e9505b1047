/*
 * Base of a comparison chain. Each of a, b, c and d compares one pair of values and passes the
 * signed result to ComparisonStart.ofComparison, which returns the chain for the next step. LESS
 * and GREATER hold fixed results of -1 and 1. e returns 0 here.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonChain {
    public static final ComparisonStart a = new ComparisonStart();
    public static final ComparisonResult LESS = new ComparisonResult(-1);
    public static final ComparisonResult GREATER = new ComparisonResult(1);

    public ComparisonChain a(Object o, Object o2, Comparator comparator) {
        return ComparisonStart.ofComparison(comparator.compare(o, o2));
    }

    public ComparisonChain b(int i, int i2) {
        return ComparisonStart.ofComparison(Integer.compare(i, i2));
    }

    public int e() {
        return 0;
    }

    public ComparisonChain c(boolean b, boolean b2) {
        // The arguments are swapped, so true ranks before false. For example, c(true, false)
        // evaluates Boolean.compare(false, true), which is negative. The method d keeps the
        // natural order instead.
        return ComparisonStart.ofComparison(Boolean.compare(b2, b));
    }

    public ComparisonChain d(boolean z, boolean z2) {
        return ComparisonStart.ofComparison(Boolean.compare(z, z2));
    }
}
