/*
 * Supplies instances by kind: kind 0 calls MathUtils.newInstance with the requested class, kind 1
 * builds androidx.fragment.app.w with true, and any other kind returns a new DefaultInstance,
 * ignoring the class.
 */
package unnamed;

public final class InstanceFactory implements InstanceProvider {
    public static final InstanceFactory FIRST = new InstanceFactory((byte) 0);

    public final byte kind;

    public InstanceFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Instance create(Class type) {
        switch (kind) {
            case 0:
                return MathUtils.newInstance(type);
            case 1:
                return new androidx.fragment.app.w(true);
        }
        return new DefaultInstance();
    }
}
