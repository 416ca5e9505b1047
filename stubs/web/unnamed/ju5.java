package unnamed;

/**
 * Stand-in for firebase-auth's internal phone-number verification request (the SDK is not
 * served), as ResourceUtils.toConfig fills it from a phone credential (e73): a whether the account
 * is created on sign-in, b the phone number, c the verification session, d the SMS code, e the
 * temporary proof. Either (c, d) or (b, e) is set.
 */
public class ju5 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
}
