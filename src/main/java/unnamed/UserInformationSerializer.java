/*
 * Binds UserInformation to StringPairSerializer in the same shape as the UserId serializer: one
 * shared instance, its serial name and the email and providerId field names, and hooks to build
 * and write values.
 */
package unnamed;

import com.galtevia.data.user.UserInformation;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/** Serializer of UserInformation (fields "email" and "providerId"), in the form the serialization plugin gives it. */
public final class UserInformationSerializer extends StringPairSerializer<UserInformation> {
    public static final UserInformationSerializer INSTANCE = new UserInformationSerializer();

    private UserInformationSerializer() {
        super("com.galtevia.data.user.UserInformation", "email", "providerId");
    }

    /**
     * Forwards the strings and the presence mask unchanged to UserInformation's constructor.
     */
    @Override
    protected UserInformation create(String first, int mask, String second) {
        return new UserInformation(first, mask, second);
    }

    @Override
    protected void write(UserInformation value, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        UserInformation.write(value, output, serialDescriptor);
    }
}
