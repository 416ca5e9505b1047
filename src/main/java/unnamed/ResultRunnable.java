/*
 * Reads one config value for the current app id and hands it to a waiting thread through a shared
 * AtomicReference. The type byte picks the value: 0 reads a numeric flag, 1 a string flag, and any
 * other value a secondary numeric flag. Each branch sets the reference and calls notify while
 * holding the reference's monitor. Because notify sits in finally, a waiter is woken even when
 * reading throws, and the exception still leaves run.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultRunnable implements Runnable {
    public final byte type;
    public final AtomicReference reference;
    public final AnalyticsService source;

    /**
     * All three branches do the same thing: a null source throws NullPointerException here, while
     * reference is stored without a check.
     */
    public ResultRunnable(AnalyticsService source, AtomicReference reference, byte type) {
        this.type = type;
        switch(type) {
            case 1:
                this.reference = reference;
                Objects.requireNonNull(source);
                this.source = source;
                return;
            case 2:
                this.reference = reference;
                Objects.requireNonNull(source);
                this.source = source;
                return;
            default:
                this.reference = reference;
                Objects.requireNonNull(source);
                this.source = source;
        }
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                synchronized(this.reference) {
                    try {
                        // source.host must be a MeasurementRuntime, or the cast throws before
                        // anything is set.
                        MeasurementRuntime runtime = (MeasurementRuntime) this.source.host;
                        this.reference.set(runtime.config.readFlag(runtime.getAppInfo().getAppId(), ConfigFlags.NUMERIC_FLAG));
                    } finally {
                        this.reference.notify();
                    }

                    return;
                }
            case 1:
                synchronized(this.reference) {
                    try {
                        MeasurementRuntime runtime = (MeasurementRuntime) this.source.host;
                        AppConfig config = runtime.config;
                        String appId = runtime.getAppInfo().getAppId();
                        ConfigValue flag = ConfigFlags.STRING_FLAG;
                        // A null or empty app id skips the store and passes null to flag.get.
                        // Otherwise the stored value for this app id and the flag's key is what
                        // flag.get receives.
                        if (TextUtils.isEmpty(appId)) {
                            this.reference.set((String) flag.get(null));
                        } else {
                            this.reference.set((String) flag.get(config.store.getValue(appId, flag.key)));
                        }
                    } finally {
                        this.reference.notify();
                    }

                    return;
                }
            default:
                // Also taken for type 2, since only 0 and 1 have their own cases in run.
                synchronized(this.reference) {
                    try {
                        MeasurementRuntime runtime = (MeasurementRuntime) this.source.host;
                        this.reference.set(runtime.config.readSecondaryFlag(runtime.getAppInfo().getAppId(), ConfigFlags.SECONDARY_NUMERIC_FLAG));
                    } finally {
                        this.reference.notify();
                    }

                }
        }
    }
}
