/*
 * Value holding an AES-EAX key size, IV size and variant; equals, hashCode and toString are all
 * built from those three fields, and the 16-byte tag size is a constant rather than stored.
 */
package unnamed;

import java.util.Objects;

/** Parameters of AES-EAX keys; the tag size is always 16 bytes. */
public final class AesEaxParameters extends sk7 {

  public final int keySize;
  public final int ivSize;
  public final z71 variant;

  public AesEaxParameters(int keySize, int ivSize, z71 variant) {
    this.keySize = keySize;
    this.ivSize = ivSize;
    this.variant = variant;
  }

  @Override
  public final boolean a() {
    return variant != z71.g;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof AesEaxParameters)) {
      return false;
    }

    AesEaxParameters that = (AesEaxParameters) o;
    return that.keySize == keySize && that.ivSize == ivSize && that.variant == variant;
  }

  @Override
  public final int hashCode() {
    // The constant 16 is the same for every instance, so hashing it while equals leaves it out
    // keeps the two consistent.
    return Objects.hash(AesEaxParameters.class, keySize, ivSize, 16, variant);
  }

  @Override
  public final String toString() {
    return "AesEax Parameters (variant: " + variant + ", " + ivSize + "-byte IV, 16-byte tag, and "
        + keySize + "-byte key)";
  }
}
