package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PathMeasure;

import com.galtevia.data.entitlement.PlayStoreEntitlement;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.map.data.MapStateSaveable;
import com.galtevia.map.overlay.OverlayParameterView;
import com.galtevia.data.GalteviaProduct;

import kotlin.jvm.functions.Function0;

/**
 * Each kind is a separate factory. Kinds that build with new return a fresh object on every call,
 * while the others hand back one fixed shared value.
 */
public final class ValueSupplier2 implements Function0 {
    public final byte kind;

    /**
     * The argument is not read. This constructor always selects kind 20, the "kotlin.Unit"
     * descriptor.
     */
    public ValueSupplier2(uw2 serializer) {
        this.kind = 20;
    }

    public ValueSupplier2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ho4 defaultResult = ho4.a;
        switch (b) {
            case 0:
                lu0 value = ua2.a;
                return NorteVioFunctions.X;
            case 1:
                // Kind 1 never yields a value. Invoking it always throws, so it only fits as the
                // default when no owner was provided.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 2:
                return Boolean.TRUE;
            case 3:
                return defaultResult;
            case 4:
                pg2 companion = MapStateSaveable.Companion;
                q84 element = q84.a;
                return new g82(new ListDecoder(element, (byte) 0));
            case 5:
                pg2 companion2 = MapStateSaveable.Companion;
                return new ListDecoder(q84.a, (byte) 1);
            // Kinds 5 and 6 build the same decoder, and kinds 9 and 28 return the same value.
            case 6:
                pg2 companion3 = MapStateSaveable.Companion;
                return new ListDecoder(q84.a, (byte) 1);
            case 7:
                pg2 companion4 = MapStateSaveable.Companion;
                MapMode[] values = MapMode.values();
                return new jy0("com.galtevia.map.AppUpsellState", values);
            case 8:
                return TypefaceLoader.f(new vc2((byte) 1));
            case 9:
                return vy1.d;
            case 10:
                return Boolean.FALSE;
            case 11:
                return PaddingInfo.a;
            case 12:
                return new hr3();
            case 13:
                vt1 registry = new vt1();
                vc2 factory = new vc2((byte) 5);
                registry.a(ij3.a(gr3.class), factory);
                return registry.b();
            case 14:
            // Kinds 14 to 16 give the same default result as kind 3.
            case 15:
            case 16:
                return defaultResult;
            case 17:
                od0 scope = g96.a(rw0.a);
                g96.g(scope, null);
                return scope;
            case 18:
                return TypefaceLoader.f(new vc2((byte) 24));
            case 19:
                return TypefaceLoader.f(new vc2((byte) 23));
            case 20:
                b94 structureKind = b94.U;
                px3[] typeParameters = new px3[0];
                if (StringUtils.V0("kotlin.Unit")) {
                    Logger3.l("Blank serial names are prohibited");
                    return null;
                }
                if (structureKind != b94.R) {
                    c20 builder = new c20("kotlin.Unit");
                    return new rx3("kotlin.Unit", structureKind, builder.b.size(), mk.s0(typeParameters), builder);
                }
                Logger3.l("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                return null;
            case 21:
                return OverlayParameterView.a();
            case 22:
                int i = OverlayParameterView.Q;
                Paint paint = new Paint();
                // setAlpha runs after setColor, so it replaces that color's own alpha with 128,
                // about half opacity.
                paint.setColor(-16711681);
                paint.setAlpha(128);
                return paint;
            case 23:
                return new j33();
            case 24:
                return new ub(new PathMeasure());
            case 25:
                return null;
            case 26:
                u83 entitlementCompanion = PlayStoreEntitlement.Companion;
                return new jy0("com.galtevia.data.GalteviaProduct", GalteviaProduct.values());
            case 27:
                w83 entitlementsCompanion = PlayStoreEntitlements.Companion;
                return new ListDecoder(t83.a, (byte) 0);
            case 28:
                return vy1.d;
            default:
                // Any kind not listed, including negative ones, gives 20 scaled by the system
                // display density. For example, a density of 2.0 gives 40.0.
                return Float.valueOf(Resources.getSystem().getDisplayMetrics().density * 20.0f);
        }
    }
}
