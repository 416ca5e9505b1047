package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.Spot;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SpotCacheRepository implements SpotRepository {
    public final SpotRepository delegate;
    public final CacheStore client;

    public SpotCacheRepository(SpotRepository delegate, CacheStore client) {
        this.delegate = delegate;
        this.client = client;
    }

    public static String cacheKey(String spotId) {
        Set languages = LanguageProvider.LANGUAGES;
        return StringBuilders.prefixed((spotId + " " + LanguageProvider.getLanguage()).hashCode(), "caching_spot_");
    }

    @Override
    public final ImageSingle fetch(String spotId) {
        spotId.getClass();
        String cachekey = cacheKey(spotId);
        CacheDeserializer deserializer = new CacheDeserializer(this.client, cachekey, (byte)1);
        Single single = new TimeoutSingle(deserializer, (byte)0);
        Scheduler io = Schedulers.IO;
        io.getClass();
        ScheduledSingle subscribed = single.subscribeOn(io);
        MainThreadScheduler mainThread = SchedulerFactory.mainThread();
        return new ScheduledSingle(subscribed, mainThread, (byte)0)
                .toObservable()
                .flatMap(new ConfigurableHolder(this, spotId, (byte)10));
    }

    @Override
    public final ImageSingle fetchAll(List spotIds) {
        spotIds.getClass();
        if(spotIds.isEmpty()) {
            ApiResultFactory companion = ApiResult.Companion;
            ApiTimeData timeData = new ApiTimeData(7, 0L, 0L);
            companion.getClass();
            return ImageSingle.just(new ApiResult<>(timeData, EmptyItems.INSTANCE, null));
        }

        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(spotIds, 10));
        for(Object spotId: spotIds) {
            arrayList.add(SpotCacheRepository.cacheKey(((String)spotId)));
        }

        CacheListDeserializer deserializer = new CacheListDeserializer(arrayList, this.client, (byte)1);
        Single single = new TimeoutSingle(deserializer, (byte)0);
        Scheduler io = Schedulers.IO;
        io.getClass();
        ScheduledSingle subscribed = single.subscribeOn(io);
        MainThreadScheduler mainThread = SchedulerFactory.mainThread();
        return new ScheduledSingle(subscribed, mainThread, (byte)0)
                .map(new ConfigurableHolder(spotIds, arrayList, (byte)11))
                .toObservable()
                .flatMap(new TaggedDispatcher(this, (byte)8));
    }

    @Override
    public final ImageSingle fetchCached(String spotId) {
        spotId.getClass();
        return this.delegate.fetchCached(spotId);
    }

    public final void storeSpot(ApiResult result) {
        Spot spot = (Spot) result.getDataValue();

        if(spot != null) {
            String cacheKey = cacheKey(spot.getSpotId());
            Single single = Single.just(1);
            Scheduler io = Schedulers.IO;
            io.getClass();
            TaggedHolder writer = new TaggedHolder(this.client, spot, cacheKey, (byte)5);
            ObserverWrapper observer = new ObserverWrapper(writer, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, (byte) 0);
            try {
                single.subscribeActual(new SubscribeOnObserver(observer, io, (byte)2));
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw Failures.wrap(e, "subscribeActual failed", e);
            }
        }
    }
}
