package unnamed;

/**
 * An n-ary function.
 */
public interface ArityFunction extends FunctionBase {
    int getArity();
}
