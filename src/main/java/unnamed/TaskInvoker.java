/*
 * A single one-argument function whose byte kind, fixed at construction, selects one of six
 * behaviours. The receiver and payload are captured by the constructor and cast to whatever that
 * branch needs, while the invoke argument is cast per branch as well. Every branch returns Unit,
 * and any throwable, checked or not, leaves invoke unchanged through rethrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class TaskInvoker extends ArityLambda implements Function1 {
    public final byte kind;
    public final Object receiver;
    public final Object payload;

    public TaskInvoker(Object receiver, Object payload, byte kind) {
        // Arity 1 matches the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object value) {
        try {
            Unit result = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    Chart chart = (Chart) value;
                    Series series = (Series) this.receiver;
                    // The x position is read from the payload's state at invoke time, not when
                    // this object was built.
                    float lastX = ((StateHolder) this.payload).state.floatValue();
                    chart.prepare(series);
                    // The placement time is 0 plus the series offset.
                    long t = OffsetMath.plus(0L, series.offset);
                    series.placeAt(t, lastX, null);
                    return result;
                }
                case 1: {
                    Throwable err = (Throwable) value;
                    FutureCompleter dispatcher = (FutureCompleter) this.receiver;
                    // A null throwable means normal completion, so the deferred's completed value
                    // is handed to the future.
                    if (err == null) {
                        dispatcher.set(((DeferredResult) this.payload).getCompleted());
                    } else if (err instanceof CancellationException) {
                        // The attempt is marked before cancelling, so it is recorded even when
                        // there is no future or the cancel fails.
                        dispatcher.attemptedSetting = true;
                        CompleterFuture task = dispatcher.future;
                        if (task != null) {
                            // Cancels with interruption allowed; references are cleared only if
                            // the cancel actually succeeded.
                            boolean cancelled = task.delegate.cancel(true);
                            if (cancelled) {
                                dispatcher.tag = null;
                                dispatcher.future = null;
                                dispatcher.cancellationFuture = null;
                            }
                        }
                    } else {
                        // Any other failure completes the future exceptionally with the same
                        // throwable.
                        dispatcher.setException(err);
                    }
                    return result;
                }
                case 2: {
                    // Sentry replay capture queue flush
                    io.sentry.android.replay.capture.l recorder = (io.sentry.android.replay.capture.l) value;
                    recorder.getClass();
                    io.sentry.android.replay.capture.g capture = (io.sentry.android.replay.capture.g) this.receiver;
                    ArrayList queue = capture.z;
                    io.sentry.k1 options = capture.x;
                    queue.getClass();
                    // Events are taken from the front of the queue one at a time, so they are
                    // handled in insertion order until the queue is empty.
                    io.sentry.android.replay.capture.j event = (io.sentry.android.replay.capture.j) (queue.isEmpty() ? null : queue.remove(0));
                    while (event != null) {
                        io.sentry.android.replay.capture.j.a(event, options);
                        io.sentry.android.replay.capture.j next = (io.sentry.android.replay.capture.j) (queue.isEmpty() ? null : queue.remove(0));
                        event = next;
                        // Pauses 100 ms after each queued event; an InterruptedException from the
                        // sleep leaves through rethrow and stops draining.
                        Thread.sleep(100L);
                    }
                    // The argument itself is handled after the queue, and only then is the payload
                    // function called with its value.
                    if (recorder instanceof io.sentry.android.replay.capture.j) {
                        io.sentry.android.replay.capture.j ev = (io.sentry.android.replay.capture.j) recorder;
                        io.sentry.android.replay.capture.j.a(ev, options);
                        Function1 handler = (Function1) this.payload;
                        handler.invoke(ev.a.T);
                    }
                    return result;
                }
                case 3: {
                    // keeps rrweb events that are not older than the given date
                    io.sentry.rrweb.b event = (io.sentry.rrweb.b) value;
                    event.getClass();
                    long after = ((Date) this.receiver).getTime();
                    // The comparison is inclusive, so an event whose time equals the cutoff in
                    // milliseconds is kept; kept events are appended in the order they arrive.
                    if (event.b_2 >= after) {
                        ArrayList all = (ArrayList) this.payload;
                        all.add(event);
                    }
                    return result;
                }
                case 4: {
                    io.sentry.android.replay.capture.l finalRecorder = (io.sentry.android.replay.capture.l) value;
                    io.sentry.android.replay.capture.p session = (io.sentry.android.replay.capture.p) this.receiver;
                    finalRecorder.getClass();
                    // The argument is handled with the session's options only when it has that
                    // type; the remaining steps run either way.
                    if (finalRecorder instanceof io.sentry.android.replay.capture.j) {
                        io.sentry.android.replay.capture.j ev = (io.sentry.android.replay.capture.j) finalRecorder;
                        io.sentry.android.replay.capture.j.a(ev, session.x);
                    }
                    session.l(-1);
                    List list = io.sentry.android.replay.k.J;
                    // The payload is the directory handed to the final call, after the session
                    // update above.
                    File oldDir = (File) this.payload;
                    io.sentry.config.a.i(oldDir);
                    return result;
                }
                default: {
                    // DNS lookup data: domain name and resolved addresses
                    io.sentry.s1 lastError = (io.sentry.s1) value;
                    lastError.getClass();
                    String frames = (String) this.receiver;
                    // The domain name entry is always set from the receiver string.
                    lastError.o(frames, "domain_name");
                    ArrayList headers = (ArrayList) this.payload;
                    // An empty address list adds no dns_addresses entry at all, rather than an
                    // empty string.
                    if (!headers.isEmpty()) {
                        String ips = ListJoiner.joinToString(headers, null, null, null, io.sentry.okhttp.c.b, 31);
                        lastError.o(ips, "dns_addresses");
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Rethrowing through the helper passes checked exceptions such as InterruptedException
            // out of a method that declares none.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked at run
        // time, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
