package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.Spot;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Puts loaded spots (an ApiResult of a spot collection) where their ids stand:
 * kind 5: into the entries of a nearby-spots answer (SpotEntry.spot), answering that answer;
 * kind 18: as a list in the order of the requested ids (spots that did not load are left out).
 */
public final class SpotListMapper implements Function {
    private final List ids;
    private final ApiResult answer;
    private final byte kind;

    public SpotListMapper(List entries, ApiResult answer, byte kind) {
        this.ids = entries;
        this.answer = answer;
        this.kind = kind;
    }

    public SpotListMapper(List ids, byte kind) {
        this(ids, null, kind);
    }

    @Override
    public Object apply(Object value) {
        ApiResult loaded = (ApiResult) value;
        HashMap<String, Spot> byId = new HashMap<>();
        if (loaded.getData() != null) {
            for (Object spot : (Collection) loaded.getData()) {
                byId.put(((Spot) spot).getSpotId(), (Spot) spot);
            }
        }
        if (kind == 5) {
            for (Object item : ids) {
                SpotEntry entry = (SpotEntry) item;
                Spot spot = byId.get(entry.spotId);
                if (spot != null) {
                    entry.spot = spot;
                }
            }
            return answer;
        }
        if (loaded.getData() == null) {
            return loaded;
        }
        ArrayList<Spot> ordered = new ArrayList<>(ids.size());
        for (Object id : ids) {
            Spot spot = byId.get(String.valueOf(id));
            if (spot != null) {
                ordered.add(spot);
            }
        }
        return ApiResult.Companion.replaceData(loaded, ordered);
    }
}
