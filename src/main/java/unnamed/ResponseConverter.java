/*
 * Turns a Single of ApiResult holding a raw HttpResponse into one holding the subclass's parsed
 * object, keeping the ApiTimeData. Subclasses supply parse(String, ApiTimeData), and the final
 * parse(Single) runs each result through it. Parse failures become error results, as do
 * GalteviaExceptions the stream itself signals; other stream errors still fail the Single.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.HttpResponse;

import io.reactivex.rxjava3.core.Single;

import org.json.JSONException;

/**
 * Turns the body of a client response into the endpoint's data. A failed request or a body that
 * does not parse becomes an ApiResult carrying the exception.
 */
public abstract class ResponseConverter {

    public abstract Object parse(String response, ApiTimeData apiTimeData) throws GalteviaException, JSONException;

    public final Single<ApiResult> parse(Single<ApiResult> response) {
        return response.map(result -> {
            // Data that is not an HttpResponse, such as an already parsed or error result, passes
            // through unchanged.
            if (!(result.getData() instanceof HttpResponse)) {
                return result;
            }
            try {
                Object data = parse(((HttpResponse) result.getData()).getBody(), result.getApiTimeData());
                return new ApiResult<>(result.getApiTimeData(), data, null);
            } catch (GalteviaException e) {
                return new ApiResult<>(result.getApiTimeData(), null, e);
            } catch (JSONException e) {
                // A JSONException is wrapped with code JA-03, so callers only see Galtevia
                // exceptions.
                return new ApiResult<>(result.getApiTimeData(), null, new GalteviaJSONParsingException("JA-03", e));
            }
        }).onErrorReturn(error -> {
            if (error instanceof GalteviaException) {
                return ApiResult.Companion.error((GalteviaException) error);
            }
            // Any other error is thrown again, so the Single still fails with it.
            throw (Exception) error;
        });
    }
}
