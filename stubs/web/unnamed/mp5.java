package unnamed;

/** Stand-in for firebase-auth's internal API call: its app (c), multi-factor resolver data (k), collision data (j) and its name (a()). */
public abstract class mp5 {
    public com.google.firebase.FirebaseApp c;
    public Object j;
    public cl2 k;

    public abstract String a();
}
