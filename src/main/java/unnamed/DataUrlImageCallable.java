/*
 * Parses a data URL, requires base64 encoding and an image media type, decodes the part after the
 * comma with Android's Base64, and hands the bytes to the decoder together with the scale and the
 * cache flag. Each rejected URL logs an error and returns null instead of throwing.
 */
package unnamed;

import android.util.Base64;

import java.util.concurrent.Callable;

public final class DataUrlImageCallable implements Callable {

    public final String dataUrl;
    public final double scale;
    public final DataImageDecoder decoder;
    public final boolean isCached;

    public DataUrlImageCallable(DataImageDecoder decoder, String dataUrl, double scale, boolean isCached) {
        this.decoder = decoder;
        this.dataUrl = dataUrl;
        this.scale = scale;
        this.isCached = isCached;
    }

    @Override
    public final Object call() {

        final String base64Prefix = ";base64";
        final String mediaPrefix = "image/";

        int commaIndex = dataUrl.indexOf(",");
        // No comma found
        if (commaIndex == -1) {
            Logger3.logError("Bad data URL: no ',' found for base64 data");
            return null;
        }

        // The header before the first comma must end with ";base64"; for example
        // "data:image/png;base64,AAAA" passes this check.
        if (!dataUrl.substring(0, commaIndex).endsWith(base64Prefix)) {
            Logger3.logError("Bad data URL: only base64 is supported");
            return null;
        }

        // The media type is the text between the first ':' and the first ';', so
        // "data:image/png;base64,..." yields "image/png", which starts with "image/".
        int m = dataUrl.indexOf(":");
        int s = dataUrl.indexOf(";");
        if (m != -1 && dataUrl.substring(m + 1, s).startsWith(mediaPrefix)) {
            byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT);
            return decoder.decode(bytes, scale, isCached);
        } else {
            Logger3.logError("Bad data URL: only image media is supported");
            return null;
        }

    }
}
