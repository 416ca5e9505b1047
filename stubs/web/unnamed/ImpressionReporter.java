package unnamed;

import java.util.Set;

/** Stand-in for the ads SDK's ad event listener set: passes an ad event to each ad event listener. */
public class ImpressionReporter extends BaseSubscriber {
    /** A listener of ad events. */
    public interface EventListener {
        void onEvent(ScreenState event);
    }

    public ImpressionReporter(Set set) {
        super(set);
    }
}
