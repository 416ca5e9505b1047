package unnamed;

import java.lang.reflect.Constructor;

/** Stand-in for ExoPlayer's extension loader (ads SDK copy): the constructor of an optional extractor class. */
public interface tk5 {
    Constructor zza() throws ClassNotFoundException, NoSuchMethodException;
}
