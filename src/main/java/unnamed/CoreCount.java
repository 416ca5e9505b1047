/*
 * Captures the JVM's available processor count once, when the class loads.
 */
package unnamed;

public abstract class CoreCount {

    public static final int processorCount = Runtime.getRuntime().availableProcessors();

}
