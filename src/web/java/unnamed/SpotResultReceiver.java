package unnamed;

import com.galtevia.data.ApiResult;

/** Keeps the spot a request answered (the spot screen's loaded spot). */
public interface SpotResultReceiver {
    void storeSpot(ApiResult result);
}
