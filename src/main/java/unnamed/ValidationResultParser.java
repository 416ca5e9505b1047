package unnamed;

import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.Product;
import com.galtevia.data.ValidationResult;
import com.galtevia.data.user.UserInformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the validation result of a purchase from the body the server answers: valid, product,
 * subscriptionEnabled, expiry, cancelReason, userCancellationTime, errorMessage and
 * previousOwner {email, providerId}. Absent values take those of {@link ValidationResult#getError()}.
 * The result is kept for {@link ValidationResult#LIFETIME_VALIDATION_RESULT} from now.
 */
public final class ValidationResultParser {

    public static ValidationResult parse(String body) throws GalteviaJSONParsingException {
        try {
            JSONObject json = new JSONObject(body);
            JSONObject owner = json.optJSONObject("previousOwner");
            long now = System.currentTimeMillis();
            return new ValidationResult(
                    new ApiTimeData(now, now, now + ValidationResult.LIFETIME_VALIDATION_RESULT),
                    json.optBoolean("valid", false),
                    Product.Companion.getInstance(json.isNull("product") ? null : json.getString("product")),
                    json.optBoolean("subscriptionEnabled", false),
                    json.optLong("expiry", -1L),
                    json.optInt("cancelReason", -1),
                    json.optLong("userCancellationTime", -1L),
                    json.isNull("errorMessage") ? null : json.getString("errorMessage"),
                    owner == null ? null : new UserInformation(owner.getString("email"), owner.getString("providerId")));
        } catch (JSONException e) {
            throw new GalteviaJSONParsingException("", e);
        }
    }
}
