package unnamed;

import com.galtevia.data.BoundingBox;

import java.util.Collections;
import java.util.List;

/**
 * The areas TaggedHolder kind 18 asks ForecastTileLoader to load: the visible box itself (the
 * loader picks the data tiles covering it at the data zoom).
 */
public final class TileMath {
    private TileMath() {
    }

    public static List<BoundingBox> tilesFor(BoundingBox box) {
        return Collections.singletonList(box);
    }
}
