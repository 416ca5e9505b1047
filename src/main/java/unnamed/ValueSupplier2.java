package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PathMeasure;

import androidx.compose.ui.graphics.AndroidPathMeasure_androidKt;

import com.galtevia.data.entitlement.PlayStoreEntitlement;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.map.data.MapStateSaveable;
import com.galtevia.data.AppUpsellState;
import com.galtevia.data.GalteviaProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModuleBuilder;
import kotlin.jvm.internal.Reflection;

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
    public ValueSupplier2(ObjectSerializer serializer) {
        this.kind = 20;
    }

    public ValueSupplier2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit defaultResult = Unit.INSTANCE;
        switch (b) {
            case 0:
                // A shrunk class's default (its companion read, then a shared static of the merged
                // statics class) that nothing here identifies: no default, as kind 25.
                return null;
            case 1:
                // Kind 1 never yields a value. Invoking it always throws, so it only fits as the
                // default when no owner was provided.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 2:
                return Boolean.TRUE;
            case 3:
                return defaultResult;
            case 4:
                MapStateSaveableCompanion companion = MapStateSaveable.Companion;
                StringSerializer element = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(element, new ArrayListSerializer(element));
            case 5:
                MapStateSaveableCompanion companion2 = MapStateSaveable.Companion;
                return new LinkedHashSetSerializer(StringSerializer.INSTANCE);
            // Kinds 5 and 6 build the same decoder, and kinds 9 and 28 return the same value.
            case 6:
                MapStateSaveableCompanion companion3 = MapStateSaveable.Companion;
                return new LinkedHashSetSerializer(StringSerializer.INSTANCE);
            case 7:
                MapStateSaveableCompanion companion4 = MapStateSaveable.Companion;
                AppUpsellState[] values = AppUpsellState.values();
                return new EnumSerializer("com.galtevia.map.AppUpsellState", values);
            case 8:
            // Kinds 8, 18 and 19 give kotlinx's defaults reading leniently (unknown keys skipped): the
            // Json the app's preference store reads stored JSON with.
            case 18:
            case 19:
                return PreferenceStore.JsonHolder.JSON;
            case 9:
                return Json.Default;
            case 10:
                return Boolean.FALSE;
            case 11:
                // A shrunk class's shared default instance that nothing here identifies: none.
                return null;
            case 12:
                // A fresh instance of a shrunk class that nothing here identifies: none.
                return null;
            case 13:
                // A serializers module with one contextual serializer; its class is a shrunk one
                // that nothing here identifies, so the module registers none.
                SerializersModuleBuilder registry = new SerializersModuleBuilder();
                return registry.build();
            case 14:
            // Kinds 14 to 16 give the same default result as kind 3.
            case 15:
            case 16:
                return defaultResult;
            case 17:
                // A scope that is cancelled from the start (the context of a cancelled scope runs nothing).
                kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
                kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
                return scope;
            case 20:
                // kotlin.Unit's object descriptor, without annotations
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
            case 21:
                // A static factory of the overlay view's (OverlayParameterView.kt) companion, which
                // the view does not have (nothing constructs this kind): none.
                return null;
            case 22:
                Paint paint = new Paint();
                // setAlpha runs after setColor, so it replaces that color's own alpha with 128,
                // about half opacity.
                paint.setColor(-16711681);
                paint.setAlpha(128);
                return paint;
            case 23:
                // A fresh instance of a shrunk class that nothing here identifies: none.
                return null;
            case 24:
                return AndroidPathMeasure_androidKt.PathMeasure();
            case 25:
                return null;
            case 26:
                PlayStoreEntitlementCompanion entitlementCompanion = PlayStoreEntitlement.Companion;
                return new EnumSerializer("com.galtevia.data.GalteviaProduct", GalteviaProduct.values());
            case 27:
                SerializerProvider2 entitlementsCompanion = PlayStoreEntitlements.Companion;
                return new ArrayListSerializer(PlayStoreEntitlementSerializer.INSTANCE);
            case 28:
                return Json.Default;
            default:
                // Any kind not listed, including negative ones, gives 20 scaled by the system
                // display density. For example, a density of 2.0 gives 40.0.
                return Float.valueOf(Resources.getSystem().getDisplayMetrics().density * 20.0f);
        }
    }
}
