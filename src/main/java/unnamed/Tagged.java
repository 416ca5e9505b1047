package unnamed;

/** An object that describes itself in toString (TypedHolder kind 10 names the nodes of its set). */
public interface Tagged {
    @Override
    String toString();
}
