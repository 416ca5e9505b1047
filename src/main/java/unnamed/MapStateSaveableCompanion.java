package unnamed;

import com.galtevia.map.data.MapStateSaveable;

import kotlinx.serialization.KSerializer;

/** The companion of MapStateSaveable: hands out its serializer. */
public final class MapStateSaveableCompanion {
    public final KSerializer<MapStateSaveable> serializer() {
        return MapStateSaveableSerializer.INSTANCE;
    }
}
