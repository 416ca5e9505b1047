package unnamed;

import java.util.Map;

/** Turns an input map into the value its sink gets. */
public interface Pipeline {
    Object process(Map input);
}
