/*
 * Checks MercatorUtils.tilesFor on a box from 170° to -170° longitude. At zoom 2 the world is 4
 * tiles wide, so the expected tiles lie in columns 3 and 0, rows 1 and 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.galtevia.data.BoundingBox;
import com.galtevia.data.Position;
import com.galtevia.data.maps.TileNumber;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class MercatorUtilsTest {
    @Test
    public void tilesOfABoxAcrossTheAntimeridianComeFromBothEdgesOfTheWorld() {
        BoundingBox box = new BoundingBox(new Position(-10, 170), new Position(10, -170), false);
        assertEquals(new HashSet<>(Arrays.asList(new TileNumber(2, 3, 1), new TileNumber(2, 3, 2),
                new TileNumber(2, 0, 1), new TileNumber(2, 0, 2))), new HashSet<>(MercatorUtils.tilesFor(box, 2)));
    }
}
