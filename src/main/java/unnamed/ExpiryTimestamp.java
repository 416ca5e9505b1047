package unnamed;

import com.galtevia.data.Optional;

public final class ExpiryTimestamp
{

    public final ApiClient binding;

    public ExpiryTimestamp(ApiClient profileService)
    {
        binding = profileService;
    }

    /**
     * The server's time now: the device time plus the offset the API client measured, or null while
     * no offset is known.
     */
    public final Long getExpiryMillis()
    {
        Long remaining = (Long) ((Optional) binding.getServerTimeOffset().getValue()).getValue();
        if (remaining != null)
        {
            long longValue = remaining;
            return System.currentTimeMillis() + longValue;
        }
        return null;
    }
}
