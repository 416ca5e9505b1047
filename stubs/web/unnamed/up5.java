package unnamed;

import java.io.IOException;

/** Stand-in for ExoPlayer's timestamp seeker (ads SDK copy): finds the packet at a time in the input. */
public interface up5 {
    uj5 l(gl5 input, long timeUs) throws IOException;
}
