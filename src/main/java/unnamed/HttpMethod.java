package unnamed;

/**
 * The HTTP methods of the API client. The client switches on the ordinal: 0 GET, 1 PUT, 2 POST,
 * 3 DELETE.
 */
public enum HttpMethod {
    GET,
    PUT,
    POST,
    DELETE
}
