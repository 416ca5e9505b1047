/*
 * Implements ApiClient on top of an HttpApiClient. get and delete pass straight through, and post
 * and put use its generic request call with fixed options. getCached and getUncached go through
 * responseCache, keyed by full URL, and both image loaders go through requestDeduplicator, which
 * the constructor wires to a 50-entry LruCache. Each request object built here receives this
 * client and the caller's scheduler.
 */
package unnamed;

import com.galtevia.api.HttpApiClient;

import okhttp3.CacheControl;

public final class CachedApiClient implements ApiClient {
    public final ResponseCache responseCache;
    public final TaggedDispatcher requestDeduplicator;
    public final HttpApiClient api;

    public CachedApiClient(HttpApiClient api) {
        this.api = api;
        this.responseCache = new ResponseCache(50, (byte) 1);
        TaggedDispatcher taggedDispatcher = new TaggedDispatcher((byte) 9, false);
        LruCache lruCache = new LruCache(50);
        // The target is set before the dispatcher is stored in the field, so every call made after
        // construction sees it wired.
        taggedDispatcher.target = lruCache;
        this.requestDeduplicator = taggedDispatcher;
    }

    @Override
    public final SingleResult get(String str, Scheduler2 scheduler) {
        return this.api.get(str, scheduler);
    }

    @Override
    public final SingleResult post(String str, String str2, Scheduler2 scheduler) {
        return this.api.request(HttpMethod.POST, str, str2, CacheControl.n, 1, false, scheduler);
    }

    @Override
    public final SingleResult getCached(String str, Scheduler2 scheduler) {
        String concat = "https://backend.example/".concat(str);
        ResponseCache responseCache = this.responseCache;
        // The final byte, 1 here and 0 in getUncached, is the only difference between the two
        // methods; they share responseCache and build identical keys.
        ApiRequest apiRequest = new ApiRequest(this, str, scheduler, (byte) 1);
        return responseCache.getOrLoad(concat, apiRequest);
    }

    @Override
    public final SingleResult delete(String str, Scheduler2 scheduler) {
        return this.api.delete(str, scheduler);
    }

    @Override
    public final SingleResult put(String str, String str2, Scheduler2 scheduler) {
        return this.api.request(HttpMethod.PUT, str, str2, CacheControl.n, 1, false, scheduler);
    }

    @Override
    public final ImageSingle loadImageAt(String str, long j, Scheduler2 scheduler) {
        // Path and number are joined by an underscore, so "map.png" with 3 gives the key
        // "map.png_3", distinct from the bare path that loadImage uses.
        return this.requestDeduplicator.getOrLoad(new StringBuilder(str).append("_").append(j).toString(), new ImageRequest(this, str, j, scheduler));
    }

    @Override
    public final MapMarkerDisplay getMarkerDisplay() {
        return this.api.markerDisplay;
    }

    @Override
    public final void clear() {
        this.api.clear();
    }

    @Override
    public final Session getSession() {
        return this.api.session;
    }

    @Override
    public final SingleResult getUncached(String str, Scheduler2 scheduler) {
        String concat = "https://backend.example/".concat(str);
        ResponseCache responseCache = this.responseCache;
        ApiRequest apiRequest = new ApiRequest(this, str, scheduler, (byte) 0);
        return responseCache.getOrLoad(concat, apiRequest);
    }

    @Override
    public final ImageSingle loadImage(String str, Scheduler2 scheduler) {
        TaggedDispatcher taggedDispatcher = this.requestDeduplicator;
        ApiRequest apiRequest = new ApiRequest(this, str, scheduler, (byte) 2);
        return taggedDispatcher.getOrLoad(str, apiRequest);
    }
}
