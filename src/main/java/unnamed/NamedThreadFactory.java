/*
 * Makes threads through the default factory, naming each with a base name and a running number,
 * and wraps every task so that its thread first sets its priority and, if given, a StrictMode
 * policy.
 */
package unnamed;

import android.os.Process;
import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    public final byte policy;
    public final String name;
    public final StrictMode.ThreadPolicy threadPolicy;
    public final AtomicLong threadNum = new AtomicLong();
    public static final ThreadFactory NORMAL_THREAD_FACTORY = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name, int policy, StrictMode.ThreadPolicy threadPolicy) {
        this.name = name;
        // Narrowed to a byte, so a priority outside -128..127 would wrap before it reaches
        // setThreadPriority.
        this.policy = (byte) policy;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable r) {
        final Runnable task = r;
        r = () -> {
            Process.setThreadPriority(policy);
            if (threadPolicy != null) {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            task.run();
        };
        Thread thread = NORMAL_THREAD_FACTORY.newThread(r);
        // getAndIncrement numbers threads from 0 with no repeats across concurrent callers, e.g.
        // "io Thread #0", then "io Thread #1".
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", name, threadNum.getAndIncrement()));
        return thread;
    }
}
