/*
 * Binds UserId to StringPairSerializer: the shared instance passes the serial name and the two
 * field names, and the hooks below build and write UserId values.
 */
package unnamed;

import com.galtevia.data.user.UserId;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/** Serializer of UserId (fields "id" and "firebaseUid"), in the form the serialization plugin gives it. */
public final class UserIdSerializer extends StringPairSerializer<UserId> {
    public static final UserIdSerializer INSTANCE = new UserIdSerializer();

    private UserIdSerializer() {
        super("com.galtevia.data.user.UserId", "id", "firebaseUid");
    }

    /**
     * Hands the two strings and the presence mask straight to UserId's constructor, in that
     * argument order.
     */
    @Override
    protected UserId create(String first, int mask, String second) {
        return new UserId(first, mask, second);
    }

    @Override
    protected void write(UserId value, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        UserId.write(value, output, serialDescriptor);
    }
}
