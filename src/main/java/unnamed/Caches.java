/*
 * Holds two shared cache instances, each built with the same byte argument.
 */
package unnamed;

public final class Caches {

    public static final LoginTosBinder FIRST_CACHE =
            new LoginTosBinder((byte) 16);
    public static final MultiFunctionHolder SECOND_CACHE =
            new MultiFunctionHolder((byte) 16);

}
