package unnamed;

import android.util.SparseArray;

public enum EventOverrideType
{
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        // Lookup by number; the table is built but not kept.
        final SparseArray<EventOverrideType> valueMap = new SparseArray<>();
        valueMap.put(0, EventOverrideType.NOT_SET);
        valueMap.put(5, EventOverrideType.EVENT_OVERRIDE);
    }
}
