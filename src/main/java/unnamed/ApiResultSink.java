package unnamed;

import com.galtevia.data.ApiResult;

/**
 * Where a loaded result goes (GalteviaTaskHolder kind 7 hands it every result it consumes). Its
 * own name: the claimed ResultSink is the ads SDK's native-ad view sink, another thing.
 */
public interface ApiResultSink {

    void deliver(ApiResult result);
}
