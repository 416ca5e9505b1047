/*
 * Sends the app's REST calls with OkHttp and turns each response into an ApiResult, or into a
 * typed Galtevia exception when it fails. Each public verb method calls request, which may fetch a
 * Firebase ID token first and then runs the blocking query on the RxJava io scheduler. query
 * shares two pieces of state across calls: a per-path retry-after map that blocks repeated calls
 * after a 429 or 503, and an offset between server and device clocks. That offset is learned from
 * network Date headers and used to shift Expires, Last-modified and Retry-After times into device
 * time.
 */
package com.galtevia.api;

import android.os.Build;

import com.google.firebase.auth.FirebaseAuth;
import com.galtevia.api.exception.GalteviaClientOutdatedException;
import com.galtevia.api.exception.GalteviaHTTPException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.exception.GalteviaNoConnectionException;
import com.galtevia.api.exception.GalteviaServerAuthorizationException;
import com.galtevia.api.exception.GalteviaServerProblemException;
import com.galtevia.api.exception.GalteviaServiceUnavailableException;
import com.galtevia.api.exception.GalteviaTamperedException;
import com.galtevia.api.exception.GalteviaTooManyRequestsException;
import com.galtevia.api.exception.GalteviaUserUnknownException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.Optional;

import com.galtevia.data.HttpResponse;
import com.galtevia.service.ISessionService;

import com.google.firebase.auth.FirebaseUser;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.sentry.HttpStatusCodeRange;
import io.sentry.ScopesAdapter;
import io.sentry.okhttp.SentryOkHttpEventListener;
import io.sentry.okhttp.SentryOkHttpInterceptor;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.CertificatePinner;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.brotli.BrotliInterceptor;
import okhttp3.internal.http.DateFormattingKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;

import unnamed.NetworkMonitor;
import unnamed.HttpMethod;
import unnamed.AppConfig;
import unnamed.ApiClient;
import unnamed.DebugHelper;

public final class OkHttpApiClient implements ApiClient {

	/** The paths whose requests carry the signed-in user's ID token (ErrorHandlers.PREFIXES). */
	public static final String[] authPrefixes = new String[]{"users/", "v2/users/", "v3/users/"};

	/**
	 * Shared media type for PUT and POST bodies, set once in the static block below.
	 */
	public static final MediaType jsonMediaType;
	public final Cache cache;
	public final NetworkMonitor networkMonitor;
	public final ISessionService session;
	public final boolean debug;
	public final String appVersion;
	public final String appKey;
	public final String userAgent;
	/**
	 * Maps a destination and method to the time before which a request is refused without going to
	 * the network. Every read and write locks on the map itself, because queries run on several io
	 * threads at once.
	 */
	public final LinkedHashMap<RetryAfterKey, RetryAfterValue> retryAfterCache;
	/**
	 * Server clock minus device clock in milliseconds. It stays empty until a response arrives
	 * from the network.
	 */
	public final MutableStateFlow<Optional<Long>> serverTimeOffset;
	/**
	 * Built lazily by the first query and then reused. Reads outside the lock see either null or
	 * the finished client.
	 */
	public OkHttpClient client;

	static {
		MediaType type = null;
		try {
			type = MediaType.get("application/json");
		}
		catch (IllegalArgumentException exception) {
		}
		// The field stays null if MediaType.get throws for the literal above.
		jsonMediaType = type;
	}

	public OkHttpApiClient(
			String platformAppName,
			String appVersion,
			String appKey,
			Cache cache,
			NetworkMonitor networkMonitor,
			ISessionService session,
			boolean debug
	) {
		this.appVersion = appVersion;
		this.appKey = appKey;
		this.cache = cache;
		this.networkMonitor = networkMonitor;
		this.session = session;
		this.debug = debug;
		// Produces "platformAppName/appVersion Android release", using a fixed US locale so
		// formatting does not depend on the device language.
		this.userAgent = String.format(
				Locale.US,
				"%s/%s Android %s",
				platformAppName,
				appVersion,
				Build.VERSION.RELEASE
		);
		this.retryAfterCache = new LinkedHashMap<>();
		this.serverTimeOffset = StateFlowKt.MutableStateFlow(new Optional<Long>(null));
	}

	/**
	 * Maps 429 to too-many-requests and 503 to service-unavailable. Any other status becomes a
	 * plain HTTP exception carrying that code.
	 */
	public static GalteviaServerProblemException createServerException(int statusCode) {
		if (statusCode == 429) {
			return new GalteviaTooManyRequestsException(null);
		}
		if (statusCode == 503) {
			return new GalteviaServiceUnavailableException(null);
		}
		return new GalteviaHTTPException(statusCode);
	}

	/**
	 * Returns the "code" string of a JSON object body, so {"code":"#40140"} gives "#40140". A null
	 * body, a body that is not JSON, a JSON value that is not an object, or an object with no code
	 * all give null.
	 */
	public static String parseErrorCode(String body) {
		if (body != null) {
			try {
				JSONTokener tokener = new JSONTokener(body);
				Object value;
				try {
					value = tokener.nextValue();
				}
				catch (JSONException exception) {
					throw new GalteviaJSONParsingException("JA-03", exception);
				}
				JSONObject jsonObject;
				if (value instanceof JSONObject) {
					jsonObject = (JSONObject) value;
				}
				else {
					jsonObject = null;
				}
				if (jsonObject == null) {
					throw new GalteviaJSONParsingException("JA-04");
				}
				// getString throws JSONException when "code" is absent, and the catch below turns
				// that into null.
				return jsonObject.getString("code");
			}
			catch (JSONException | GalteviaJSONParsingException exception) {
				// the body carries no readable error code
			}
		}
		return null;
	}

	@Override
	public final Single<ApiResult> delete(
			String dest,
			Scheduler scheduler
	) {
		// With CacheControl.FORCE_NETWORK, query fails at once with no-connection while the monitor reports
		// offline.
		Single<ApiResult> r = request(
				HttpMethod.DELETE,
				dest,
				null,
				CacheControl.FORCE_NETWORK,
				1,
				false,
				scheduler
		);
		return r;
	}

	@Override
	public final Single<ApiResult> post(
			String dest,
			String postData,
			Scheduler scheduler
	) {
		Single<ApiResult> r = request(
				HttpMethod.POST,
				dest,
				postData,
				CacheControl.FORCE_NETWORK,
				1,
				false,
				scheduler
		);
		return r;
	}

	@Override
	public final Single<ApiResult> getUncached(
			String dest,
			Scheduler scheduler
	) {
		Single<ApiResult> r = request(
				HttpMethod.GET,
				dest,
				null,
				CacheControl.FORCE_NETWORK,
				1,
				false,
				scheduler
		);
		return r;
	}

	@Override
	public final Single<ApiResult> getFromCache(
			String dest,
			Scheduler scheduler
	) {
		// An entry missing from the cache fails with a 504 GalteviaHTTPException instead of going
		// to the network.
		CacheControl cacheControl = CacheControl.FORCE_CACHE;
		Single<ApiResult> r = request(
				HttpMethod.GET,
				dest,
				null,
				cacheControl,
				1,
				false,
				scheduler
		);
		return r;
	}

	@Override
	public final Single<ApiResult> put(
			String dest,
			String postData,
			Scheduler scheduler
	) {
		Single<ApiResult> r = request(
				HttpMethod.PUT,
				dest,
				postData,
				CacheControl.FORCE_NETWORK,
				1,
				false,
				scheduler
		);
		return r;
	}

	/**
	 * The mapping below uses the result's last-modified time. With lastUpdate 1000, a result
	 * modified at 2000 keeps its data, but one modified at 1000 comes back with only its time
	 * data. A response without a Last-modified header counts as modified now, so it normally
	 * passes.
	 */
	@Override
	public final Single<ApiResult> getIfModified(
			String dest,
			long lastUpdate,
			Scheduler scheduler
	) {
		// The cache is read first; a resource not in it (504 Unsatisfiable Request) is fetched from
		// the network.
		Single<ApiResult> r = request(
				HttpMethod.GET,
				dest,
				null,
				CacheControl.FORCE_CACHE,
				1,
				false,
				scheduler
		).onErrorResumeNext(e -> e instanceof GalteviaHTTPException && ((GalteviaHTTPException) e).getHttpStatusCode() == 504
				? request(HttpMethod.GET, dest, null, null, 1, false, scheduler) : Single.error(e));
		// A result that is not newer than lastUpdate carries no new data.
		return r.map(result -> result.getApiTimeData().lastModified > lastUpdate ? result : new ApiResult<>(result.getApiTimeData(), null, null));
	}

	@Override
	public final MutableStateFlow<Optional<Long>> getServerTimeOffset() {
		return this.serverTimeOffset;
	}

	@Override
	public final void clearRetryAfter() {
		// Locks on the same map as query, so a concurrent query never sees it half cleared.
		synchronized (this.retryAfterCache) {
			this.retryAfterCache.clear();
		}
	}

	@Override
	public final ISessionService getSession() {
		return this.session;
	}

	@Override
	public final Single<ApiResult> get(
			String dest,
			Scheduler scheduler
	) {
		// A null cache control lets OkHttp apply its usual HTTP caching rules.
		Single<ApiResult> r = request(
				HttpMethod.GET,
				dest,
				null,
				null,
				1,
				false,
				scheduler
		);
		return r;
	}

	@Override
	public final Single<ApiResult> getImage(String dest, Scheduler scheduler) {
		// A lastUpdate of 0 keeps the data of any result with a positive last-modified time.
		Single<ApiResult> r = getIfModified(dest, 0L, scheduler);
		return r;
	}

	/**
	 * Blocks the calling thread. Checks run in order: the retry-after block first, then the
	 * offline check, then the request is built and sent. Failures become Galtevia exceptions, and
	 * a success becomes an ApiResult whose times are in device time.
	 */
	public final ApiResult query(
			HttpMethod httpMethod,
			String dest,
			String postData,
			String authorization,
			CacheControl cacheControl
	) throws GalteviaClientOutdatedException, GalteviaNoConnectionException, GalteviaServerProblemException,
			GalteviaTamperedException, GalteviaUserUnknownException {
		String url = dest;
		Timber.d("OkHttpQuery %s %s thread %s", httpMethod, dest, Thread.currentThread());
		// Keys use dest exactly as the caller passed it, before the base URL is added, so the same
		// path matches the entry stored after a 429 or 503.
		RetryAfterKey retryAfterKey = new RetryAfterKey(dest, httpMethod);
		RetryAfterValue retryAfterEntry;
		synchronized (this.retryAfterCache) {
			retryAfterEntry = this.retryAfterCache.get(retryAfterKey);
		}
		// an expired retry-after entry no longer blocks the request
		if (retryAfterEntry == null || retryAfterEntry.retryAfter <= System.currentTimeMillis()) {
			retryAfterEntry = null;
		}
		if (retryAfterEntry != null) {
			// Rethrows the same exception type the earlier 429 or 503 produced, without any
			// network call.
			throw createServerException(retryAfterEntry.httpStatusCode);
		}
		// Only FORCE_NETWORK calls stop here. Cache reads and default GETs still go on while
		// offline.
		if (Objects.equals(cacheControl, CacheControl.FORCE_NETWORK) && this.networkMonitor.getState().isOffline()) {
			throw new GalteviaNoConnectionException("OHQ-02");
		}
		// Relative paths are resolved against the configured base URL, while full URLs are used as
		// given.
		if (!dest.startsWith("http")) {
			url = AppConfig.current.baseUrl.concat(dest);
		}
		Request.Builder builder = new Request.Builder();
		builder.url(url);
		builder.header("User-Agent", this.userAgent);
		String locale = Locale.getDefault().toString();
		builder.header("Accept-Language", locale);
		// The switch depends on the declaration order of HttpMethod. Reordering its constants
		// would change which HTTP method is sent.
		int i = httpMethod.ordinal();
		switch (i) {
			case 0: {
				builder.method("GET", null);
				break;
			}
			case 1: {
				if (postData != null) {
					builder.method("PUT", RequestBody.create(postData, OkHttpApiClient.jsonMediaType));
				}
				break;
			}
			case 2: {
				if (postData != null) {
					builder.method("POST", RequestBody.create(postData, OkHttpApiClient.jsonMediaType));
				}
				break;
			}
			case 3: {
				builder.method("DELETE", RequestBody.EMPTY);
				break;
			}
			default: {
				Timber.e("unexpected http method %s", httpMethod);
				// For an unhandled method, query returns null without sending anything.
				return null;
			}
		}
		// The authorization value is whatever request resolved, the user's ID token or the empty
		// default.
		builder.header("WF-API-Authorization", authorization);
		if (cacheControl != null) {
			builder.cacheControl(cacheControl);
		}
		Request okHttpRequest = builder.build();
		// Double-checked creation: only the first caller builds the client, and later callers
		// reuse this.client.
		OkHttpClient castClient = this.client;
		if (castClient == null) {
			synchronized (this) {
				castClient = this.client;
				if (castClient == null) {
					long clientCreationStartTime = System.currentTimeMillis();
					boolean isProduction = Objects.equals(AppConfig.current.baseUrl, AppConfig.PROD_BASE);
					OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
					builder2.cache(this.cache);
					BrotliInterceptor brotliInterceptor = BrotliInterceptor.INSTANCE;
					builder2.addInterceptor(brotliInterceptor);
					builder2.readTimeout(30L, TimeUnit.SECONDS);
					if (this.debug) {
						DebugHelper.install(builder2);
					}
					if (!isProduction) {
						builder2.certificatePinner(CertificatePinner.DEFAULT);
					}
					SentryOkHttpEventListener eventListener = new SentryOkHttpEventListener();
					builder2.eventListener(eventListener);
					// Adds Sentry spans and captures failed requests with status 400 or 404 for
					// every URL, matched by ".*".
					SentryOkHttpInterceptor interceptor = new SentryOkHttpInterceptor(ScopesAdapter.getInstance(), null, true,
							Arrays.asList(new HttpStatusCodeRange(400), new HttpStatusCodeRange(404)), Collections.singletonList(".*"));
					builder2.addInterceptor(interceptor);
					castClient = builder2.build();
					castClient.dispatcher().setMaxRequests(16);
					long clientCreationDuration = System.currentTimeMillis() - clientCreationStartTime;
					Timber.d("OkHttpQuery createClient thread %s", Thread.currentThread());
					Timber.d("OkHttpQuery createClient duration %s", clientCreationDuration);
					this.client = castClient;
				}
			}
		}

		try {
			// execute runs the call synchronously on this thread, which is why request moves query
			// onto the io scheduler.
			Response okHttpResponse = castClient.newCall(okHttpRequest).execute();
			// A response served wholly from the cache has no network response, so the clock offset
			// is left unchanged.
			Response networkResponse = okHttpResponse.networkResponse();
			if (networkResponse != null) {
				// remember the difference between server clock and device clock
				String serverDateString = networkResponse.headers().get("Date");
				Date serverDate;
				if (serverDateString != null) {
					serverDate = DateFormattingKt.toHttpDateOrNull(serverDateString);
				}
				else {
					serverDate = null;
				}
				long serverTime = 0L;
				if (serverDate != null) {
					serverTime = serverDate.getTime();
				}
				long clientTime = System.currentTimeMillis();
				if (serverTime != 0L) {
					// If the server's Date is 12:00:05 while the device reads 12:00:00, the offset
					// becomes +5000 ms.
					this.serverTimeOffset.setValue(new Optional<>(serverTime - clientTime));
				}
			}
			// The body is read into a string once. That string is both logged and returned, and it
			// is also parsed for an error code.
			String responseBody = okHttpResponse.body().string();
			int statusCode = okHttpResponse.code();
			Timber.d(
					"%s %s -> %s %s %s",
					httpMethod.toString(),
					url,
					statusCode,
					okHttpResponse.cacheResponse() != null ? "[Cache]" : "[Api]",
					responseBody
			);
			Timber.d("with Header:%s", okHttpRequest.header("WF-API-Authorization") != null ? "[redacted]" : null);
			if (httpMethod == HttpMethod.PUT || httpMethod == HttpMethod.POST) {
				Timber.d("with Body:%s", postData);
			}
			// 401 and 403 responses are mapped by the body's error code. 429 and 503 also record a
			// retry-after entry.
			if (!okHttpResponse.isSuccessful()) {
				String errorCode = parseErrorCode(responseBody);
				if (statusCode == 401) {
					if ("#40160".equals(errorCode)) {
						throw new GalteviaTamperedException();
					}
					if ("#40140".equals(errorCode)) {
						// An unknown user also signs out the local Firebase session before the
						// exception is thrown.
						FirebaseAuth.getInstance().signOut();
						throw new GalteviaUserUnknownException();
					}
					if ("#40120".equals(errorCode)) {
						throw new GalteviaClientOutdatedException(null);
					}
					throw new GalteviaServerAuthorizationException(errorCode);
				}
				if (statusCode == 403 && "#40320".equals(errorCode)) {
					throw new GalteviaClientOutdatedException(null);
				}
				if (statusCode == 403 && "#40330".equals(errorCode)) {
					throw new GalteviaClientOutdatedException(null);
				}
				// When Retry-After can be parsed, later calls to the same dest and method fail at
				// the check near the top of query until that time passes.
				if (statusCode == 503 || statusCode == 429) {
					Date retryAfter = parseRetryAfter(okHttpResponse);
					if (retryAfter != null) {
						RetryAfterKey newRetryAfterKey = new RetryAfterKey(dest, httpMethod);
						synchronized (this.retryAfterCache) {
							this.retryAfterCache.put(newRetryAfterKey, new RetryAfterValue(retryAfter.getTime(), statusCode));
						}
					}
					throw createServerException(statusCode);
				}
				// A failed PUT, POST or DELETE below 500 that matched none of the cases above
				// falls through. It is returned as a normal result carrying its status code.
				if (httpMethod == HttpMethod.GET || statusCode >= 500) {
					throw new GalteviaHTTPException(statusCode);
				}
			}
			long currentTime = System.currentTimeMillis();
			// With no usable Expires header, the result expires 10 minutes (600000 ms) after now.
			long expiresDefault = 600000L + currentTime;
			String expiresString = okHttpResponse.headers().get("Expires");
			Date expiresDate;
			if (expiresString != null) {
				expiresDate = DateFormattingKt.toHttpDateOrNull(expiresString);
			}
			else {
				expiresDate = null;
			}
			long expiresTime = 0L;
			if (expiresDate != null) {
				expiresTime = expiresDate.getTime();
			}
			if (expiresTime != 0L) {
				Long expiresOffset = this.serverTimeOffset.getValue().getValue();
				// Converts server time to device time. With an offset of +5000 ms, an Expires of
				// 12:10:05 server time becomes 12:10:00 device time.
				expiresDefault = expiresTime - (expiresOffset != null ? expiresOffset.longValue() : 0L);
			}
			String lastModifiedString = okHttpResponse.headers().get("Last-modified");
			Date lastModifiedDate;
			if (lastModifiedString != null) {
				lastModifiedDate = DateFormattingKt.toHttpDateOrNull(lastModifiedString);
			}
			else {
				lastModifiedDate = null;
			}
			long lastModifiedTime = 0L;
			if (lastModifiedDate != null) {
				lastModifiedTime = lastModifiedDate.getTime();
			}
			long lastModified;
			if (lastModifiedTime != 0L) {
				Long lastModifiedOffset = this.serverTimeOffset.getValue().getValue();
				lastModified = lastModifiedTime - (lastModifiedOffset != null ? lastModifiedOffset.longValue() : 0L);
			}
			else {
				// Without a usable Last-modified header, the response counts as modified now.
				lastModified = currentTime;
			}
			// The fields are last modified, fetch time and expiry, all in device milliseconds.
			ApiTimeData timeData = new ApiTimeData(lastModified, currentTime, expiresDefault);
			HttpResponse responseData = new HttpResponse(responseBody, statusCode);
			return new ApiResult<>(timeData, responseData, null);
		}
		catch (UnknownHostException exception) {
			// Connections are dropped so the next call opens fresh ones. UnknownHostException is
			// caught before IOException because it is a subclass of it.
			castClient.connectionPool().evictAll();
			throw new GalteviaNoConnectionException(null, exception);
		}
		catch (IOException exception) {
			castClient.connectionPool().evictAll();
			throw new GalteviaServerProblemException("OHQ-01", exception);
		}
	}

	/**
	 * The retryLimit parameter is not read here. The disableCache parameter is passed to
	 * getIdToken as its force-refresh flag.
	 */
	public final Single<ApiResult> request(
			HttpMethod httpMethod,
			String destination,
			String postData,
			CacheControl cacheControl,
			int retryLimit,
			boolean disableCache,
			Scheduler scheduler
	) {
		// only requests to these paths carry the user's token
		String[] prefixes = authPrefixes;
		int index = 0;
		// The token stays empty unless the path starts with one of the prefixes and a Firebase
		// user is signed in. The loop stops at the first prefix that matches.
		Single<String> tokenSingle = Single.just("");
		while (index < prefixes.length) {
			String prefix = prefixes[index];
			if (destination.startsWith(prefix)) {
				FirebaseAuth firebase = FirebaseAuth.getInstance();
				FirebaseUser user = firebase.getCurrentUser();
				if (user != null) {
					// Tasks.await blocks until Firebase returns the token, so this callable has to
					// run off the main thread. subscribeOn below takes care of that.
					tokenSingle = Single.fromCallable(() -> Tasks.await(user.getIdToken(disableCache)).getToken());
				}
				break;
			}
			++index;
		}

		Scheduler unitFactory = Schedulers.io();
		// Both the token fetch and the blocking query run on io threads. An exception thrown by
		// query reaches subscribers as an error of the Single.
		Single<ApiResult> result = tokenSingle.subscribeOn(unitFactory).observeOn(unitFactory)
				.map(token -> query(httpMethod, destination, postData, token, cacheControl));
		// Results move to the caller's scheduler only when it differs from io. This skips an extra
		// thread hop for callers that already use io.
		boolean differentSchedulers = unitFactory != scheduler;
		if (differentSchedulers) {
			return result.observeOn(scheduler);
		}

		return result;
	}

	/**
	 * Accepts Retry-After either as an HTTP date or as seconds, and shifts an HTTP date by the
	 * server offset into device time.
	 */
	public final Date parseRetryAfter(Response response) {
		Headers headers = response.headers();
		String retryAfterString = headers.get("Retry-After");
		Date retryAfterDate;
		if (retryAfterString != null) {
			retryAfterDate = DateFormattingKt.toHttpDateOrNull(retryAfterString);
		}
		else {
			retryAfterDate = null;
		}
		if (retryAfterDate == null) {
			// Retry-After given as a number of seconds
			String retryAfterSeconds = headers.get("Retry-After");
			if (retryAfterSeconds != null) {
				try {
					// A header of "120" gives the current time plus 120000 ms. Text that is
					// neither an HTTP date nor an int gives null, so nothing is stored.
					long retryAfterTime = Integer.parseInt(retryAfterSeconds) * 1000L + System.currentTimeMillis();
					return new Date(retryAfterTime);
				}
				catch (NumberFormatException exception) {
					return null;
				}
			}
			return null;
		}
		long time = retryAfterDate.getTime();
		Long offset = this.serverTimeOffset.getValue().getValue();
		long offsetValue = offset != null ? offset.longValue() : 0L;
		// With an offset of +5000 ms, a Retry-After date of 12:01:05 server time becomes 12:01:00
		// device time.
		return new Date(time - offsetValue);
	}
}
