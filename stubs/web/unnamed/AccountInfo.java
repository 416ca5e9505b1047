package unnamed;

/** Stands in for firebase-auth's internal account-info answer (the SDK is not served). */
public class AccountInfo {
}
