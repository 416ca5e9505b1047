package unnamed;

import com.galtevia.data.ParameterType;
import com.galtevia.data.maps.IDataTile;

/**
 * The labels of a forecast map's value grid (one of the secondary overlays: wind, gust, temperature
 * or precipitation values drawn over the layer): the value a data tile holds at a point, in the
 * user's units, without the unit. Wind is the length of the tile's (u, v) vector and gusts its w
 * value, both m/s; rain is stored as a logarithm (see ValueMapper.getPrecipitation), and amounts
 * under 0.05 mm get no label.
 */
public final class ValueGridLabels {
    private static final double KNOTS_PER_METER_PER_SECOND = 1.943844;

    public final ParticleMode mode;
    public final UnitFormatter formatter;
    private final IDataTile.UVWResult sample = new IDataTile.UVWResult();

    public ValueGridLabels(ParticleMode mode, UnitFormatter formatter) {
        this.mode = mode;
        this.formatter = formatter;
    }

    /** The label of the value at ({@code x}, {@code y}) of {@code tile}; null where the tile has none. */
    public String formatValueAt(double x, double y, IDataTile tile) {
        switch (mode) {
            case WINDVALUEGRID:
            case GUSTVALUEGRID: {
                IDataTile.UVWResult value = ValueMapper.readSample(x, y, tile, ParameterType.WINDGUSTS, sample);
                if (!value.isValid()) {
                    return null;
                }
                double metersPerSecond = mode == ParticleMode.GUSTVALUEGRID ? value.getW()
                        : Math.sqrt(value.getU() * value.getU() + value.getV() * value.getV());
                return formatter.formatSpeedValue((float) (metersPerSecond * KNOTS_PER_METER_PER_SECOND), false);
            }
            case TEMPERATUREVALUEGRID: {
                IDataTile.UVWResult value = ValueMapper.readSample(x, y, tile, ParameterType.TEMPERATURE, sample);
                return value.isValid() ? formatter.formatTemperature(value.getU(), false) : null;
            }
            case PRECIPITATIONVALUEGRID: {
                Float millimeters = ValueMapper.getPrecipitation(x, y, tile, sample);
                return millimeters != null && millimeters >= 0.05f ? formatter.formatNumber(millimeters, true) : null;
            }
            default:
                return null;
        }
    }
}
