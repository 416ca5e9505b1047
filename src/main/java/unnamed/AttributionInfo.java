/*
 * Holds fixed attribution data for display: text, images, colors, text size and dimensions, with
 * defaults used for any color or text size passed as null.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class AttributionInfo extends AbstractInfo
{
    public static final int DEFAULT_BACKGROUND;
    public static final int DEFAULT_TEXT_COLOR;
    public final int backgroundColor;
    public final int textColor;
    public final String text;
    public final int textSize;
    public final int height;
    public final int width;
    public final ArrayList imageList;
    public final ArrayList imageListView;

    static {
        int rgb = Color.rgb(12, 174, 206);
        DEFAULT_BACKGROUND = Color.rgb(204, 204, 204);
        DEFAULT_TEXT_COLOR = rgb;
    }

    public AttributionInfo(String text, List images, Integer backgroundColor, Integer textColor, Integer textSize, int width, int height) {
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        this.imageList = new ArrayList();
        this.imageListView = new ArrayList();
        this.text = text;
        // Each element must be an ImageInfo or the cast throws ClassCastException. Both lists get
        // the same elements in the same order but are separate ArrayList objects.
        for (int index = 0; index < images.size(); index++) {
            ImageInfo image = (ImageInfo) images.get(index);
            this.imageList.add(image);
            this.imageListView.add(image);
        }
        // A null Integer falls back to the default and a non-null one is unboxed, so a null
        // textSize gives 12.
        this.backgroundColor = backgroundColor != null ? backgroundColor : AttributionInfo.DEFAULT_BACKGROUND;
        this.textColor = textColor != null ? textColor : AttributionInfo.DEFAULT_TEXT_COLOR;
        this.textSize = textSize != null ? textSize : 12;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final ArrayList getImages() {
        // Returns the field itself, so callers share this list.
        return this.imageListView;
    }
}
