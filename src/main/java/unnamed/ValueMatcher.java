/*
 * Matches a Version against one fixed value by equality or inequality, chosen by the ordinal of
 * mode. The constructor rejects a null value with NullPointerException.
 */
package unnamed;

public final class ValueMatcher implements VersionCondition {

    public final Version value;
    public final EqualityOperator mode;

    public ValueMatcher(EqualityOperator mode, Version value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.value = value;
            this.mode = mode;
        }
    }

    @Override
    public ConditionOperator getOperator() {
        return this.mode;
    }

    @Override
    public boolean matches(Version input) {
        boolean skip = true;
        // Ordinal 0 requires equality and 1 requires inequality. Any other ordinal reports an
        // unexpected branch and never matches.
        switch(this.mode.ordinal()) {
            case 0:
                skip = input.equals(this.value);
                break;
            case 1:
                skip = input.equals(this.value) == false;
                break;
            default:
                ErrorReporter.unexpectedBranch();
                skip = false;
        }

        return skip;
    }

    @Override
    public Version getVersion() {
        return this.value;
    }
}
