package unnamed;

/**
 * Stand-in for a shrinker-merged lambda group (the byte picks the role): kind 8 is the semver
 * library's caret operator ("^"). The other roles keep the object they were made with.
 */
public final class u48 implements n90 {
    public final Object target;
    public final byte kind;

    public u48(byte kind) {
        this.target = null;
        this.kind = kind;
    }

    public u48(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public String[] g() {
        return new String[] {"^"};
    }

    @Override
    public m90 f(String operator, zr4 version) {
        return new m90(operator, version);
    }
}
