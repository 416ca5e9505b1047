/* Stand-in for the Compose scroll animation's stop test (the Compose copy in the web): given the distance scrolled so far, answers Boolean.TRUE when the run should end. */
package unnamed;

public interface StopCondition extends kotlin.jvm.functions.Function1 {
}
