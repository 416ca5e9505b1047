/*
 * Supplement that pairs a SourceDescriptor with the raw name, tuning options and flag held by the
 * base class.
 */
package unnamed;

public final class SpecialSupplement extends BaseSupplement {
    public final SourceDescriptor source;

    public SpecialSupplement(SourceDescriptor source, RawName rawName, SharedPrefKey[] tuningOptions, boolean flag) {
        super(rawName, tuningOptions, flag);
        this.source = source;
    }
}
