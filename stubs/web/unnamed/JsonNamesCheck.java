package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;

/**
 * Stand-in for kotlinx.serialization's internal check before it maps @JsonNames: a naming strategy
 * applies to class properties only, so a Json with one cannot map the names of an enum.
 */
public final class JsonNamesCheck {
    private JsonNamesCheck() {
    }

    public static void validate(Json json, SerialDescriptor descriptor) {
        if (json.getConfiguration().getNamingStrategy() != null && descriptor.getKind() == SerialKind.ENUM.INSTANCE) {
            throw new JsonEncodingError("A naming strategy cannot be applied to enum " + descriptor.getSerialName(), null);
        }
    }
}
