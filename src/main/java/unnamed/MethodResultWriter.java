/*
 * Calls a reflected method and writes what it returns into the message held by a ReportBuilder,
 * with `mode` choosing how. Mode 0 treats the result as one Long shared by every instance: it is
 * fetched at most once under `lock` and then copied into each builder. Any other mode first writes
 * placeholder label, number and detail, then replaces them with the three-element array the method
 * returns. Each builder write happens inside `synchronized (parcel)`, and any failure is rethrown
 * unchecked.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodResultWriter extends ReflectiveWriter {
    /**
     * Shared by all instances and filled only by mode 0; volatile so that the unlocked null check
     * sees a value published by another thread.
     */
    public static volatile Long cachedValue;
    public final byte mode;
    public static final Object lock;

    public MethodResultWriter(final String className, final String methodName, final ReportBuilder parcelLogger, final TaskRunner mainTheader, final FailureReporter exceptionHandler, byte mode) {
        super(className, methodName, parcelLogger, mainTheader, exceptionHandler);
        this.mode = mode;
    }

    @Override
    public final void invokeAndWrite(final Method method, final ReportBuilder parcel) {
        try {
            switch (mode) {
                case 0:
                    // Double-checked locking: the outer check skips the lock once a value exists,
                    // and the inner check stops two threads that both saw null from invoking the
                    // method twice.
                    if (MethodResultWriter.cachedValue == null) {
                        synchronized (MethodResultWriter.lock) {
                            if (MethodResultWriter.cachedValue == null) {
                                final Long cachedValue = (Long) method.invoke("", null);
                                if (cachedValue == null) {
                                    throw null;
                                }
                                MethodResultWriter.cachedValue = cachedValue;
                            }
                        }
                    }
                    // If the cached value is still null here, the builder is left unchanged.
                    synchronized (parcel) {
                        if (MethodResultWriter.cachedValue != null) {
                            final long value = MethodResultWriter.cachedValue;
                            parcel.copyOnWrite();
                            ((ReportMessage) parcel.instance).setLongValue(value);
                        }
                    }
                    return;
                // The placeholders are written and released before the reflective call, so other
                // users of the builder can see them while the method runs.
                default:
                    synchronized (parcel) {
                        parcel.copyOnWrite();
                        ((ReportMessage) parcel.instance).setLabel("E");
                        parcel.copyOnWrite();
                        ((ReportMessage) parcel.instance).setNumber(0L);
                        parcel.copyOnWrite();
                        ((ReportMessage) parcel.instance).setDetail("D");
                    }

                    final Object[] array = (Object[]) method.invoke("", null);
                    // Dereferencing the array throws NullPointerException on a null result before
                    // the builder is touched a second time.
                    array.getClass();
                    synchronized (parcel) {
                        final String label = (String) array[0];
                        parcel.copyOnWrite();
                        ((ReportMessage) parcel.instance).setLabel(label);
                        final Long l = (Long) array[1];
                        parcel.copyOnWrite();
                        ((ReportMessage) parcel.instance).setNumber((long) l);
                        final String detail = (String) array[2];
                        parcel.copyOnWrite();
                        ((ReportMessage) parcel.instance).setDetail(detail);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // The generic rethrow lets checked reflection exceptions pass out of this method
            // unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    // rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        lock = new Object();
    }
}
