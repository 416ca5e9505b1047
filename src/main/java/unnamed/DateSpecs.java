package unnamed;

import java.util.concurrent.TimeUnit;

/** The usual {@link DateSpec}: times in milliseconds. */
public final class DateSpecs {
    public static final DateSpec DEFAULT = new DateSpec(TimeUnit.MILLISECONDS);

    private DateSpecs() {
    }
}
