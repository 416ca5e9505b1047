/*
 * Ignores its key and on every apply builds a fresh Session over a new snapshot of the source and
 * options, then sets the caller-shared one-element responseRead flag, only after construction
 * succeeds.
 */
package unnamed;

import java.util.function.Function;

public final class SessionCreator implements Function {

    public final SessionOptions options;
    public final SessionSource sessionSource;
    public final boolean[] responseRead;

    public SessionCreator(SessionSource sessionSource, SessionOptions options, boolean[] responseRead) {
        this.sessionSource = sessionSource;
        this.options = options;
        this.responseRead = responseRead;
    }

    @Override
    public final Object apply(Object key) {
        SessionSnapshot snapshot = new SessionSnapshot(sessionSource, this.options);
        Session session = new Session(snapshot);
        responseRead[0] = true;
        return session;
    }
}
