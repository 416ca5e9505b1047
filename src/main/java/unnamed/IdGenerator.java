/*
 * Holds a single AtomicLong counter shared through a static field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {

    public static final AtomicLong counter = new AtomicLong();
}
