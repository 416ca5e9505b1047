package unnamed;

import com.galtevia.data.user.UserId;

import kotlinx.serialization.KSerializer;

/** The companion of UserId: hands out its serializer. */
public final class UserIdCompanion {
    public final KSerializer<UserId> serializer() {
        return UserIdSerializer.INSTANCE;
    }
}
