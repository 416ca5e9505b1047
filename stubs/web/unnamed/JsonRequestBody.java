package unnamed;

/** Stand-in for a request body of an internal client (auth REST, ads H5 events) that writes itself as JSON. */
public interface JsonRequestBody {
    String toJson();
}
