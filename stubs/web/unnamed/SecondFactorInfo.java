package unnamed;

/** Stands in for firebase-auth's internal multi-factor challenge data (the SDK is not served). */
public class SecondFactorInfo {
}
