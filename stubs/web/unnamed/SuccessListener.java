package unnamed;

/** Stands in for a Play services task callback: told of a task's result. */
public interface SuccessListener {
    void onSuccess(Object result);
}
