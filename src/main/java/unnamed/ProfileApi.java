package unnamed;

import com.galtevia.data.user.UserId;

import io.reactivex.rxjava3.core.Single;

/** Fetches a user's profile from the backend, authorised by the sign-in token. */
public interface ProfileApi {
    Single fetch(UserId userId, String token);
}
