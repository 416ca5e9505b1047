package unnamed;

/** Stand-in for the ads SDK's response options of a native load. */
public interface AdOptionsHolder {
}
