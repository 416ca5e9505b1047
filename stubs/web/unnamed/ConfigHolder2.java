/*
 * Stand-in for the ads SDK's holder of its flag values (play-services-ads is not served): one
 * holder, reached under the names its callers use (instance, INSTANCE, remote, e), whose readers
 * (flags, config, registry, flagStore, c) all read FlagConfig: a flag's set value, else its
 * default.
 */
package unnamed;

import com.google.android.gms.ads.internal.AdFlags;
import com.google.android.gms.ads.internal.FlagConfig;

public final class ConfigHolder2 {
    public static final ConfigHolder2 instance = new ConfigHolder2();
    public static final ConfigHolder2 INSTANCE = instance;
    public static final ConfigHolder2 remote = instance;
    public static final ConfigHolder2 e = instance;

    public final FlagReader flags = new FlagReader();
    public final FlagReader config = flags;
    public final FlagReader registry = flags;
    public final FlagReader flagStore = flags;
    public final FlagReader c = flags;

    private ConfigHolder2() {
    }

    public static final class FlagReader {
        public Object get(Object flag) {
            return FlagConfig.instance.values.get((AdFlags.Flag) flag);
        }

        public Object read(Object flag) {
            return get(flag);
        }

        public Object getValue(Object flag) {
            return get(flag);
        }

        public Object a(Object flag) {
            return get(flag);
        }
    }
}
