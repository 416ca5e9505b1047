/*
 * Decides whether a bounding box overlaps usable parts of a domain mask carried in an ApiResult. A
 * failed result is logged and yields false. Otherwise a 31 by 31 grid of sample points spanning
 * the box is projected to Mercator and tested against each tile, and the first hit returns true. A
 * tile counts as a hit when it is not empty and is either full or has all four bitmap cells around
 * the point set.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.BoundingBox;

import java.util.List;

import timber.log.Timber;

public final
class DomainMaskPredicate implements Combiner
{

    public final BoundingBox boundingBox;

    public
    DomainMaskPredicate( DomainMaskInteractor domainMaskInteractor, BoundingBox boundingBox )
    {
        this.boundingBox = boundingBox;
    }


    @Override
    public final
    Object apply( Object obj )
    {

        ApiResult apiResult = (ApiResult) obj;

        GalteviaException galteviaException = apiResult.getError();
        // An error result short-circuits to false after logging, and no tiles are examined.
        if ( galteviaException != null ) {

            Timber.Forest.d( galteviaException, "Domainmask exception" );
            return Boolean.FALSE;
        }

        List<DomainMaskTile> domainMask = (List<DomainMaskTile>) apiResult.getDataValue();
        if ( domainMask != null ) {

            BoundingBox boundingBox = this.boundingBox;

            double latNorth = boundingBox.getNe().latitude;
            double latSouth = boundingBox.getSw().latitude;

            double latMin = latSouth;
            double latMax = latNorth;
            double latRange = latMax - latMin;

            double lonEast = boundingBox.getNe().longitude;
            double lonWest = boundingBox.getSw().longitude;

            double lonMin = lonWest;
            double lonMax = lonEast;
            double lonRange = lonMax - lonMin;

            // Indices 0 through 30 split each side into 30 steps, so both edges of the box are
            // sampled; for example, i = 15 gives the latitude midway between south and north.
            for ( int i = 0; i < 31; i++ ) {

                double y = i * latRange / 30 + latSouth;
                if (y > 360) y -= 360;

                for ( int j = 0; j < 31; j++ ) {

                    double x = j * lonRange / 30 + lonWest;
                    MercatorPoint mercatorPoint = MercatorUtils.toMercator(x, y);

                    for ( DomainMaskTile maskTile : domainMask ) {

                        // Position of the point in the tile's pixel space
                        double px = ( mercatorPoint.x + 2.0037508342789244E07 ) * maskTile.scale;
                        // Subtracted from the tile height so that pixel rows grow downward while
                        // Mercator y grows upward.
                        double py = maskTile.height - ( mercatorPoint.y + 2.0037508342789244E07 ) * maskTile.scale;

                        int imgIdx = maskTile.image.index;

                        if ( !maskTile.empty ) {

                            if ( !maskTile.full ) {

                                double xd = px - maskTile.offsetX;
                                double yd = py - maskTile.offsetY;

                                int x1 = (int) xd;
                                // A coordinate landing exactly on 256 is pulled back to cell 255,
                                // so its right or lower neighbour stays inside the bitmap.
                                if ( Math.abs( xd - 256 ) < 0.0001 )
                                    x1 -= 1;
                                int y1 = (int) yd;
                                if ( Math.abs( yd - 256 ) < 0.0001 )
                                    y1 -= 1;
                                int x2 = x1 + 1;

                                // A point outside this tile's cell range only skips this tile;
                                // later tiles in the list are still tested for the same point.
                                if ( x2 >= 257 || y1 >= 256 || x1 < 0 || y1 < 0 )
                                    continue;

                                // Bitmap rows are 257 entries wide
                                int row = ( y1 << 8 ) + y1;
                                // row is y1 * 257, computed as y1 * 256 + y1; for example, y1 = 2
                                // gives 514, and nextRow 771 starts the row below.
                                int nextRow = row + 257;

                                boolean[] bitMapBool = maskTile.bitmap;

                                // All four corners of the cell must be set; a missing bitmap or
                                // any unset corner rejects this tile for the point.
                                if ( bitMapBool == null || !bitMapBool[row + x1] || !bitMapBool[row + x2] || !bitMapBool[x2 + nextRow] || !bitMapBool[nextRow + x1] )
                                    continue;
                            }
                            // Reached directly for a full tile, or for a partial tile whose four
                            // corners all passed.
                            return Boolean.TRUE;
                        }
                    }
                }
            }
            return Boolean.FALSE;
        }
        // A result with neither data nor an error is treated as no overlap.
        return Boolean.FALSE;
    }
}
