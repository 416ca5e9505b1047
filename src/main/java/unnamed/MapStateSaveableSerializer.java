/*
 * Encodes and decodes the saved map state with kotlinx.serialization. A static descriptor names
 * the elements, and childSerializers gives each of them a serializer in the same order.
 * deserialize reads elements in whatever order the decoder yields them. It stores each one in a
 * local slot and records it in a presence mask, then passes the mask and all slots to
 * MapStateSaveable's decoding constructor. serialize opens a structure, lets the class's generated
 * write method emit the fields, and closes it.
 */
package unnamed;

import com.galtevia.data.AppUpsellState;
import com.galtevia.map.data.MapStateSaveable;

import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of MapStateSaveable, in the form the serialization plugin gives it: fourteen nullable
 * elements in declaration order, and a bit per element in the mask handed to the decoding
 * constructor, which requires all of them.
 */
public final class MapStateSaveableSerializer implements GeneratedSerializer<MapStateSaveable> {
    /**
     * This field is textually above the static block, so it is initialised before that block
     * passes it to the descriptor.
     */
    public static final MapStateSaveableSerializer INSTANCE = new MapStateSaveableSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 14 must equal the number of addElement calls below and the length of the
        // childSerializers array.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galtevia.map.data.MapStateSaveable", INSTANCE, 14);
        // The order of these calls fixes each element's index in childSerializers and deserialize,
        // so inserting or reordering one shifts every later index and mask bit. The false argument
        // marks the element as not optional.
        serialDescriptor.addElement("overlayEnabled", false);
        serialDescriptor.addElement("activeParameterType", false);
        serialDescriptor.addElement("activeOverlayRenderMode", false);
        serialDescriptor.addElement("secondaryOverlayTypeMapping", false);
        serialDescriptor.addElement("activeWindIndicatorStyle", false);
        serialDescriptor.addElement("activeOverlayModel", false);
        serialDescriptor.addElement("markerOverlaysEnabled", false);
        serialDescriptor.addElement("activeMarkerOverlay", false);
        serialDescriptor.addElement("activeReportMarkerOverlayType", false);
        serialDescriptor.addElement("activeMapViewType", false);
        serialDescriptor.addElement("activeMapMenuShortcutOptions", false);
        serialDescriptor.addElement("enabledMarkerLayers", false);
        serialDescriptor.addElement("mapUpsellState", false);
        serialDescriptor.addElement("wasSecondaryOverlayTypeMappingMigrated", false);
        descriptor = serialDescriptor;
    }

    private MapStateSaveableSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Indices 3, 10, 11 and 12 take their serializers from the class's lazy array; the rest
        // use the built-in Boolean or String serializers. Every entry is wrapped with getNullable
        // so that null values can be encoded.
        Lazy[] children = MapStateSaveable._childSerializers$cp();
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) children[3].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) children[10].getValue()), BuiltinSerializersKt.getNullable((KSerializer) children[11].getValue()), BuiltinSerializersKt.getNullable((KSerializer) children[12].getValue()), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // The class has no type parameters, so the array is empty.
        return new KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public MapStateSaveable deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // The same lazy array supplies the composite elements here, so decoding uses the
        // serializers that childSerializers reports.
        Lazy[] children = MapStateSaveable._childSerializers$cp();
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Each slot starts as null, so an element the input omits stays null and its bit stays
        // unset.
        Boolean f0 = null;
        String f1 = null;
        String f2 = null;
        Map f3 = null;
        String f4 = null;
        String f5 = null;
        Boolean f6 = null;
        String f7 = null;
        String f8 = null;
        String f9 = null;
        Set f10 = null;
        Set f11 = null;
        AppUpsellState f12 = null;
        Boolean f13 = null;
        // Bit i is set when element i has been read. For example, reading only elements 0 and 13
        // gives 1 | 8192 = 8193.
        int mask = 0;
        while (true) {
            // Indices come from the input format, not in sequence, so elements can arrive in any
            // order or more than once.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // The slot's current value is passed as the previous value, so a repeated
                    // element is decoded with the earlier one available to the decoder.
                    f0 = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, f0);
                    mask |= 1;
                    break;
                case 1:
                    f1 = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, f1);
                    mask |= 2;
                    break;
                case 2:
                    f2 = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, f2);
                    mask |= 4;
                    break;
                case 3:
                    f3 = (Map) input.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) children[3].getValue(), f3);
                    mask |= 8;
                    break;
                case 4:
                    f4 = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, f4);
                    mask |= 16;
                    break;
                case 5:
                    f5 = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, f5);
                    mask |= 32;
                    break;
                case 6:
                    f6 = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, f6);
                    mask |= 64;
                    break;
                case 7:
                    f7 = (String) input.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, f7);
                    mask |= 128;
                    break;
                case 8:
                    f8 = (String) input.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, f8);
                    mask |= 256;
                    break;
                case 9:
                    f9 = (String) input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, f9);
                    mask |= 512;
                    break;
                case 10:
                    f10 = (Set) input.decodeNullableSerializableElement(serialDescriptor, 10, (KSerializer) children[10].getValue(), f10);
                    mask |= 1024;
                    break;
                case 11:
                    f11 = (Set) input.decodeNullableSerializableElement(serialDescriptor, 11, (KSerializer) children[11].getValue(), f11);
                    mask |= 2048;
                    break;
                case 12:
                    f12 = (AppUpsellState) input.decodeNullableSerializableElement(serialDescriptor, 12, (KSerializer) children[12].getValue(), f12);
                    mask |= 4096;
                    break;
                case 13:
                    f13 = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 13, BooleanSerializer.INSTANCE, f13);
                    mask |= 8192;
                    break;
                default:
                    // An index outside 0 to 13 stops decoding with an exception.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed only after the loop ends, and before the object is built.
        input.endStructure(serialDescriptor);
        // The arguments follow the element order, so f0 to f13 line up with indices 0 to 13 and
        // with the mask bits.
        return new MapStateSaveable(mask, f0, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13);
    }

    @Override
    public void serialize(Encoder encoder, MapStateSaveable value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // The output and the same descriptor are passed on, so the element indices used for
        // writing match the ones deserialize reads.
        MapStateSaveable.write$Self$app_release(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }
}
