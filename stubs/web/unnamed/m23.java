/*
 * Lists nine operator strings; f wraps an operator and a version in a constraint.
 */
package unnamed;

/** Stand-in for the semver library's comparison operators ("", "=", "!=", "<", "<=", "=<", ">", ">=", "=>"). */
public final class m23 implements n90 {
    @Override
    public String[] g() {
        return new String[] {"", "=", "!=", "<", "<=", "=<", ">", ">=", "=>"};
    }

    @Override
    public m90 f(String operator, zr4 version) {
        return new m90(operator, version);
    }
}
