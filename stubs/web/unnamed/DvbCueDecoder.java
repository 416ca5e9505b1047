/* Stand-in for the DVB subtitle decoder (ExoPlayer's DvbDecoder with its DvbParser) of the ExoPlayer copy inside
   the ads SDK: its paints, canvas, display and colour table, and the default colour tables. */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class DvbCueDecoder implements CueDecoder {
    public final int flags;
    public Paint defaultPaint;
    public Paint fillRegionPaint;
    public Canvas canvas;
    public AssEventFormat displayDefinition;
    public ClutSpec clutDefinition;
    public SubtitleServiceSpec subtitleService;

    public DvbCueDecoder(int flags) {
        this.flags = flags;
    }

    @Override
    public String getName() {
        return "application/dvbsubs";
    }

    /** The default 16-entry table: black, then the eight base colours at full and half intensity. */
    public static int[] fourBitClut() {
        int[] clut = new int[16];
        clut[0] = 0;
        for (int i = 1; i < clut.length; i++) {
            int level = i < 8 ? 255 : 127;
            clut[i] = Color.argb(255, (i & 1) != 0 ? level : 0, (i & 2) != 0 ? level : 0, (i & 4) != 0 ? level : 0);
        }
        return clut;
    }

    /** The default 256-entry table: entry 0 transparent, the rest spread over the colour cube. */
    public static int[] eightBitClut() {
        int[] clut = new int[256];
        clut[0] = 0;
        for (int i = 1; i < clut.length; i++) {
            int alpha = (i & 0x88) == 0 ? 255 : 63;
            clut[i] = Color.argb(alpha, (i & 1) != 0 ? 255 : 0, (i & 2) != 0 ? 255 : 0, (i & 4) != 0 ? 255 : 0);
        }
        return clut;
    }
}
