/*
 * Value type describing ChaCha20-Poly1305 key parameters by one variant; equality and hash use
 * only the variant, and toString shows its label.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends KeyParameters {

    public final ParametersVariant variant;

    public ChaCha20Poly1305Parameters(ParametersVariant variant) {
        this.variant = variant;
    }

    @Override // unnamed.KeyParameters
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX_2 requires a key id.
        return variant != ParametersVariant.NO_PREFIX_2;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ChaCha20Poly1305Parameters) && ((ChaCha20Poly1305Parameters) obj).variant == variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(ChaCha20Poly1305Parameters.class, variant);
    }

    @Override
    public final String toString() {
        return StringHelpers.concat("ChaCha20Poly1305 Parameters (variant: ", variant.label, ')');
    }
}
