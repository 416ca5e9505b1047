/*
 * Creates threads for an executor, each named with the factory's prefix and using the factory's
 * daemon flag.
 */
package unnamed;

import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class NamedThreadFactory2 implements ThreadFactory {
  public final boolean daemon;
  public final String namePrefix;

  public NamedThreadFactory2(String namePrefix, boolean daemon) {
    this.namePrefix = namePrefix;
    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    TimeZone timeZone = _UtilJvmKt.UTC;
    // The prefix is the whole thread name, so every thread from one factory gets the same name.
    Thread thread = new Thread(runnable, this.namePrefix);
    thread.setDaemon(this.daemon);
    return thread;
  }
}
