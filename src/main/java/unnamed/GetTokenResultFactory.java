/*
 * Wraps a token string and its parsed claims in a TokenResult, so callers get a result carrying
 * the original token even when parsing fails.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class GetTokenResultFactory {
    public static final Logger logger = new Logger("GetTokenResultFactory", new String[0]);

    public static TokenResult fromToken(String token) {
        Map<String, Object> map;
        try {
            map = JwtClaims.parseClaims(token);
        } catch (TokenParseException tokenParseException) {
            logger.w("Error parsing token claims", tokenParseException, new Object[0]);
            // A TokenParseException is logged as a warning, and the result then holds an empty,
            // modifiable claim map instead of null.
            map = new HashMap<>();
        }
        TokenResult tokenResult = new TokenResult();
        tokenResult.token = token;
        tokenResult.claims = map;
        return tokenResult;
    }
}
