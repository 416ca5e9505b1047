package unnamed;

/** A provider of a new instance on each call (TypedHolder kind 6: a Session; others: a MultiRoleHolder). */
public interface Provider2 {
    Object get();
}
