package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the measurement SDK's internal event recorder: keeps each logged event (origin, name, parameters). */
public class EventRecorder {
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }

    public final List<Event> events = new ArrayList<>();

    public void logEvent(String origin, Bundle params, String name) {
        events.add(new Event(origin, name, new Bundle(params)));
    }
}
