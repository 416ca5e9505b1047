package unnamed;

import com.galtevia.data.user.UserState;

import kotlinx.serialization.KSerializer;

/** The companion of UserState: hands out its serializer. */
public final class UserStateCompanion {
    public final KSerializer<UserState> serializer() {
        return UserStateSerializer.INSTANCE;
    }
}
