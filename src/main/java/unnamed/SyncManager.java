package unnamed;

import android.content.SharedPreferences;

import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.user.UserState;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncManager {

	public final SyncRequest2 syncRequest;
	public final SyncSource syncSource;
	public final ExpiryTimestamp expiry;
	public final SharedPreferences preferences;
	public final ObservableValue authInfo;
	public final Subscriptions disposables;

	public final MapMarkerDisplay syncState;
	public long lastSyncTime;
	public String checksum;

	public SyncManager(
			SyncRequest2 syncRequest, SyncSource syncSource, ExpiryTimestamp expiry,
			SharedPreferences preferences, AuthInfo authInfo) {
		this.syncRequest = syncRequest;
		this.syncSource = syncSource;
		this.expiry = expiry;
		this.preferences = preferences;
		this.authInfo = authInfo;

		disposables = new Subscriptions((byte) 0);
		syncState = new MapMarkerDisplay(SyncState.SYNC_IDLE);
		lastSyncTime = preferences.getLong("lastsync", 0);
		checksum = preferences.getString("checksum", null);
	}

	public final void requestSync(final int retries) {
		if (retries == 0) {
			return;
		}
		SyncRequest2 request = this.syncRequest;
		String url = request.getSyncUrl();
		PendingResult result = request.executor.execute(ApiRequests.get(request.client, url));
		SyncTask task = new SyncTask(this, retries, (byte) 0);
		CallbackObserver observer = new CallbackObserver(task, Callbacks.ERROR_HANDLER, (byte) 0);
		result.subscribe(observer);
		disposables.add(observer);
	}

	public final void syncWithPayload(SyncResult syncResult, final int retries) {
		if (retries == 0) {
			return;
		}
		SyncRequest2 request = this.syncRequest;
		Object payload = syncResult.payload;
		PendingResult result;
		try {
			JSONObject json = new JSONObject();
			// Timestamp is sent as ISO 8601 in UTC
			TimeZone timeZone = TimeZone.getTimeZone("UTC");
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
			format.setTimeZone(timeZone);
			String timestamp = format.format(Long.valueOf(syncResult.timestamp));
			json.put("", timestamp);
			String resultChecksum = syncResult.checksum;
			if (resultChecksum != null) {
				json.put("sync_checksum", resultChecksum);
			}
			String body = request.buildPayload(payload, json).toString();
			String url = request.getSyncUrl();
			result = ApiRequests.put(request.client, url, body).map(new SyncResponseMapper(request));
		} catch (JSONException e) {
			GalteviaUnexpectedErrorException exception = new GalteviaUnexpectedErrorException("", e);
			result = PendingResult.of(ApiResult.Companion.error(exception));
		}
		SyncTask task = new SyncTask(this, retries, (byte) 1);
		CallbackObserver observer = new CallbackObserver(task, Callbacks.ERROR_HANDLER, (byte) 0);
		result.subscribe(observer);
		disposables.add(observer);
	}

	/**
	 * @param checksum new checksum
	 * @return true if previous checksum was unequal
	 */
	public final synchronized boolean updateChecksum(String checksum) {
		boolean localUpdate = !ArgumentChecks.equal(checksum, this.checksum);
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
		// Cancel earlier requests
		disposables.clear();

		UserState user = (UserState) authInfo.value;
		if (user == null || !user.isAuthenticated()) {
			// Do not sync if nobody is logged in
			setSyncState(SyncState.NO_SYNC_DUE_TO_NO_USER);
			return;
		}

		// Do not synchronize if sync is still running
		if (syncState.value == SyncState.SYNCING) {
			return;
		}

		setSyncState(SyncState.SYNCING);
		SyncResult request = syncSource.getSyncResult();
		request = new SyncResult(request.timestamp, checksum, request.payload);
		final int retries = 3;
		if (request.timestamp > lastSyncTime || request.checksum == null) {
			// Local changes -> sync with server
			syncWithPayload(request, retries);
		} else {
			// No local changes -> sync with server, using checksum
			requestSync(retries);
		}
	}

}
