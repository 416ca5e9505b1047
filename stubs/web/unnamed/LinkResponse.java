package unnamed;

/** Stands in for firebase-auth's internal answer to an email-link / account-link call (the SDK is not served). */
public class LinkResponse {
}
