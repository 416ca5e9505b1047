package unnamed;

import java.util.concurrent.TimeUnit;

/** The unit a track log query's times are given in. */
public final class DateSpec {
    public final TimeUnit unit;

    public DateSpec(TimeUnit unit) {
        this.unit = unit;
    }
}
