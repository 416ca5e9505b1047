/* Stand-in for the text/x-ssa subtitle decoder of the ExoPlayer copy inside the ads SDK: keeps the format's initialization data. */
package unnamed;

import java.util.List;

public final class SsaCueDecoder implements CueDecoder {
    public final List initData;

    public SsaCueDecoder(List initData) {
        this.initData = initData;
    }

    @Override
    public String getName() {
        return "text/x-ssa";
    }
}
