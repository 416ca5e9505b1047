package unnamed;

/** Stand-in for an operator parser of the semver library: the operators it reads and the constraint it makes. */
public interface n90 {
    String[] g();

    m90 f(String operator, zr4 version);
}
