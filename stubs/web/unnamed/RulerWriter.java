package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Compose's RulerScope: the layout it writes for, and the ruler values provided. */
public class RulerWriter {
    public final LayoutHandle layout;
    public boolean used;
    /** The unset marker, then the rounded root offset of the layout. */
    public long offset = 9223372034707292159L;
    public long size;
    public final Map<Object, Float> values = new HashMap<>();

    public RulerWriter(LayoutHandle layout) {
        this.layout = layout;
    }

    public void provide(Object ruler, float value) {
        values.put(ruler, value);
    }
}
