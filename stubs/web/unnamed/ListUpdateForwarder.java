package unnamed;

/** Stand-in for the diff machinery's callback wrapper whose list updates go on to {@link #callback}. */
public class ListUpdateForwarder {
    public ListUpdateListener callback;
}
