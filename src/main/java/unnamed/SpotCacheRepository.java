/*
 * A cache-first spot repository that reads stored spots through CacheStore before passing results
 * on, and writes fetched spots back into the cache. Cache reads run on the io scheduler and are
 * observed on the Android main thread. What happens to a cache result is decided by the
 * ConfigurableHolder and TaggedDispatcher functions it is passed to. fetchCached bypasses the
 * cache and calls the delegate directly.
 */
package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.Spot;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SpotCacheRepository implements SpotRepository {
    public final SpotRepository delegate;
    public final CacheStore client;

    public SpotCacheRepository(SpotRepository delegate, CacheStore client) {
        this.delegate = delegate;
        this.client = client;
    }

    public static String cacheKey(String spotId) {
        Set languages = LanguageProvider.LANGUAGES;
        // The key depends on both the spot id and the current language, so each language is cached
        // separately. Example: spot 42 in language en hashes the string "42 en".
        return "caching_spot_" + (spotId + " " + LanguageProvider.getLanguage()).hashCode();
    }

    @Override
    public final Observable fetch(String spotId) {
        spotId.getClass();
        String cachekey = cacheKey(spotId);
        CacheDeserializer deserializer = new CacheDeserializer(this.client, cachekey, (byte)1);
        Single single = Single.create(deserializer);
        Scheduler io = Schedulers.io();
        io.getClass();
        Single subscribed = single.subscribeOn(io);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        return subscribed.observeOn(mainThread)
                .toObservable()
                .flatMap(new ConfigurableHolder(this, spotId, (byte)10));
    }

    @Override
    public final Observable fetchAll(List spotIds) {
        spotIds.getClass();
        // An empty id list returns a ready result holding an empty map and ApiTimeData(7, 0, 0),
        // without reading the cache or calling the delegate.
        if(spotIds.isEmpty()) {
            ApiTimeData timeData = new ApiTimeData(7, 0L, 0L);
            return Observable.just(new ApiResult(timeData, java.util.Collections.EMPTY_MAP, null));
        }

        // Keys are built in the same order as spotIds, so position i in both lists refers to the
        // same spot when the read result is mapped.
        ArrayList arrayList = new ArrayList(spotIds.size());
        for(Object spotId: spotIds) {
            arrayList.add(SpotCacheRepository.cacheKey(((String)spotId)));
        }

        CacheListDeserializer deserializer = new CacheListDeserializer(arrayList, this.client, (byte)1);
        Single single = Single.create(deserializer);
        Scheduler io = Schedulers.io();
        io.getClass();
        Single subscribed = single.subscribeOn(io);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        return subscribed.observeOn(mainThread)
                .map(new ConfigurableHolder(spotIds, arrayList, (byte)11))
                .toObservable()
                .flatMap(new TaggedDispatcher(this, (byte)8));
    }

    @Override
    public final Observable fetchCached(String spotId) {
        spotId.getClass();
        return this.delegate.fetchCached(spotId);
    }

    public final void storeSpot(ApiResult result) {
        Spot spot = (Spot) result.getDataValue();

        // Results that carry no data are not written.
        if(spot != null) {
            String cacheKey = cacheKey(spot.getSpotId());
            Single single = Single.just(1);
            Scheduler io = Schedulers.io();
            io.getClass();
            TaggedHolder writer = new TaggedHolder(this.client, spot, cacheKey, (byte)5);
            // Single.just(1) serves only to trigger the writer on the io scheduler. The
            // subscription is not kept, and errors go to Functions.ON_ERROR_MISSING.
            single.subscribeOn(io).subscribe(writer, Functions.ON_ERROR_MISSING);
        }
    }
}
