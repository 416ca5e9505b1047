/*
 * Pairs a validated name with a type and two flags. Construction rejects any name that is not an
 * ASCII letter followed by letters, digits or underscores, and it derives a 64-bit bloom mask from
 * the object's identity hash. visitAll hands each iterator element to visit, which by default
 * appends it to the LogContextBuilder under this name.
 */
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
        // An empty name fails here with StringIndexOutOfBoundsException before any message is
        // reported.
        char first = name.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            for (int i = 1; i < name.length(); i++) {
                char c = name.charAt(i);
                if ((c < 'a' || c > 'z') && ((c < 'A' || c > 'Z') && ((c < '0' || c > '9') && c != '_'))) {
                    ErrorReporter.illegalArgument("identifier must contain only ASCII letters, digits or underscore: ".concat(name));
                    throw null;
                }
            }
            this.name = name;
            this.type     = type;
            this.required = required;
            this.cacheable = cacheable;
            // Five 6-bit slices of the identity hash each set one bit, so at most five bits end up
            // set; for example, hash 70 gives slices 6, 1, 0, 0, 0 and mask 0x43. Two instances
            // with the same name can therefore get different masks.
            int identityHashCode = System.identityHashCode(this);
            long bits = 0;
            for (int slice = 0; slice < 5; slice++) {
                bits |= 1L << (identityHashCode & 63);
                identityHashCode >>>= 6;
            }
            this.bloom = bits;
        } else {
            ErrorReporter.illegalArgument("identifier must start with an ASCII letter: ".concat(name));
            throw null;
        }
    }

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
        String    className  = getClass().getName();
        String    typeName   = this.type.getName();
        // The capacity matches the output length exactly, as in unnamed.Identifier/speed[float].
        StringBuilder sb         = new StringBuilder(className.length() + 1 + this.name.length() + 1 + typeName.length() + 1);
        sb.append(className);
        sb.append('/');
        sb.append(this.name);
        sb.append('[');
        sb.append(typeName);
        sb.append(']');
        return sb.toString();
    }
}
