package unnamed;

/**
 * An n-ary function.
 */
public interface ArityFunction extends kotlin.Function {
    int getArity();
}
