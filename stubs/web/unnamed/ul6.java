package unnamed;

/** Stand-in for the ads SDK's JS engine reference: F releases it. */
public interface ul6 {
    void F();
}
