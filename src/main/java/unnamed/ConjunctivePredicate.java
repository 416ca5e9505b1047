/*
 * Combines a Condition and a Constraint into one Criterion. The Constraint is tested only when the
 * Condition passes, because && stops at the first false result.
 */
package unnamed;

/** Criterion that is true if both conditions are true. */
public final class ConjunctivePredicate implements Criterion {

  public final Condition firstPredicate;
  public final Constraint secondPredicate;

  public ConjunctivePredicate(Condition firstPredicate, Constraint secondPredicate) {
    this.firstPredicate = firstPredicate;
    this.secondPredicate = secondPredicate;
  }

  @Override
  public final boolean test(Candidate input) {
    return firstPredicate.test(input) && secondPredicate.test(input);
  }
}
