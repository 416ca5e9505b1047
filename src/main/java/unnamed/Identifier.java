package unnamed;

import java.util.Iterator;

public class Identifier {
    public final boolean cacheable;
    public final Class   type;
    public final String  name;
    public final  long   bloom;
    public final boolean required;

    // Assert that the specified <code>name</code>:
    // 1) Starts with an ASCII letter.
    // 2) Contains only ASCII letter, digits or underscore.
    public Identifier(String name, Class type, boolean required, boolean cacheable) {
        // An empty name throws StringIndexOutOfBoundsException here, before either rule is
        // checked.
        char charAt = name.charAt(0);
        if ((charAt >= 'a' && charAt <= 'z') || (charAt >= 'A' && charAt <= 'Z')) {
            for (int i = 1; i < name.length(); i++) {
                char charAt2 = name.charAt(i);
                if ((charAt2 < 'a' || charAt2 > 'z') && ((charAt2 < 'A' || charAt2 > 'Z') && ((charAt2 < '0' || charAt2 > '9') && charAt2 != '_'))) {
                    ErrorReporter.illegalArgument("identifier must contain only ASCII letters, digits or underscore: ".concat(name));
                    throw null;
                }
            }
            this.name = name;
            this.type     = type;
            this.required = required;
            this.cacheable = cacheable;
            int identityHashCode = System.identityHashCode(this);
            long j = 0;
            // Sets one bit for each of five 6-bit slices of the identity hash, each slice giving a
            // bit index from 0 to 63. Equal slices set the same bit, so at most five bits end up
            // set. The value differs per instance, even for equal names.
            for (int i2 = 0; i2 < 5; i2++) {
                j |= 1L << (identityHashCode & 63);
                identityHashCode >>>= 6;
            }
            this.bloom = j;
        } else {
            ErrorReporter.illegalArgument("identifier must start with an ASCII letter: ".concat(name));
            throw null;
        }
    }

    /**
     * Visits every remaining element under this name and leaves the iterator exhausted.
     */
    public void visitAll(Iterator it, LogContextBuilder logEntityAccessor) {
        while (it.hasNext()) {
            visit(it.next(), logEntityAccessor);
        }
    }

    public void visit(Object obj, LogContextBuilder logEntityAccessor) {
        logEntityAccessor.appendEntry(obj, this.name);
    }

    @Override
    public final String toString() {
        String    name       = getClass().getName();
        String    name2      = this.type.getName();
        // The capacity fits the class name, the identifier, the type name and three separators, as
        // in "a.B/x[java.lang.String]".
        StringBuilder sb         = new StringBuilder(name.length() + 1 + this.name.length() + 1 + name2.length() + 1);
        sb.append(name);
        sb.append('/');
        sb.append(this.name);
        sb.append('[');
        sb.append(name2);
        sb.append(']');
        return sb.toString();
    }
}
