/*
 * Turns an ECIES key into a public-key object: alternate-curve keys go to a separate factory, all
 * others get curve, hash and point-format checks and have both key materials read before a new
 * builder is returned.
 */
package unnamed;

import java.security.GeneralSecurityException;

// Validates the key's parameters before creating the primitive; keys on the alternate curve are created elsewhere.
public final class EciesPublicKeyBuilder implements EciesPublicKeyMessage {

  public static EciesPublicKeyMessage create(EciesKey eciesParams) throws GeneralSecurityException {

    EciesParameters params = eciesParams.parameters;

    // This return comes before any check or material read.
    if (params.curveType
        == CurveType.ALTERNATE) {
      return AlternateCurveFactory.create(
          eciesParams);
    }

    KeyMaterial demKeyMaterialParams =
        eciesParams.primaryMaterial;

    ParamValidator.validateCurve(params.curveType);
    ParamValidator.validateHash(params.hashType);
    ParamValidator.validatePointFormat(
        params.pointFormat);

    KeyMaterial symmetricParams =
        eciesParams.secondaryMaterial;

    demKeyMaterialParams.read();

    symmetricParams.read();

    return new EciesPublicKeyBuilder();
  }
}
