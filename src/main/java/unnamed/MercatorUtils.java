package unnamed;

import androidx.collection.ArraySet;

import com.galtevia.data.BoundingBox;
import com.galtevia.data.maps.TileNumber;

import timber.log.Timber;

/**
 * Static fields initialise in textual order, so MAX_X and MIN_X must stay above WORLD_WIDTH, which
 * reads them.
 */
public abstract class MercatorUtils {
	public static final int ZERO = 0;

	/**
	 * Web Mercator x for a longitude is lng * 2.0037508342789244E07 / 180, so 180 gives
	 * 20037508.34 and -180 gives -20037508.34, making WORLD_WIDTH about 40075016.69.
	 */
	public static final double MAX_X = toMercator(ZERO, 180.0).x;
	public static final double MIN_X = toMercator(ZERO, -180.0).x;

	public static final double WORLD_WIDTH = MAX_X - MIN_X;

	/**
	 * Bounds are inclusive on all four sides; y is never wrapped.
	 */
	public static boolean contains(MercatorPoint sw, MercatorPoint ne, double x, double y) {
		double neX = ne.x;
		double swX = sw.x;
		// the box crosses the antimeridian
		if (neX < swX) {
			if (x <= neX || x >= swX)
				if (sw.y <= y && y <= ne.y)
					return true;
		} else if (swX <= x && x <= neX)
			if (sw.y <= y && y <= ne.y)
				return true;
		return false;
	}

	public static MercatorPoint toMercator(double lat, double lng) {
		return new MercatorPoint(
			lng * 2.0037508342789244E07 / 180,
			Math.log(Math.tan((lat + 90) * Math.PI / 360)) / 0.017453292519943295
				* 2.0037508342789244E07 / 180);
	}

	/**
	 * Each recursive step shifts x by one world width until it lies in [MIN_X, MAX_X]; values
	 * exactly on either edge are kept.
	 */
	public static double wrapX(double x) {
		if (x < MIN_X) {
			return wrapX(x + WORLD_WIDTH);
		} else if (x > MAX_X) {
			return wrapX(x - WORLD_WIDTH);
		}
		return x;
	}

	/**
	 * Creates a collection of tile numbers that cover the given bounds at the given
	 * zoom level. A box whose south-west corner lies east of its north-east corner
	 * is treated as crossing the antimeridian. Tiles that cannot be created are
	 * skipped.
	 * @param box the bounding box for which tile numbers should be returned
	 * @param zoom the zoom level of the tiles for which numbers should be returned
	 * @return the tile numbers that cover the given bounds and zoom
	 */
	public static ArraySet<TileNumber> tilesFor(BoundingBox box, int zoom) {
		ArraySet<TileNumber> tiles = new ArraySet<>(0);
		final MercatorPoint sw = toMercator(box.getSw().getLatitude(), box.getSw().getLongitude());
		final MercatorPoint ne = toMercator(box.getNe().getLatitude(), box.getNe().getLongitude());

		final double swX = sw.x;
		final double neX = ne.x;
		// Metres per pixel for 256-pixel tiles halve with each zoom; at zoom 1 this is 78271.52.
		final double resolution = 156543.03392804097 / (1 << zoom);

		final double swY0 = sw.y;

		// Pixel y is flipped so row 0 is at the north; the north-east corner therefore gives the
		// smaller row, and rows run from neRow to swRow.
		final double swY =
			(1 << zoom) * 256 - (swY0 + 2.0037508342789244E07) / resolution;
		final double neY =
			(1 << zoom) * 256 - (ne.y + 2.0037508342789244E07) / resolution;

		// At zoom 1, x = 0 gives pixel 256 and column 1; x == MAX_X gives column 1 << zoom, one
		// past the last.
		int swColumn = (int) ((swX + 2.0037508342789244E07) / resolution) / 256;
		int swRow = (int) (swY) / 256;
		int neColumn = (int) ((neX + 2.0037508342789244E07) / resolution) / 256;
		int neRow = (int) (neY) / 256;

		// The crossing case covers swColumn up to the last column, then column 0 up to neColumn.
		if (!(swX <= neX)) {
			for (int column = swColumn; column < (1 << zoom); column++) {
				for (int row = neRow; row <= swRow; row++) {
					TileNumber tile = null;
					// A tile whose constructor throws IllegalArgumentException is logged and
					// skipped so that one bad tile does not drop the rest.
					try {
						tile = new TileNumber(zoom, column, row);
					} catch (IllegalArgumentException e) {
						Timber.Forest.e(e);
					}
					if (tile != null) tiles.add(tile);
				}
			}
			for (int column = ZERO; column <= neColumn; column++) {
				for (int row = neRow; row <= swRow; row++) {
					TileNumber tile = null;
					try {
						tile = new TileNumber(zoom, column, row);
					} catch (IllegalArgumentException e) {
						Timber.Forest.e(e);
					}
					if (tile != null) tiles.add(tile);
				}
			}
		} else {
			for (int column = swColumn; column <= neColumn; column++) {
				for (int row = neRow; row <= swRow; row++) {
					TileNumber tile = null;
					try {
						tile = new TileNumber(zoom, column, row);
					} catch (IllegalArgumentException e) {
						Timber.Forest.e(e);
					}
					if (tile != null) tiles.add(tile);
				}
			}
		}
		return tiles;
	}
}
