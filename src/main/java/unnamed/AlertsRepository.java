package unnamed;

import com.galtevia.data.user.UserId;

import io.reactivex.rxjava3.core.Single;

/**
 * The wind alerts of the signed-in user. ConfigurableHolder (default kind) asks for them only
 * with an authenticated user; without one it answers GalteviaNoUserException itself.
 */
public interface AlertsRepository {
    /** ApiResult of the alerts stored under key for userId; refresh asks the server rather than the cache. */
    Single loadAlerts(String key, boolean refresh, UserId userId);
}
