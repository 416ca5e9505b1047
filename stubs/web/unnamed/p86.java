/*
 * Stand-in for the ads SDK's ad event of an overlay that was closed (play-services-ads is not
 * served; R8 names kept).
 */
package unnamed;

public final class p86 {
    public static final p86 V = new p86();
}
