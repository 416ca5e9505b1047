package unnamed;

/** Stand-in for a Play services task continuation of the merged holder: told a void result is in. */
public interface kk3 {
    void r(jo5 result);
}
