package unnamed;

/** Answers a yes/no property of the app when invoked (a Boolean). */
public interface FlagSource extends kotlin.jvm.functions.Function0<Boolean> {
}
