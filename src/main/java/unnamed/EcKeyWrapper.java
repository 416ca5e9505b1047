/*
 * Immutable holder for an elliptic-curve public point with its key parameters, encoding and key
 * id, exposing three of them through KeyMaterial's accessors.
 */
package unnamed;

import java.security.spec.ECPoint;

public final class EcKeyWrapper extends KeyMaterial {

    public final KeyParams params;
    public final ECPoint publicPoint;
    public final HexBytes encoding;
    /**
     * Boxed Integer, returned as is by getKeyId.
     */
    public final Integer keyId;

    public EcKeyWrapper(
            final KeyParams keyParams,
            final ECPoint ecPoint,
            final HexBytes encoded,
            final Integer id
    ) {
        params = keyParams;
        publicPoint = ecPoint;
        encoding = encoded;
        keyId = id;
    }

    @Override
    public final KeyHandle getParams() {
        return params;
    }

    @Override
    public final Integer getKeyId() {
        return keyId;
    }

    @Override
    public final HexBytes getEncoding() {
        return encoding;
    }
}
