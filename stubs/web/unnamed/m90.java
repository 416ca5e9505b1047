package unnamed;

/**
 * Stand-in for a version constraint of the semver library merged into the app (a comparison of
 * a version against the constraint's version parts).
 */
public final class m90 {
    public final String operator;
    public final zr4 version;

    public m90(String operator, zr4 version) {
        this.operator = operator;
        this.version = version;
    }

    @Override
    public String toString() {
        return operator + version;
    }
}
