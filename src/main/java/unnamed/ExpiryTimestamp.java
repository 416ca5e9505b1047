package unnamed;

import com.galtevia.data.Optional;

public final class ExpiryTimestamp
{

    public final ApiClient binding;
    public final MapMarkerDisplay enabled;

    public ExpiryTimestamp(ApiClient profileService)
    {
        binding = profileService;
        enabled = new MapMarkerDisplay(Boolean.FALSE);
        ImageSingle updates = ((ValidationState) profileService.getTimerState().changes).observeOn(SchedulerFactory.defaultScheduler());
        PresenterHolder onNext = new PresenterHolder(this, (byte)10);
        updates.subscribe(new BitmapConsumer(onNext, ConsumerDefaults.ON_ERROR, ConsumerDefaults.EMPTY_ACTION));
    }

    public final Long getExpiryMillis()
    {
        Long remaining = (Long) ((Optional) binding.getTimerState().remaining).getValue();
        if (remaining != null)
        {
            long longValue = remaining;
            return System.currentTimeMillis() + longValue;
        }
        return null;
    }
}
