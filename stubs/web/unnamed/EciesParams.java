package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for Tink's EciesParameters: the values its builder checked. */
public final class EciesParams {
    /** The DEM parameter sets ECIES accepts (Tink: AES128/256-CTR-HMAC-SHA256 without prefix). */
    public static final Set<DemParameters> SUPPORTED_DEM_PARAMETERS = new HashSet<>(Arrays.asList(
            new AesCtrHmacDemParams(16, 32, 16, 16, DemVariant.NO_PREFIX, HashKind.SHA256),
            new AesCtrHmacDemParams(32, 32, 16, 32, DemVariant.NO_PREFIX, HashKind.SHA256)));

    public final CurveKind curveType;
    public final HashTypeEnum hashType;
    public final PointEncoding pointFormat;
    public final DemParameters demParameters;
    public final EciesVariant variant;
    public final EciesEncoding salt;

    /**
     * Checks nothing, unlike Tink's builder, which throws GeneralSecurityException for a missing
     * or unsupported value.
     */
    public EciesParams(CurveKind curveType, HashTypeEnum hashType, PointEncoding pointFormat, DemParameters demParameters, EciesVariant variant, EciesEncoding salt) {
        this.curveType = curveType;
        this.hashType = hashType;
        this.pointFormat = pointFormat;
        this.demParameters = demParameters;
        this.variant = variant;
        this.salt = salt;
    }
}
