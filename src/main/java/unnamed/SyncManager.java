/*
 * Runs one sync with the server at a time and publishes its progress through a BehaviorSubject of
 * SyncState. sync() exits while SYNCING, cancels pending requests and checks for a logged-in user.
 * It then either pushes local data with syncWithPayload or fetches with requestSync, and both hand
 * their ApiResult to a SyncTask. The last sync time and the checksum are persisted to
 * SharedPreferences, so they survive restarts.
 */
package unnamed;

import android.content.SharedPreferences;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.user.UserState;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Supplier;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncManager {

	public final SyncRequest2 syncRequest;
	public final SyncSource syncSource;
	public final ExpiryTimestamp expiry;
	public final SharedPreferences preferences;
	public final Supplier<UserState> authInfo;
	public final CompositeDisposable disposables;

	public final BehaviorSubject<SyncState> syncState;
	public long lastSyncTime;
	public String checksum;

	public SyncManager(
			SyncRequest2 syncRequest, SyncSource syncSource, ExpiryTimestamp expiry,
			SharedPreferences preferences, Supplier<UserState> authInfo) {
		this.syncRequest = syncRequest;
		this.syncSource = syncSource;
		this.expiry = expiry;
		this.preferences = preferences;
		this.authInfo = authInfo;

		disposables = new CompositeDisposable();
		syncState = BehaviorSubject.createDefault(SyncState.SYNC_IDLE);
		// Defaults of 0 and null mean the first sync takes the payload path, since a null checksum
		// forces it.
		lastSyncTime = preferences.getLong("lastsync", 0);
		checksum = preferences.getString("checksum", null);
	}

	public final void requestSync(final int retries) {
		// A zero retry count ends the chain without a request; sync starts with 3.
		if (retries == 0) {
			return;
		}
		SyncRequest2 request = this.syncRequest;
		String url = request.buildUrl();
		Single<ApiResult> result = request.apiClient.getUncached(url, AndroidSchedulers.mainThread());
		SyncTask task = new SyncTask(this, retries, (byte) 0);
		// Errors become an error result, so the task always receives a value. The subscription
		// joins disposables, so the next sync() can cancel it.
		disposables.add(result.onErrorReturn(SyncManager::failed).subscribe(task));
	}

	public final void syncWithPayload(SyncResult syncResult, final int retries) {
		if (retries == 0) {
			return;
		}
		SyncRequest2 request = this.syncRequest;
		Object payload = syncResult.payload;
		Single<ApiResult> result;
		try {
			JSONObject json = new JSONObject();
			// Timestamp is sent as ISO 8601 in UTC
			TimeZone timeZone = TimeZone.getTimeZone("UTC");
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
			format.setTimeZone(timeZone);
			// Example: a timestamp of 0 ms formats as 1970-01-01T00:00:00Z.
			String timestamp = format.format(Long.valueOf(syncResult.timestamp));
			json.put("", timestamp);
			String resultChecksum = syncResult.checksum;
			// The checksum is sent only when one is known.
			if (resultChecksum != null) {
				json.put("sync_checksum", resultChecksum);
			}
			String body = request.buildPayload(payload, json).toString();
			String url = request.buildUrl();
			result = request.apiClient.put(url, body, AndroidSchedulers.mainThread()).map(new SyncResponseMapper(request));
		} catch (JSONException e) {
			// A JSON failure still reaches the task, as an immediate error result.
			GalteviaUnexpectedErrorException exception = new GalteviaUnexpectedErrorException("", e);
			result = Single.just(ApiResult.Companion.error(exception));
		}
		SyncTask task = new SyncTask(this, retries, (byte) 1);
		disposables.add(result.onErrorReturn(SyncManager::failed).subscribe(task));
	}

	/**
	 * A failed request becomes an error result, so the sync ends as failed instead of staying in
	 * SYNCING.
	 */
	static ApiResult failed(Throwable e) {
		return ApiResult.Companion.error(e instanceof GalteviaException
				? (GalteviaException) e : new GalteviaUnexpectedErrorException("", e));
	}

	/**
	 * @param checksum new checksum
	 * @return true if previous checksum was unequal
	 */
	public final synchronized boolean updateChecksum(String checksum) {
		// Synchronized so the compare and store happen atomically; apply writes the preference
		// asynchronously.
		boolean localUpdate = !ArgumentChecks.areEqual(checksum, this.checksum);
		if (localUpdate) {
			this.checksum = checksum;
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("checksum", checksum);
			editor.apply();
		}
		return localUpdate;
	}

	public final synchronized void setSyncState(SyncState syncState) {
		if (syncState == SyncState.SYNCED || syncState == SyncState.SYNCED_UPDATED || syncState == SyncState.SYNCED_PUSH) {
			Long expiryMillis = expiry.getExpiryMillis();
			// Each of the three synced states records the expiry time, or the current time when
			// there is none, and persists it before subscribers are notified.
			lastSyncTime = expiryMillis != null ? expiryMillis.longValue() : System.currentTimeMillis();
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong("lastsync", lastSyncTime);
			editor.apply();
		}
		this.syncState.onNext(syncState);
	}

	/**
	 * Public entry point
	 */
	public final void sync() {
		// Do not synchronize if sync is still running
		if (syncState.getValue() == SyncState.SYNCING) {
			return;
		}

		// Cancel earlier requests
		disposables.clear();

		UserState user = authInfo.get();
		if (user == null || !user.isAuthenticated()) {
			// Do not sync if nobody is logged in
			setSyncState(SyncState.NO_SYNC_DUE_TO_NO_USER);
			return;
		}

		// SYNCING is set before any request, so further sync() calls return early until another
		// state is set.
		setSyncState(SyncState.SYNCING);
		SyncResult request = syncSource.getSyncResult();
		// The source's checksum is replaced by the stored one before the path is chosen.
		request = new SyncResult(request.timestamp, checksum, request.payload);
		final int retries = 3;
		// Example: timestamp 5000 with lastSyncTime 4000 pushes, while equal times with a stored
		// checksum only fetch.
		if (request.timestamp > lastSyncTime || request.checksum == null) {
			// Local changes -> sync with server
			syncWithPayload(request, retries);
		} else {
			// No local changes -> sync with server, using checksum
			requestSync(retries);
		}
	}

}
