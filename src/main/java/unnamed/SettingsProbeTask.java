/*
 * Runs one reflected static accessor and writes its result onto the editor held by
 * presenter.target. The byte type chooses how the return value is read and which setter receives
 * it. Types 0 to 4 keep the first non-null result in a static field shared by all instances, so
 * later runs reuse it without calling the accessor. Several types first write a placeholder, such
 * as -1, an empty id or state 3, so a known value is in place if the call throws. Boolean results
 * map to 2 for true and 1 for false throughout.
 */
package unnamed;

import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * Probe task that invokes its reflected accessor and stores the result on the
 * presenter's editor, selected by the {@code byte} {@link #type}.
 *
 * <p>Some results are cached in {@code static volatile} fields, each filled
 * once under its own {@code static final} lock object.</p>
 */
public final class SettingsProbeTask extends SettingsTask {

    /** Byte type routing this task to the appropriate handler in {@link #run()}. */
    public final byte type;

    /**
     * Passes name, nameAlternative and nom_flags through unchanged. The other constructor supplies
     * empty names and derives the flags from type.
     */
    public SettingsProbeTask(
            ProbeContext context,
            String name,
            String nameAlternative,
            ProbeTarget presenter,
            int innerType,
            int nom_flags,
            byte type
        ) {
        super(
            context,
            name,
            nameAlternative,
            presenter,
            innerType,
            nom_flags
        );
        this.type = type;
    }

    public SettingsProbeTask(ProbeContext context, ProbeTarget presenter, int innerType, byte type) {
        super(context, "", "", presenter, innerType, codeFor(type));
        this.type = type;
    }

    /**
     * Maps type to the code passed on as nom_flags. Types 0, 1 and 8, and any value outside 0 to
     * 13, get 0x2C.
     */
    private static int codeFor(byte type) {
        return switch (type) {
            case 2 -> 0x16;
            case 3 -> 0x01;
            case 4 -> 0x21;
            case 5 -> 0x59;
            case 6 -> 0x31;
            case 7 -> 0x05;
            case 9 -> 0x0C;
            case 10 -> 0x03;
            case 11 -> 0x49;
            case 12 -> 0x33;
            case 13 -> 0x30;
            default -> 0x2C;
        };
    }

    // --- Per-type cached values & locks ---
    public static volatile Long cachedMillis;
    /**
     * Each cache has its own lock, so filling one type's value never blocks another's.
     */
    public static final Object lockLong = new Object();

    public static volatile String cachedName;
    public static final Object lockName = new Object();

    public static volatile Long cachedTime;
    public static final Object lockTime = new Object();

    public static volatile String cachedId;
    public static final Object lockId = new Object();

    public static volatile Long cachedTimestamp;
    public static final Object lockTimestamp = new Object();

    /**
     * The inherited method is invoked with a null receiver, so the accessor must be static.
     * Reflection failures propagate as the declared exceptions.
     */
    @Override
    public void run() throws IllegalAccessException, InvocationTargetException {
        switch (type) {
            case 0: {
                // Double-checked filling: the volatile read skips the lock once the field is set,
                // and the second check inside the lock stops two threads from both calling the
                // accessor. A null result or an exception leaves the field null, so the next run
                // tries again.
                if (cachedMillis == null) {
                    synchronized (lockLong) {
                        if (cachedMillis == null) {
                            cachedMillis = (Long) method.invoke(null, (Object[]) null);
                        }
                    }
                }
                // These editor writes hold the presenter's monitor, so writes from tasks sharing
                // this presenter don't interleave.
                synchronized (presenter) {
                    long val = cachedMillis;
                    presenter.beginEdit();
                    ((SettingsEditor) presenter.target).setMillis(val);
                }
                break;
            }

            // default sits among the cases, but only type values no case lists reach it, such as
            // 13 or a negative byte. It reports through presenter.setState rather than the editor:
            // 3 before the call, then 2 or 1.
            default: {
                presenter.setState(3);
                boolean flag = (Boolean) method.invoke(null, new Object[]{probeContext.context});
                synchronized (presenter) {
                    if (flag) {
                        presenter.setState(2);
                    } else {
                        presenter.setState(1);
                    }
                }
                break;
            }

            // State 3 is written first and stays in place if the setting doesn't exist. Any other
            // failure inside the accessor is rethrown.
            case 6: {
                PresenterBase pres = presenter;
                pres.beginEdit();
                ((SettingsEditor) pres.target).setSettingState(3);
                try {
                    boolean val = (Boolean) method.invoke(null, new Object[]{probeContext.context});
                    int state = val ? 2 : 1;
                    pres.beginEdit();
                    ((SettingsEditor) pres.target).setSettingState(state);
                } catch (InvocationTargetException ex) {
                    // SettingNotFoundException can be wrapped in InvocationTargetException via reflection.
                    if (!(ex.getTargetException() instanceof Settings.SettingNotFoundException)) {
                        throw ex;
                    }
                }
                break;
            }

            // Unlike type 6, a failing accessor here leaves the flag state untouched, and the
            // exception propagates.
            case 8: {
                boolean flag = (Boolean) method.invoke(null, new Object[]{probeContext.context});
                int state = flag ? 2 : 1;
                presenter.beginEdit();
                ((SettingsEditor) presenter.target).setFlagState(state);
                break;
            }

            case 1: {
                if (cachedName == null) {
                    synchronized (lockName) {
                        if (cachedName == null) {
                            cachedName = (String) method.invoke(null, (Object[]) null);
                        }
                    }
                }
                synchronized (presenter) {
                    String val = cachedName;
                    presenter.beginEdit();
                    ((SettingsEditor) presenter.target).setName(val);
                }
                break;
            }

            // The string is fetched on every run; it is not cached.
            case 5: {
                String pkg = (String) method.invoke(null, (Object[]) null);
                synchronized (presenter) {
                    presenter.beginEdit();
                    ((SettingsEditor) presenter.target).setStringValue(pkg);
                }
                break;
            }

            case 2: {
                if (cachedTime == null) {
                    synchronized (lockTime) {
                        if (cachedTime == null) {
                            cachedTime = (Long) method.invoke(null, (Object[]) null);
                        }
                    }
                }
                synchronized (presenter) {
                    long val = cachedTime;
                    presenter.beginEdit();
                    ((SettingsEditor) presenter.target).setTime(val);
                }
                break;
            }

            case 7: {
                PresenterBase base = presenter;
                base.beginEdit();
                ((SettingsEditor) base.target).setRangeStart(-1L);
                base.beginEdit();
                ((SettingsEditor) base.target).setRangeEnd(-1L);

                // The -1 placeholders are written before the call, so a throwing accessor leaves
                // both ends at -1. values must hold at least three ints: start, end and length.
                int[] values = (int[]) method.invoke(null, new Object[]{probeContext.context});
                synchronized (base) {
                    long start = (long) values[0];
                    base.beginEdit();
                    ((SettingsEditor) base.target).setRangeStart(start);
                    long end = (long) values[1];
                    base.beginEdit();
                    ((SettingsEditor) base.target).setRangeEnd(end);
                    int length = values[2];
                    // Integer.MIN_VALUE marks a missing third value
                    if (length != Integer.MIN_VALUE) {
                        base.beginEdit();
                        ((SettingsEditor) base.target).setRangeLength(length);
                    }
                }
                break;
            }

            case 3: {
                PresenterBase base = presenter;
                base.beginEdit();
                ((SettingsEditor) base.target).setId("");
                // The id is cleared to "" first, so the editor shows an empty id until the cached
                // id has been written.
                if (cachedId == null) {
                    synchronized (lockId) {
                        if (cachedId == null) {
                            cachedId = (String) method.invoke(null, (Object[]) null);
                        }
                    }
                }
                synchronized (base) {
                    String val = cachedId;
                    base.beginEdit();
                    ((SettingsEditor) base.target).setId(val);
                }
                break;
            }

            case 4: {
                if (cachedTimestamp == null) {
                    synchronized (lockTimestamp) {
                        if (cachedTimestamp == null) {
                            cachedTimestamp = (Long) method.invoke(null, (Object[]) null);
                        }
                    }
                }
                synchronized (presenter) {
                    long val = cachedTimestamp;
                    presenter.beginEdit();
                    ((SettingsEditor) presenter.target).setTimestamp(val);
                }
                break;
            }

            case 10: {
                // Two longs decoded from the accessor's string, which also receives a config flag
                Boolean flag = (Boolean) RemoteConfig.instance
                    .flags
                    .get(Flags.PAIR_PROBE_FLAG);
                // The accessor receives both the context and the remote config flag.
                Object raw = method.invoke(null, new Object[]{probeContext.context, flag});
                HashMap map = ResourceUtils.decodeMap((String) raw);

                long x;
                long y;
                // decodeMap is read with the Integer keys 0 and 1. A null map makes both values
                // -1.
                if (map != null) {
                    x = (Long) map.get(0);
                    y = (Long) map.get(1);
                } else {
                    x = -1L;
                    y = -1L;
                }
                synchronized (presenter) {
                    presenter.beginEdit();
                    ((SettingsEditor) presenter.target).setFirstPairValue(x);
                    presenter.beginEdit();
                    ((SettingsEditor) presenter.target).setSecondPairValue(y);
                }
                break;
            }

            case 12: {
                // In this case the accessor call itself also runs under the presenter's monitor.
                synchronized (presenter) {
                    String raw = (String) method.invoke(null, (Object[]) null);
                    LongPairRecord holder = new LongPairRecord((byte) 0x18);
                    HashMap m = ResourceUtils.decodeMap(raw);
                    // Without a decoded map, startTime and endTime keep whatever values
                    // LongPairRecord gives them.
                    if (m != null) {
                        holder.startTime = (Long) m.get(0);
                        holder.endTime = (Long) m.get(1);
                    }
                    long x = holder.startTime;
                    presenter.beginEdit();
                    ((SettingsEditor) presenter.target).setStartTime(x);
                    long y = holder.endTime;
                    presenter.beginEdit();
                    ((SettingsEditor) presenter.target).setEndTime(y);
                }
                break;
            }

            // -1 marks the value until the accessor returns; if the accessor throws, -1 remains.
            case 9: {
                presenter.beginEdit();
                ((SettingsEditor) presenter.target).setLongValue(-1L);
                long val = (Long) method.invoke(null, new Object[]{probeContext.context});
                presenter.beginEdit();
                ((SettingsEditor) presenter.target).setLongValue(val);
                break;
            }

            case 11: {
                PresenterBase base = presenter;
                // Any InvocationTargetException here, whatever its cause, becomes check state 3
                // and is not rethrown.
                try {
                    boolean val = (Boolean) method
                        .invoke(null, new Object[]{probeContext.context});
                    int state = val ? 2 : 1;
                    base.beginEdit();
                    ((SettingsEditor) base.target).setCheckState(state);
                } catch (InvocationTargetException ex) {
                    base.beginEdit();
                    ((SettingsEditor) base.target).setCheckState(3);
                }
                break;
            }
        }
    }
}
