package unnamed;

/** Stands in for a Play services task callback: told of a failed task. */
public interface FailureListener {
    void onFailure(Throwable e);
}
