/*
 * Creates threads in one of two ways, chosen by kind. Kinds 0 and 1 name each thread from the
 * prefix and a counter starting at 1. Other kinds delegate to the platform default factory, wrap
 * the task, and use the prefix as the whole thread name. The counter field holds either an
 * AtomicInteger or that default ThreadFactory, depending on kind.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory3 implements ThreadFactory {
  public final byte kind;

  /** The thread name, or its prefix for numbered threads. */
  public final String namePrefix;

  public final Object counter;

  public NamedThreadFactory3(String namePrefix, byte kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        this.namePrefix = namePrefix;
        // Numbering begins at 1 for the first thread created.
        this.counter = new AtomicInteger(1);
        break;
      case 2:
        this.counter = Executors.defaultThreadFactory();
        this.namePrefix = namePrefix;
        break;
      default:
        this.namePrefix = namePrefix;
        this.counter = new AtomicInteger(1);
        break;
    }
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    String name;
    byte kind = this.kind;
    String namePrefix = this.namePrefix;
    Object counter = this.counter;
    switch (kind) {
      case 0:
        // getAndIncrement gives each thread a distinct number even when threads are created
        // concurrently; for prefix Load, the first name is AdWorker(Load) #1.
        int threadNumber = ((AtomicInteger) counter).getAndIncrement();
        // The length estimate only presizes the builder; the appended parts alone decide the name.
        name = new StringBuilder(StringSizes.estimateLength(12, String.valueOf(threadNumber).length(), namePrefix))
          .append("AdWorker(")
          .append(namePrefix)
          .append(") #")
          .append(threadNumber)
          .toString();
        return new Thread(runnable, name);
      case 1:
        int threadNumber2 = ((AtomicInteger) counter).getAndIncrement();
        name = new StringBuilder(StringSizes.estimateLength(12, String.valueOf(threadNumber2).length(), namePrefix))
          .append("AdWorker(")
          .append(namePrefix)
          .append(") #")
          .append(threadNumber2)
          .toString();
        return new Thread(runnable, name);
      default:
        RunnableWrapper runnable2 = new RunnableWrapper(runnable, (byte) 2);
        // The task is wrapped with RunnableWrapper kind 2 before the default factory builds the
        // thread, and the name is set afterwards so that it replaces the default name.
        Thread thread = ((ThreadFactory) counter).newThread(runnable2);
        thread.setName(namePrefix);
        return thread;
    }
  }
}
