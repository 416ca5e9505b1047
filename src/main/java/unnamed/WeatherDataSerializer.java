/*
 * Encodes and decodes WeatherData with kotlinx.serialization as a structure of 15 indexed
 * elements, whose names and optional flags are fixed by the static descriptor. childSerializers,
 * deserialize and serialize all use the same index order. Index 0 is the required date as a long,
 * 1 to 12 are nullable floats and ints, 13 is the precipitation type with a serializer taken
 * lazily from WeatherData.CHILD_SERIALIZERS, and 14 is the nullable tide. Decoding collects
 * whatever elements the format supplies into locals, records each seen index as a bit in a mask,
 * and builds WeatherData from the mask and the values. Encoding always writes the date and skips
 * any other element that holds its default, unless the encoder asks for defaults.
 */
package unnamed;

public final class WeatherDataSerializer implements GeneratedSerializer {

    /**
     * Built once in the static block and returned by getDescriptor, so every encode and decode
     * uses this same object.
     */
    private static final SerialDescriptor descriptor;

    /**
     * Declared before the static block so it is already set when passed to the descriptor there,
     * because static initializers run in source order; moving it below the block would pass null.
     */
    public static final WeatherDataSerializer INSTANCE = new WeatherDataSerializer();

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerialzers = WeatherData.CHILD_SERIALIZERS;
        return new KSerializer[]{
                LongSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                (KSerializer) childSerialzers[13].getValue(),
                BuiltinSerializersKt.getNullable(TideSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor1 = this.getDescriptor();
        // Elements arrive in whatever order the format yields them, so the loop keeps asking for
        // the next index until decodeElementIndex returns -1.
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor1);
        Lazy[] childSerialzers = WeatherData.CHILD_SERIALIZERS;
        boolean decoding = true;
        // This mask records which elements were decoded: index n sets bit 1 << n, so decoding only
        // dateUTC and windSpeed gives 1 | 2 = 3. An element that never appears keeps the initial
        // value below (0 or null) and leaves its bit clear.
        int input = 0;
        long dateUTC = 0;
        Float windSpeed = null;
        Float windGusts = null;
        Integer windDirection = null;
        Float airtemperature = null;
        Float feelsLIkeTemperature = null;
        Float airPressure = null;
        Float waveHeight = null;
        Integer waveDirection = null;
        Float wavePeriod = null;
        Float precipitation = null;
        Integer cloudCover = null;
        Integer relativeHumidity = null;
        PrecipitationType precipitationType = null;
        Tide tide = null;
        while (decoding) {
            int decoderIndex = compositeDecoder.decodeElementIndex(descriptor1);
            switch (decoderIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    input |= 1;
                    dateUTC = compositeDecoder.decodeLongElement(descriptor1, 0);
                    break;

                case 1:

                    input |= 2;
                    // The current value is passed as the previous value, which the library can use
                    // if the same element appears twice. descriptor here is the same object as
                    // descriptor1.
                    windSpeed = (Float) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, windSpeed);
                    break;

                case 2:

                    input |= 4;
                    windGusts = (Float) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, FloatSerializer.INSTANCE, windGusts);
                    break;

                case 3:

                    input |= 8;
                    windDirection = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, windDirection);
                    break;

                case 4:

                    input |= 16;
                    airtemperature = (Float) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, FloatSerializer.INSTANCE, airtemperature);
                    break;


                case 5:

                    input |= 32;
                    feelsLIkeTemperature = (Float) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, FloatSerializer.INSTANCE, feelsLIkeTemperature);
                    break;

                case 6:

                    input |= 64;
                    airPressure = (Float) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, FloatSerializer.INSTANCE, airPressure);
                    break;

                case 7:

                    input |= 128;
                    waveHeight = (Float) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, FloatSerializer.INSTANCE, waveHeight);
                    break;

                case 8:

                    input |= 256;
                    waveDirection = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, waveDirection);
                    break;

                case 9:

                    input |= 512;
                    wavePeriod = (Float) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, FloatSerializer.INSTANCE, wavePeriod);
                    break;

                case 10:

                    input |= 1024;
                    precipitation = (Float) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, FloatSerializer.INSTANCE, precipitation);
                    break;


                case 11:

                    input |= 2048;
                    cloudCover = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, cloudCover);
                    break;


                case 12:

                    input |= 4096;
                    relativeHumidity = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, relativeHumidity);
                    break;

                case 13:

                    input |= 8192;
                    // Element 13 uses the non-nullable decode call together with the lazily
                    // resolved serializer from the shared array.
                    precipitationType = (PrecipitationType) compositeDecoder.decodeSerializableElement(descriptor, 13, (KSerializer) childSerialzers[13].getValue(), precipitationType);
                    break;

                case 14:

                    input |= 16384;
                    tide = (Tide) compositeDecoder.decodeNullableSerializableElement(descriptor, 14, TideSerializer.INSTANCE, tide);
                    break;

                default:
                    // Any index outside 0 to 14 aborts decoding with UnknownFieldException, before
                    // endStructure is reached.
                    throw new UnknownFieldException(decoderIndex);
            }
        }


        // endStructure runs only after the loop has seen -1, and before the object is built.
        compositeDecoder.endStructure(descriptor1);
        // The seen-element mask is passed first, ahead of all fifteen values in index order, so
        // the constructor receives which fields were actually present.
        return new WeatherData(input, dateUTC, windSpeed, windGusts, windDirection, airtemperature, feelsLIkeTemperature, airPressure, waveHeight, waveDirection, wavePeriod, precipitation, cloudCover, relativeHumidity, precipitationType, tide);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WeatherData self = (WeatherData) value;
        Tide tide = self.tide;
        PrecipitationType type = self.precipitationType;
        Integer relativeHumidity = self.relativeHumidity;
        Integer cloudCover = self.cloudCover;
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] childSerialzers = WeatherData.CHILD_SERIALIZERS;
        long dateUTC = self.dateUtc;
        Float precipitation = self.precipitation;
        Float wavePeriod = self.wavePeriod;
        Integer waveDirection = self.waveDirection;
        Float waveHeight = self.waveHeight;
        Float airPressure = self.airPressure;
        Float feelsLikeTemperature = self.feelsLikeTemperature;
        Float airTemperature = self.airTemperature;
        Integer windDirection = self.windDirection;
        Float windGusts = self.windGusts;
        Float windSpeed = self.windSpeed;
        SerialDescriptor serialDescriptor = descriptor;
        // dateUTC is written unconditionally, matching its non-optional flag in the descriptor.
        compositeEncoder.encodeLongElement(descriptor, 0, dateUTC);
        // Each optional element is written only if the encoder asks for defaults or the value
        // differs from its default, which is null here. With defaults off and only airTemperature
        // set to 12.5, the output holds dateUTC and airTemperature alone.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || windSpeed != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, FloatSerializer.INSTANCE, windSpeed);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || windGusts != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, FloatSerializer.INSTANCE, windGusts);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || windDirection != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, windDirection);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || airTemperature != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, FloatSerializer.INSTANCE, airTemperature);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || feelsLikeTemperature != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, FloatSerializer.INSTANCE, feelsLikeTemperature);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || airPressure != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, FloatSerializer.INSTANCE, airPressure);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || waveHeight != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, FloatSerializer.INSTANCE, waveHeight);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || waveDirection != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, waveDirection);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || wavePeriod != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, FloatSerializer.INSTANCE, wavePeriod);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || precipitation != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, FloatSerializer.INSTANCE, precipitation);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || cloudCover != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, IntSerializer.INSTANCE, cloudCover);
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || relativeHumidity != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, relativeHumidity);
        }
        // The precipitation type is skipped while it still holds its default value
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || type != PrecipitationType.UNKNOWN) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 13, (KSerializer) childSerialzers[13].getValue(), type);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || tide != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, TideSerializer.INSTANCE, tide);
        }
        // This must pair with beginStructure, after every element that is going to be written has
        // been written.
        compositeEncoder.endStructure(descriptor);
    }

    /**
     * The descriptor is built around the shared INSTANCE rather than any instance made through
     * this constructor.
     */
    public WeatherDataSerializer() {
    }

    static {
        // The serial name comes with an element count of 15, which must equal the number of
        // addElement calls and the highest index plus one.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galtevia.data.WeatherData", INSTANCE, 15);
        // The boolean marks an element as optional, and dateUTC is the only required element.
        // These names are the keys in encoded form, so "dateUTC" here differs in case from the
        // dateUtc property it comes from.
        pluginDescriptor.addElement("dateUTC", false);
        pluginDescriptor.addElement("windSpeed", true);
        pluginDescriptor.addElement("windGusts", true);
        pluginDescriptor.addElement("windDirection", true);
        pluginDescriptor.addElement("airTemperature", true);
        pluginDescriptor.addElement("feelsLikeTemperature", true);
        pluginDescriptor.addElement("airPressure", true);
        pluginDescriptor.addElement("waveHeight", true);
        pluginDescriptor.addElement("waveDirection", true);
        pluginDescriptor.addElement("wavePeriod", true);
        pluginDescriptor.addElement("precipitation", true);
        pluginDescriptor.addElement("cloudCover", true);
        pluginDescriptor.addElement("relativeHumidity", true);
        pluginDescriptor.addElement("precipitationType", true);
        pluginDescriptor.addElement("tide", true);
        descriptor = (SerialDescriptor) pluginDescriptor;
    }
}
