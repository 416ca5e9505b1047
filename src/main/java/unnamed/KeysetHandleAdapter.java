/*
 * Wraps a Scheduler that holds key parameters and exposes them as a KeyBase. Its type name and
 * output prefix type form the legacy key, and its id requirement is passed through unchanged.
 * toOutputPrefixBytes derives the bytes placed before output from the prefix type and id.
 */
package unnamed;

public final class KeysetHandleAdapter extends KeyBase {
    public final Scheduler keyHolder;

    public KeysetHandleAdapter(Scheduler scheduler, PolicyHolder policyHolder) {
        // Symmetric or private asymmetric key material may only be wrapped with a non-null
        // PolicyHolder; other material types accept null.
        if ((scheduler.keyMaterialType == KeyMaterialType.SYMMETRIC || scheduler.keyMaterialType == KeyMaterialType.ASYMMETRIC_PRIVATE) && policyHolder == null) {
            SecurityErrors.fail("SecretKeyAccess is required");
        }
        this.keyHolder = scheduler;
    }

    @Override
    public final LegacyKey toLegacyKey() {
        return new LegacyKeyReference((String) keyHolder.typeName, (OutputPrefixType) keyHolder.outputPrefixType);
    }

    @Override
    public final Integer getIdRequirement() {
        return (Integer) this.keyHolder.idRequirement;
    }

    public final PrefixBytes toOutputPrefixBytes() {
        OutputPrefixType prefixType = (OutputPrefixType) this.keyHolder.outputPrefixType;
        Integer id = (Integer) this.keyHolder.idRequirement;
        // RAW gets an empty prefix, TINK a prefix built from the id, and LEGACY and CRUNCHY share
        // the legacy prefix.
        if (prefixType.equals(OutputPrefixType.RAW)) {
            return PrefixBytes.of(new byte[0]);
        }
        if (prefixType.equals(OutputPrefixType.TINK)) {
            return OutputPrefixes.tinkPrefix(id);
        }
        if (prefixType != OutputPrefixType.LEGACY && prefixType != OutputPrefixType.CRUNCHY) {
            SecurityErrors.fail("Unknown output prefix type");
            return null;
        }
        return OutputPrefixes.legacyPrefix(id);
    }
}
