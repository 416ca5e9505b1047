package unnamed;

import com.galtevia.data.ParameterType;
import com.galtevia.forecast.map.data.OverlayParameterType;

import java.util.Objects;

/** The overlay layer chosen on the map: its parameter, and whether the layer is shown at all. */
public final class MapLayerSelection {
    public final OverlayParameterType parameter;
    private final boolean enabled;

    public MapLayerSelection(OverlayParameterType parameter, boolean enabled) {
        this.parameter = parameter;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled && parameter != null && parameter.getParameterType() != null;
    }

    /** The model data parameter the layer draws (null when the overlay type has none). */
    public ParameterType getParameterKey() {
        return parameter == null ? null : parameter.getParameterType();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MapLayerSelection && ((MapLayerSelection) other).parameter == parameter
                && ((MapLayerSelection) other).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(parameter, enabled);
    }
}
