package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

public interface RequestBuilder {

    static RequestBuilder create(Context context, int routingFlags) {

        boolean isEnabled = false;

        if (FeatureCheck.isEnabled()) {

            label205:   {

                switch (routingFlags - 2) {
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                    case 8:

                        isEnabled = ((Boolean) FlagHolder.standardFlag.get()).booleanValue();
                        break;
                    case 4:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:

                        isEnabled = ((Boolean) FlagHolder.extendedFlag.get()).booleanValue();
                        break;
                    case 5:

                        isEnabled = ((Boolean) FlagHolder.singleFlag.get()).booleanValue();
                        break;
                    case 20:
                    case 21:
                        isEnabled = ((Boolean) FlagHolder.legacyFlag.get()).booleanValue();
                        break;
                    case 110:

                        ConfigKey routeKey = ConfigKeys.specialRouteFlag;
                        isEnabled = ((Boolean) ConfigHolder2.instance.store.get(routeKey)).booleanValue();
                        break;
                    default:
                        break label205;
                }

                if (isEnabled) {
                    return new RequestBuilderImpl(context, routingFlags);
                }
            }

        }

        return new NoOpEventBuilder();
    }

    static RequestBuilder createAndConfigure(Context context, int routingFlags, int requestType, RequestParams params) {

        RequestBuilder builder = create(context, routingFlags);

        if (builder instanceof RequestBuilderImpl) {
            RequestBuilderImpl requestBuilder = (RequestBuilderImpl) builder;
            requestBuilder.start();
            requestBuilder.setLevel(requestType);
            requestBuilder.setCode(BundleUtils.extractCode(params.networkExtras));
            String agent = params.requestAgent;
            boolean isValidPattern = false;

            if (TextUtils.isEmpty(agent)) {

                isValidPattern = false;
            } else {

                ConfigKey agentKey = ConfigKeys.agentPattern;
                isValidPattern = Pattern.matches((String) ConfigHolder2.instance.store.get(agentKey), agent);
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

    RequestBuilder setResponse(Response response);

    RequestBuilder setLevel(int level);

    RequestBuilder setCallback(Callback callback);

    RequestBuilder setMessage(String message);

    Result getResult();
}
