package unnamed;

/**
 * Stand-in for a firebase-auth internal response type passed through its callbacks (firebase-auth
 * is not served): the phone sign-in credential a failure result may carry. a is the verification
 * session, b the SMS code, c the phone number, d whether the account is created on sign-in, e the
 * temporary proof (ResourceUtils.toConfig turns it into a phone verification request, ju5).
 */
public class e73 {
    public String a;
    public String b;
    public String c;
    public boolean d;
    public String e;
}
