/*
 * Holds one shared AppHelper instance, built with the byte 20.
 */
package unnamed;

public abstract class Defaults {
    public static final AppHelper DEFAULT_VALUE = new AppHelper((byte) 20);
}
