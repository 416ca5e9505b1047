package unnamed;

import java.io.IOException;

/** Stand-in for ExoPlayer's ExtractorInput (ads SDK copy): its position, its length and a fully read peek. */
public interface gl5 {
    long zzn();

    long zzo();

    void o(byte[] target, int offset, int length) throws IOException;
}
