package unnamed;

import com.galtevia.data.user.UserInformation;

import kotlinx.serialization.KSerializer;

/** The companion of UserInformation: hands out its serializer. */
public final class UserInformationCompanion {
    public final KSerializer<UserInformation> serializer() {
        return UserInformationSerializer.INSTANCE;
    }
}
