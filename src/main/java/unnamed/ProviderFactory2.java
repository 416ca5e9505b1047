/*
 * Provider whose zzb builds one kind of object chosen by the type byte fixed at construction. Each
 * branch casts the wrapped factory to the type it needs, takes the factory's product and usually
 * wraps it in a new object. Codes 0 to 28 have their own branches, and any other value falls to
 * the default, which builds a wp7 from yu6.a and a Context.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class ProviderFactory2 implements n59 {
    public final byte type;
    public final r59 factory;

    /**
     * factory must be of the class that type's branch casts to, or zzb throws ClassCastException.
     */
    public ProviderFactory2(r59 factory, byte type) {
        this.type = type;
        this.factory = factory;
    }

    @Override
    public final Object zzb() {
        switch (type) {
            case 0:
                return new yf6(((jz6) factory).a());
            // Codes 1, 2, 6 and 10 all build j17 from the same hz6 product and differ only in the
            // trailing byte: 0, 1, 2 or 3.
            case 1:
                return new j17(((hz6) factory).zzb(), (byte) 0);
            case 2:
                return new j17(((hz6) factory).zzb(), (byte) 1);
            case 3:
                return new k17((ki7) factory.zzb(), (byte) 0);
            case 4:
                return new m17((ki7) factory.zzb(), (byte) 0);
            case 5:
                return new o17(((jz6) factory).a());
            case 6:
                return new j17(((hz6) factory).zzb(), (byte) 2);
            case 7:
                return new m17((do0) factory.zzb(), (byte) 1);
            case 8:
                return new l17((dv7) factory.zzb(), (byte) 1);
            case 9: {
                // Wraps the x07's inner provider with ProviderHolder.wrap and takes the nt6 from
                // its m59 value. That nt6 is nested in zn6 with hk0.a and then wrapped in m17.
                final nt6 config = (nt6) ((m59) ProviderHolder.wrap(((x07) factory).a.a()).value).zzb();
                final hk0 base = hk0.a;
                return new m17(new zn6(base, config, (byte) 1), (byte) 2);
            }
            case 10:
                return new j17(((hz6) factory).zzb(), (byte) 3);
            case 11:
                return new k17((ki7) factory.zzb(), (byte) 1);
            case 12: {
                final wl6 value = ((gm6) factory.zzb()).a;
                return new jm6(value);
            }
            case 13: {
                final o87 config = (o87) ((g47) factory).a.c;
                final m37 wrapped = new m37(config, (byte) 0);
                return new z97(wrapped, yu6.h);
            }
            case 14:
                return new z97((xi7) factory.zzb(), yu6.h);
            case 15:
                // Codes 15 and 16 build the same z97 from a d67 product and yu6.h.
                return new z97((d67) factory.zzb(), yu6.h);
            case 16:
                return new z97((d67) factory.zzb(), yu6.h);
            case 17:
                // Code 17 returns the factory's product itself, with no wrapper.
                return ((j37) factory).zzb();
            case 18: {
                final cs4 info = ((tz6) factory).a();
                final bq9 registry = ls9.B.c;
                // Each call gets a fresh random UUID string and a new empty JSONObject, together
                // with the cs4 from the factory.
                return new eb6(UUID.randomUUID().toString(), info, "native", new JSONObject(), true);
            }
            case 19: {
                final String packageName = ((jz6) factory).a().getPackageName();
                r0a.b(packageName);
                // Code 19 returns the package name String directly rather than a wrapping object.
                return packageName;
            }
            case 20: {
                final Context context = ((jz6) factory).a();
                final xu6 executor = yu6.a;
                r0a.b(executor);
                return new jj7(context, executor, (byte) 1);
            }
            case 21:
                return createSession();
            case 22:
                return new iq3(((vz6) factory).zzb(), (byte) 22);
            case 23:
                return new nk7(((jz6) factory).a());
            case 24:
                return new kl7(((jz6) factory).a());
            case 25:
                return new of0(((jz6) factory).a());
            case 26:
                return new eo7((lf7) factory.zzb());
            case 27:
                return new so7((sg7) factory.zzb());
            case 28:
                return new gp7((Set) factory.zzb(), (byte) 1);
            // Every byte outside 0 to 28, negative values included, lands here.
            default: {
                final xu6 executor = yu6.a;
                r0a.b(executor);
                final Context context = ((jz6) factory).a();
                return new wp7(executor, context, (byte) 0);
            }
        }
    }

    /**
     * Builds a pj7 with h set to 1. Its f is a pc6 made from the context and ls9.B.s.p(), and it
     * receives the same session in two argument positions.
     */
    public pj7 createSession() {
        final Context context = ((jz6)factory).a();
        final pj7 session = new pj7();
        session.h = 1;
        session.f = new pc6(context, ls9.B.s.p(), session, session, (byte) 2);
        return session;
    }
}
