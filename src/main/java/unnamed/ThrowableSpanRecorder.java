/*
 * Attaches to a Throwable a by9 snapshot of the current span chain, made of span names, extras and
 * a trace id. Both maps are weak, so entries go away once their throwables are collected.
 * seenThrowables stops any repeat work for a throwable whose chain was seen before, and
 * spansByThrowable lets a new throwable reuse the snapshot of a cause. Each map has its own lock,
 * and the snapshot is built outside both locks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Records the spans that were active when a {@link Throwable} was first seen.
 */
public abstract class ThrowableSpanRecorder {
  public static final WeakHashMap<Throwable, by9> spansByThrowable = new WeakHashMap<>();

  public static final WeakHashMap<Throwable, Boolean> seenThrowables = new WeakHashMap<>();

  public static void recordException(Throwable throwable) {
    Throwable seenCause;
    synchronized (seenThrowables) {
      seenCause = throwable;
      // The walk starts with the throwable itself, so calling again with the same throwable finds
      // it at once.
      while (seenCause != null) {
        if (seenThrowables.containsKey(seenCause)) {
          break;
        }
        seenCause = seenCause.getCause();
      }
      // The throwable is marked in every case; the value is true only when it, or one of its
      // causes, had been seen before.
      seenThrowables.put(throwable, seenCause != null);
    }

    if (seenCause != null) {
      return;
    }

    ng9 parentSpanContext = null;
    synchronized (spansByThrowable) {
      Throwable cause = throwable;
      while (cause != null) {
        if (spansByThrowable.containsKey(cause)) {
          break;
        }
        cause = cause.getCause();
      }

      // a cause already has recorded spans: share them
      if (cause != null) {
        spansByThrowable.put(
            throwable,
            (by9) spansByThrowable.get(cause));

        // A non-null marker only signals that the cause's snapshot was reused and that no fresh
        // one is needed.
        parentSpanContext =
            new ng9((byte) 21);
      }
    }

    if (parentSpanContext == null) {
      // The chain starts at the span from bz9.c().b and follows each span's a link; with no span,
      // nothing is recorded.
      yx9 rootSpan = bz9.c().b;
      if (rootSpan != null) {
        List<yx9> spansList = new ArrayList<>();
        yx9 span = rootSpan;
        while (span != null) {
          spansList.add(span);
          span = span.a;
        }
        // The trace id is taken from the first span collected, the one returned by bz9.c().b.
        UUID traceId = spansList.get(0).b;

        int extrasSize = spansList.size();
        vr1 listConstant = zr1.b;
        o45.g(extrasSize, "expectedSize");
        o45.g(extrasSize, "initialCapacity");
        Object[] extras = new Object[extrasSize];

        int namesSize = spansList.size();
        o45.g(namesSize, "expectedSize");
        o45.g(namesSize, "initialCapacity");
        Object[] spanNames = new Object[namesSize];

        int extrasCount = 0;
        int namesCount = 0;
        // Collects the name and the extras of every span, growing the arrays when needed
        for (yx9 s : (List<yx9>) yh0.K(spansList)) {
          String name = s.d;
          int namesNeeded = namesCount + 1;
          if (spanNames.length < namesNeeded) {
            spanNames = Arrays.copyOf(spanNames, es1.c(spanNames.length, namesNeeded));
          }
          spanNames[namesCount] = name;
          namesCount++;

          xz9 spanExtras = s.m();
          // null extras are rejected
          spanExtras.getClass();
          int extrasNeeded = extrasCount + 1;
          if (extras.length < extrasNeeded) {
            extras = Arrays.copyOf(extras, es1.c(extras.length, extrasNeeded));
          }
          extras[extrasCount] = spanExtras;
          extrasCount++;
        }

        synchronized (spansByThrowable) {
          // Only the first namesCount and extrasCount entries of each array are turned into tj3
          // lists.
          tj3 spanNamesList = zr1.h(namesCount, spanNames);
          if (spanNamesList == null) {
            throw new NullPointerException("Null spansNames");
          }
          tj3 extrasList = zr1.h(extrasCount, extras);
          if (extrasList == null) {
            throw new NullPointerException("Null extras");
          }
          spansByThrowable.put(
              throwable,
              new by9(
                  spanNamesList,
                  extrasList,
                  traceId));
        }
      }
    }
  }
}
