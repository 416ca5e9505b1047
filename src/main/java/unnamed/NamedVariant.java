/*
 * Pairs a variant byte with a label string, used in different ways depending on the constructor.
 * It maps an ApiResult that carries an HTTP response into one that carries a parsed user id. It
 * writes its label as an idToken JSON object, and it formats itself in toString according to the
 * variant. Shared constants pair label names with variants 0 to 6, and one constructor fills the
 * label from a remote string source.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaHTTPException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.HttpResponse;

import io.reactivex.rxjava3.functions.Function;

import org.json.JSONException;
import org.json.JSONObject;

public final class NamedVariant implements Function, JsonSerializable {
    /**
     * Stays null after the variant-only constructor; each of the other constructors sets it once.
     */
    public String label;
    public final byte variant;

    public NamedVariant(byte variant) {
        this.variant = variant;
    }

    public NamedVariant(byte variant, String label, boolean flag) {
        this.variant = variant;
        this.label = label;
    }

    public NamedVariant(String tag, byte variant) {
        this.variant = variant;
        switch (variant) {
            // Variant 10 passes the tag through Preconditions.checkNotEmpty and keeps it
            // unchanged instead of turning empty into null.
            case 10:
                // Throws for a null or empty tag, so a variant 10 instance never holds an empty
                // label.
                Preconditions.checkNotEmpty(tag);
                this.label = tag;
                break;
            default:
                // An empty or absent tag is stored as null.
                this.label = (tag == null || tag.length() <= 0) ? null : tag;
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        ApiResult result = (ApiResult) obj;
        result.getClass();  // null check
        // A 409 response is parsed for a user id just like a success, with the label passed to the
        // parser alongside the body. When the result has no response at all, its existing error
        // passes through with null data.
        if (result.getDataValue() != null && (((HttpResponse) result.getDataValue()).isSuccessful() || ((HttpResponse) result.getDataValue()).getResponseCode() == 409)) {
            try {
                return new ApiResult(result.getApiTimeData(), UserIdParser.parseUserId(((HttpResponse) result.getDataValue()).getBody(), this.label), result.getError());
            } catch (GalteviaException e) {
                // A parse failure becomes a result with no data and the thrown exception as its
                // error; the time data is kept in every outcome.
                return new ApiResult(result.getApiTimeData(), null, (GalteviaException) e);
            }
        }
        // Any other status becomes a GalteviaHTTPException carrying that status code.
        return new ApiResult(result.getApiTimeData(), null, result.getDataValue() != null ? new GalteviaHTTPException(((HttpResponse) result.getDataValue()).getResponseCode()) : result.getError());
    }

    @Override
    public String toString() {
        // Variants 0 through 6 and 13 return the bare label, so SHA256.toString() gives SHA256.
        // Variant 8 wraps the label as <label>. Every other variant, including 7, 9 and 10, falls
        // back to Object's class-and-hash form.
        switch (this.variant) {
            case 0:
                return label;
            case 1:
                return label;
            case 2:
                return label;
            case 3:
                return label;
            case 4:
                return label;
            case 5:
                return label;
            case 6:
                return label;
            case 8:
                return "<" + label + ">";
            case 13:
                return label;
            default:
                return super.toString();
        }
    }

    @Override
    public String toJsonString() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // With a null label, org.json's put removes the key, so the output is an empty object
        // rather than an idToken of null.
        jSONObject.put("idToken", this.label);
        return jSONObject.toString();
    }
    /**
     * Each constant is a separate object whose toString is its label. The same label, such as
     * TINK, appears under several variants.
     */
    public static final NamedVariant NONE = new NamedVariant((byte) 0, "NONE", false);
    public static final NamedVariant FULL = new NamedVariant((byte) 0, "FULL", false);
    public static final NamedVariant SHA1 = new NamedVariant((byte) 1, "SHA1", false);
    public static final NamedVariant SHA224 = new NamedVariant((byte) 1, "SHA224", false);
    public static final NamedVariant SHA256 = new NamedVariant((byte) 1, "SHA256", false);
    public static final NamedVariant SHA384 = new NamedVariant((byte) 1, "SHA384", false);
    public static final NamedVariant SHA512 = new NamedVariant((byte) 1, "SHA512", false);
    public static final NamedVariant TINK_2 = new NamedVariant((byte) 2, "TINK", false);
    public static final NamedVariant CRUNCHY_2 = new NamedVariant((byte) 2, "CRUNCHY", false);
    public static final NamedVariant NO_PREFIX_2 = new NamedVariant((byte) 2, "NO_PREFIX", false);
    public static final NamedVariant TINK_3 = new NamedVariant((byte) 3, "TINK", false);
    public static final NamedVariant CRUNCHY_3 = new NamedVariant((byte) 3, "CRUNCHY", false);
    public static final NamedVariant NO_PREFIX_3 = new NamedVariant((byte) 3, "NO_PREFIX", false);
    public static final NamedVariant TINK_4 = new NamedVariant((byte) 4, "TINK", false);
    public static final NamedVariant CRUNCHY_4 = new NamedVariant((byte) 4, "CRUNCHY", false);
    public static final NamedVariant LEGACY_4 = new NamedVariant((byte) 4, "LEGACY", false);
    public static final NamedVariant NO_PREFIX_4 = new NamedVariant((byte) 4, "NO_PREFIX", false);
    public static final NamedVariant TINK_5 = new NamedVariant((byte) 5, "TINK", false);
    public static final NamedVariant CRUNCHY_5 = new NamedVariant((byte) 5, "CRUNCHY", false);
    public static final NamedVariant NO_PREFIX_5 = new NamedVariant((byte) 5, "NO_PREFIX", false);
    public static final NamedVariant TINK_6 = new NamedVariant((byte) 6, "TINK", false);
    public static final NamedVariant CRUNCHY_6 = new NamedVariant((byte) 6, "CRUNCHY", false);
    public static final NamedVariant LEGACY_6 = new NamedVariant((byte) 6, "LEGACY", false);
    public static final NamedVariant NO_PREFIX_6 = new NamedVariant((byte) 6, "NO_PREFIX", false);

    public static NamedVariant cache;

    public NamedVariant(UserIdParser parser, String label) {
        // Fixed to variant 9, so toString prints the default form, not the label.
        this.variant = 9;
        this.label = label;
    }

    public NamedVariant(RemoteStringSource source) {
        // Variant 13 makes toString return the fetched value.
        this.variant = 13;
        String value;
        try {
            // Keeps the RemoteException catch valid.
            if (false) {
                throw (RemoteException) null;
            }
            value = source.getValue();
        } catch (RemoteException e) {
            Log.w("NamedVariant", "", e);
            value = null;
        }
        this.label = value;
    }
}
