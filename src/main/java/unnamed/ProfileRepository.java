package unnamed;

import com.galtevia.data.ApiResult;

/**
 * The user's profile from the backend (TaskDispatcher2 kind 15 fetches it once the sign-in token
 * is there); {@link #toResult} hands the fetched profile on as a result with default time data.
 */
public final class ProfileRepository {
    public final ProfileApi api;

    public ProfileRepository(ProfileApi api) {
        this.api = api;
    }

    public ApiResult toResult(Object profile) {
        return new ApiResult(null, profile, 1);
    }
}
