/* Stand-in for the application/vobsub subtitle decoder of the ExoPlayer copy inside the ads SDK: keeps the format's initialization data. */
package unnamed;

import java.util.List;

public final class VobsubCueDecoder implements CueDecoder {
    public final List initData;

    public VobsubCueDecoder(List initData) {
        this.initData = initData;
    }

    @Override
    public String getName() {
        return "application/vobsub";
    }
}
