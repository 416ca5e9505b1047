package unnamed;

/**
 * Stand-in for firebase-config's RolloutAssignment builder (AutoValue): rollout id (a), variant id
 * (b), parameter key (c), parameter value (d), template version (e) and which of them are set (f).
 */
public final class un {
    public String a;
    public String b;
    public String c;
    public String d;
    public long e;
    public int f;

    public Object a() {
        if (a == null || b == null || c == null || d == null || (f & 1) == 0) {
            throw new IllegalStateException("Missing required properties of a rollout assignment");
        }
        java.util.Map<String, Object> assignment = new java.util.LinkedHashMap<>();
        assignment.put("rolloutId", a);
        assignment.put("variantId", b);
        assignment.put("parameterKey", c);
        assignment.put("parameterValue", d);
        assignment.put("templateVersion", e);
        return java.util.Collections.unmodifiableMap(assignment);
    }
}
