/*
 * Chooses and prepares a request builder for a routing code. create returns a working
 * RequestBuilderImpl only when the reporting flag and the flag for that code's group are both on,
 * and otherwise returns a NoOpEventBuilder. createAndConfigure calls create and, for a real
 * builder only, starts it and sets its level, code and, when allowed, its path. The remaining
 * methods are the chainable builder operations that implementations provide.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.AdFlags.Flag;
import com.google.android.gms.ads.internal.FlagConfig;

import java.util.regex.Pattern;

public interface RequestBuilder {

    /**
     * Every flag value is read from FlagConfig at call time, so changing the config changes later
     * results.
     */
    static RequestBuilder create(Context context, int routingFlags) {

        boolean isEnabled = false;

        if ((Boolean) FlagConfig.instance.values.get(RequestFlags.reportsEnabled)) {

            label205:   {

                // The switch is on routingFlags minus 2. Code 4 reaches case 2 (standard flag), 7
                // reaches case 5 (single flag), 22 reaches case 20 (legacy flag), and 112 reaches
                // case 110. Any code not listed leaves the labelled block and gets the no-op
                // builder.
                switch (routingFlags - 2) {
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                    case 8:

                        isEnabled = ((Boolean) FlagConfig.instance.values.get(RequestFlags.standardFlag)).booleanValue();
                        break;
                    case 4:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:

                        isEnabled = ((Boolean) FlagConfig.instance.values.get(RequestFlags.extendedFlag)).booleanValue();
                        break;
                    case 5:

                        isEnabled = ((Boolean) FlagConfig.instance.values.get(RequestFlags.singleFlag)).booleanValue();
                        break;
                    case 20:
                    case 21:
                        isEnabled = ((Boolean) FlagConfig.instance.values.get(RequestFlags.legacyFlag)).booleanValue();
                        break;
                    case 110:

                        Flag routeKey = RequestFlags.specialRouteFlag;
                        isEnabled = ((Boolean) FlagConfig.instance.values.get(routeKey)).booleanValue();
                        break;
                    default:
                        break label205;
                }

                if (isEnabled) {
                    return new RequestBuilderImpl(context, routingFlags);
                }
            }

        }

        // Reached when reporting is off, the code is not listed, or the group flag is false.
        return new NoOpEventBuilder();
    }

    /**
     * Only a RequestBuilderImpl is configured, so a no-op builder is returned exactly as create
     * made it.
     */
    static RequestBuilder createAndConfigure(Context context, int routingFlags, int requestType, AdRequestParcel params) {

        RequestBuilder builder = create(context, routingFlags);

        if (builder instanceof RequestBuilderImpl) {
            RequestBuilderImpl requestBuilder = (RequestBuilderImpl) builder;
            // start runs before the level, code and path are set.
            requestBuilder.start();
            requestBuilder.setLevel(requestType);
            // The code comes from the parcel's network extras through BundleUtils.extractCode.
            requestBuilder.setCode(BundleUtils.extractCode(params.networkExtras));
            String agent = params.requestAgent;
            boolean isValidPattern = false;

            // An empty or null agent never becomes the path.
            if (TextUtils.isEmpty(agent)) {

                isValidPattern = false;
            } else {

                Flag agentKey = RequestFlags.agentPattern;
                // Pattern.matches needs the whole agent string to fit the configured expression,
                // not just part of it.
                isValidPattern = Pattern.matches((String) FlagConfig.instance.values.get(agentKey), agent);
            }

            if (isValidPattern) {
                requestBuilder.setPath(agent);
            }
        }

        return builder;
    }

    RequestBuilder build();

    boolean isInitialized();

    RequestBuilder reset();

    boolean isComplete();

    RequestBuilder setSessionId(String sessionId);

    RequestBuilder setEnabled(boolean enabled);

    RequestBuilder setPath(String path);

    RequestBuilder setError(Throwable error);

    RequestBuilder setCode(int code);

    RequestBuilder setResponse(ResponseInfo response);

    RequestBuilder setLevel(int level);

    RequestBuilder setCallback(EventCallback callback);

    RequestBuilder setMessage(String message);

    BuiltRequest getResult();
}
