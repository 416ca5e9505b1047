/*
 * Stand-in for the ExoPlayer copy's loader of an extension extractor's constructor (inside the ads
 * SDK, not public API): null when the extension is present but its native library is not.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ExtensionConstructorLoader {

    Constructor loadFlacExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException;
}
