/* Stand-in for the application/x-quicktime-tx3g subtitle decoder of the ExoPlayer copy inside the ads SDK: keeps the format's initialization data. */
package unnamed;

import java.util.List;

public final class Tx3gCueDecoder implements CueDecoder {
    public final List initData;

    public Tx3gCueDecoder(List initData) {
        this.initData = initData;
    }

    @Override
    public String getName() {
        return "application/x-quicktime-tx3g";
    }
}
