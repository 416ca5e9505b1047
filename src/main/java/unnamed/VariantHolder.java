/*
 * One class implements many single-method interfaces, and its shared instances are told apart by
 * the kind byte. Only wrapPrimitive and getFlagValue read kind; the other methods behave the same
 * for every instance. The methods cover JSON wrapping, building and serializing KMS AEAD key data,
 * choosing an AEAD primitive by key class, module version selection, a video-end notification, and
 * reading configuration flags.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;

import org.json.JSONObject;

public final class VariantHolder implements JsonObjectParser, FlagProvider, ResultConsumer, InstanceProvider,
        ModuleVersionSelector, KeyDataSerializer, PrimitiveFactory, PrimitiveAdapter, ParametersSerializer,
        KeyFormatSerializer {
    /**
     * Chooses the branch taken by wrapPrimitive and getFlagValue, and is set once for each
     * instance.
     */
    public final byte kind;
    /**
     * Shared instances for callers to use. A kind value without its own case in a switch falls to
     * that switch's default branch.
     */
    public static final VariantHolder KIND_ZERO = new VariantHolder((byte) 0);
    public static final VariantHolder KIND_ONE = new VariantHolder((byte) 1);
    public static final VariantHolder KIND_TWO = new VariantHolder((byte) 2);
    public static final VariantHolder KIND_THREE = new VariantHolder((byte) 3);
    public static final VariantHolder KIND_FIVE = new VariantHolder((byte) 5);
    public static final VariantHolder KIND_SIX = new VariantHolder((byte) 6);
    public static final VariantHolder KIND_SEVEN = new VariantHolder((byte) 7);
    public static final VariantHolder KIND_EIGHT = new VariantHolder((byte) 8);
    public static final VariantHolder KIND_NINE = new VariantHolder((byte) 9);
    public static final VariantHolder KIND_TEN = new VariantHolder((byte) 10);
    public static final VariantHolder KIND_ELEVEN = new VariantHolder((byte) 11);
    public static final VariantHolder KIND_TWELVE = new VariantHolder((byte) 12);
    public static final VariantHolder KIND_FOURTEEN = new VariantHolder((byte) 14);
    public static final VariantHolder KIND_FIFTEEN = new VariantHolder((byte) 15);
    public static final VariantHolder KIND_SIXTEEN = new VariantHolder((byte) 16);
    public static final VariantHolder KIND_SEVENTEEN = new VariantHolder((byte) 17);
    public static final VariantHolder KIND_EIGHTEEN = new VariantHolder((byte) 18);
    public static final VariantHolder KIND_NINETEEN = new VariantHolder((byte) 19);
    public static final VariantHolder KIND_TWENTY_TWO = new VariantHolder((byte) 22);
    public static final VariantHolder KIND_TWENTY_THREE = new VariantHolder((byte) 23);
    public static final VariantHolder KIND_TWENTY_SIX = new VariantHolder((byte) 26);
    public static final VariantHolder KIND_TWENTY_SEVEN = new VariantHolder((byte) 27);
    public static final VariantHolder KIND_TWENTY_EIGHT = new VariantHolder((byte) 28);
    public static final VariantHolder KIND_TWENTY_NINE = new VariantHolder((byte) 29);

    public VariantHolder(final int kind) {
        this.kind = 24;
    }

    public VariantHolder(final byte kind) {
        this.kind = kind;
    }

    @Override
    public Object fromJson(JSONObject jsonObject) {
        // Wraps the whole JSON object without reading any field from it here.
        return new ParsedJsonConfig(jsonObject);
    }

    @Override
    public Scheduler buildKeyData(final KeyBase key) throws GeneralSecurityException {
        final KmsAeadKeyEntry entry = (KmsAeadKeyEntry) key;
        final ContextWrapperBase keyBuilder = KmsKeyMessage.newBuilder();
        final ContextWrapperBase paramsBuilder = KmsParamsMessage.newBuilder();
        final String keyName = entry.parameters.keyName;
        // Each builder is prepared before its message is written, and it is built only after that
        // write.
        paramsBuilder.prepare();
        KmsParamsMessage.setKeyName((KmsParamsMessage) paramsBuilder.message, keyName);
        final KmsParamsMessage params = (KmsParamsMessage) paramsBuilder.build();
        keyBuilder.prepare();
        KmsKeyMessage.setParams((KmsKeyMessage) keyBuilder.message, params);
        return Scheduler.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", ((KmsKeyMessage) keyBuilder.build()).toBytes(),
                KeyMaterialKind.REMOTE, VariantConverter.convert(entry.parameters.variant), entry.idValue);
    }

    @Override
    public Object createPrimitive(final PrimitiveRequest request) throws GeneralSecurityException {
        final ByteUtils key = request.key;
        if (key instanceof CompositeAeadKey) {
            return CompositeAeadFactory.create((CompositeAeadKey) key);
        }
        if (key instanceof SizedAeadKey) {
            final SizedAeadKey sizedKey = (SizedAeadKey) key;
            // This branch builds FallbackAead directly from the key bytes and the size, with no
            // cipher probe.
            return new FallbackAead(((HexBytes) sizedKey.secret.target).copyBytes(), sizedKey.size);
        }
        if (key instanceof BlockAeadKey) {
            return BlockAeadFactory.create((BlockAeadKey) key);
        }
        if (key instanceof SyntheticAeadKey) {
            return SyntheticAeadFactory.create((SyntheticAeadKey) key);
        }
        // A StreamAeadKey skips this block and continues below. The block tries
        // ExtendedStreamAeadKey first and then TaggedAeadKey.
        if (!(key instanceof StreamAeadKey)) {
            if (key instanceof ExtendedStreamAeadKey) {
                final ExtendedStreamAeadKey extendedKey = (ExtendedStreamAeadKey) key;
                final HexBytes prefix = extendedKey.prefix;
                final MultiTypeHolder secret = extendedKey.secret;
                // Fall back when the cipher is not available on this device
                try {
                    // The probe's result is discarded. On success getCipher runs again, and only
                    // its provider is passed on. FallbackAead gets selector 3 here, while plain
                    // stream keys get 2.
                    StreamCipherAead.getCipher();
                } catch (final GeneralSecurityException ex) {
                    return new FallbackAead(((HexBytes) secret.target).copyBytes(), prefix.copyBytes(), (byte) 3);
                }
                // If this second call throws, the exception leaves createPrimitive, because only
                // the probe is caught.
                final Cipher cipher = StreamCipherAead.getCipher();
                return new ExtendedStreamCipherAead(((HexBytes) secret.target).copyBytes(), prefix.copyBytes(), cipher.getProvider());
            }
            if (key instanceof TaggedAeadKey) {
                final TaggedAeadKey taggedKey = (TaggedAeadKey) key;
                // The tag size comes from the key's parameters, and the prefix is passed as it is.
                return new TaggedAead(((HexBytes) taggedKey.secret.target).copyBytes(), taggedKey.prefix, taggedKey.parameters.tagSize);
            }
            throw new GeneralSecurityException("Unknown key class: " + key.getClass());
        }
        final StreamAeadKey streamKey = (StreamAeadKey) key;
        final HexBytes prefix = streamKey.prefix;
        final MultiTypeHolder secret = streamKey.secret;
        // Fall back when the cipher is not available on this device
        try {
            StreamCipherAead.getCipher();
        } catch (final GeneralSecurityException ex) {
            // The same fallback as the extended branch, but with selector 2.
            return new FallbackAead(((HexBytes) secret.target).copyBytes(), prefix.copyBytes(), (byte) 2);
        }
        final Cipher cipher = StreamCipherAead.getCipher();
        return new StreamCipherAead(((HexBytes) secret.target).copyBytes(), prefix.copyBytes(), cipher.getProvider());
    }

    @Override
    public Object buildWrapper() {
        // Wraps the DEFAULT source after checkNotNull has run on it.
        final WrapperSource source = WrapperSources.DEFAULT;
        AtomicHelper.checkNotNull(source);
        return new SourceWrapper(source);
    }

    @Override
    public Object wrapPrimitive(final ByteUtils gv) {
        // Only kind 27 yields a primitive, built the same way as a SyntheticAeadKey in
        // createPrimitive. Any other kind takes the legacy-key branch, which casts gv to LegacyKey
        // and checks its variant.
        switch (this.kind) {
            default: {
                final LegacyKey legacyKey = (LegacyKey) gv;
                final ConstructorRegistry registry = LegacyKeySupport.REGISTRY;
                VariantChecker.check(legacyKey.parameters.variant);
                throw null;
            }
            case 27: {
                return SyntheticAeadFactory.create((SyntheticAeadKey) gv);
            }
        }
    }

    @Override
    public ModuleSelection checkAvailability(final Context context, final String moduleId, final ModuleVersions versions) {
        final ModuleSelection selection = new ModuleSelection();
        if ((selection.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
            selection.preference = 1;
            return selection;
        }
        if ((selection.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
            selection.preference = -1;
        }
        return selection;
    }

    @Override
    public SerializedParameters createKeyData(final KeyHandle keyHandle) throws GeneralSecurityException {
        // Serializes a key format the way buildKeyData serializes a key. The format's key name
        // goes into a format message, and the result pairs the KMS AEAD type URL with the output
        // prefix derived from the format's variant. A handle that is not a KmsAeadFormat fails the
        // cast.
        final KmsAeadFormat format = (KmsAeadFormat) keyHandle;
        final ParametersParser parser = KmsAeadFormatSerialization.PARSER;
        final OutputPrefix prefix = KmsAeadFormatSerialization.toOutputPrefix(format.variant);
        final PresenterBase builder = KmsFormatMessage.newBuilder();
        final String keyName = format.keyName;
        builder.prepare();
        ((KmsFormatMessage) builder.message).setKeyName(keyName);
        return SerializedParameters.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", prefix,
                ((KmsFormatMessage) builder.build()).toBytes());
    }

    @Override
    public void notifyVideoEnd(final Object o) {
        // o must be a ResponseState. A missing controller and a RemoteException while fetching the
        // listener both count as no listener, and in that case nothing is sent.
        final VideoController controller = ((ResponseState) o).owner.getVideoController();
        VideoLifecycleCallbackProxy playbackListener;
        if (controller != null) {
            try {
                playbackListener = controller.getPlaybackListener();
            }
            catch (RemoteException ex) {
                playbackListener = null;
            }
        } else {
            playbackListener = null;
        }
        if (playbackListener != null) {
            try {
                // A RemoteException here is logged as a warning and not rethrown.
                playbackListener.notifyEventThree();
            }
            catch (RemoteException ex) {
                final int level = DebugLog.level;
                DebugLog.warn("Unable to call onVideoEnd()", ex);
            }
        }
    }

    @Override
    public Object getFlagValue() {
        // Each kind reads one flag and returns it boxed. Cases that return int narrow the stored
        // long, so a value beyond int range would wrap. Kind 21 returns the constant -1 without
        // reading any flag. Kinds without a case, such as 1, 8 or 23, read SwitchFlags.flag.
        switch (this.kind) {
            default: {
                final SwitchFlags holder = (SwitchFlags) SwitchFlagsSupplier.INSTANCE.supplier.value;
                // Unboxing a null flag value here would throw NullPointerException, and the result
                // is returned as a fresh Boolean.
                final boolean booleanValue = (Boolean) SwitchFlags.flag.get();
                return new Boolean(booleanValue);
            }
            case 0: {
                final List flags = ConfigFlags.ALL;
                final IndexedFlags holder = (IndexedFlags) IndexedFlagsSupplier.INSTANCE.supplier.value;
                // Kind 0 reads an indexed boolean flag, and a value that is not a Boolean fails
                // the cast.
                return (Boolean) IndexedFlags.factory.booleanFlag(1, "", false).get();
            }
            case 2: {
                final List flags = ConfigFlags.ALL;
                // The supplier is called and its result discarded before the flag is read through
                // the static factory. The later cases repeat this pattern.
                ConfigFlagsSupplier.SUPPLIER.get();
                return (String) ConfigFlagValues.factory.stringFlag("measurement.config.url_scheme", 8, "https").get();
            }
            case 3: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlagValues.factory.longFlag("measurement.upload.interval", 3600000L, 70).get();
            }
            case 5: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlagValues.factory.longFlag("measurement.upload.initial_upload_delay_time", 15000L, 69).get();
            }
            case 7: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlagValues.factory.longFlag("measurement.upload.google_signal_max_queue_time", 605000L, 15).get();
            }
            case 9: {
                final List flags = ConfigFlags.ALL;
                TestFlagsSupplier.SUPPLIER.get();
                return (String) TestFlagValues.factory.stringFlag("measurement.test.string_flag", 5, "---").get();
            }
            case 10: {
                final List flags = ConfigFlags.ALL;
                TestFlagsSupplier.SUPPLIER.get();
                // The flag is read as a Long and then narrowed, so a stored long of -2 comes back
                // as Integer -2.
                return (int) ((Long) TestFlagValues.factory.longFlag("measurement.test.int_flag", -2L, 3).get()).longValue();
            }
            case 11: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (int) ((Long) ConfigFlagValues.factory.longFlag("measurement.upload.max_item_scoped_custom_parameters", 27L, 23).get())
                        .longValue();
            }
            case 6: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlagValues.factory.longFlag("measurement.upload.retry_time", 1800000L, 82).get();
            }
            case 18: {
                final List flags = ConfigFlags.ALL;
                // Kinds 18 and 19 read a static boolean flag after fetching their supplier's
                // value.
                final GateFlags holder = (GateFlags) GateFlagsSupplier.INSTANCE.supplier.value;
                return (Boolean) GateFlags.flag.get();
            }
            case 22: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (int) ((Long) ConfigFlagValues.factory.longFlag("measurement.upload.max_events_per_day", 100000L, 76).get())
                        .longValue();
            }
            case 14: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (String) ConfigFlagValues.factory.stringFlag("measurement.rb.attribution.uri_path", 63,
                        "privacy-sandbox/register-app-conversion").get();
            }
            case 12: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlagValues.factory.longFlag("measurement.sdk.attribution.cache.ttl", 604800000L, 66).get();
            }
            case 21: {
                return -1;
            }
            case 17: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (int) ((Long) ConfigFlagValues.factory.longFlag("measurement.rb.attribution.notify_app_delay_millis", 3000L, 29).get())
                        .longValue();
            }
            case 16: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (int) ((Long) ConfigFlagValues.factory.longFlag("measurement.rb.attribution.client.min_time_after_boot_seconds", 90L,
                        60).get()).longValue();
            }
            case 15: {
                final List flags = ConfigFlags.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (String) ConfigFlagValues.factory.stringFlag("measurement.rb.attribution.query_parameters_to_remove", 64, "").get();
            }
            case 19: {
                final List flags = ConfigFlags.ALL;
                final ToggleFlags holder = (ToggleFlags) ToggleFlagsSupplier.INSTANCE.supplier.value;
                return (Boolean) ToggleFlags.flag.get();
            }
        }
    }
}
