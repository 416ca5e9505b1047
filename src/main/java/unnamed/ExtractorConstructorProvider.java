package unnamed;

import java.lang.reflect.Constructor;

/**
 * Finds the constructor of an extractor that an optional extension holds, by class name.
 */
public interface ExtractorConstructorProvider {
    Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
