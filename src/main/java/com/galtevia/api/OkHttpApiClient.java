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
import com.galtevia.data.Optional;

import io.sentry.okhttp.e;
import io.sentry.okhttp.g;
import io.sentry.s0;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.brotli.BrotliInterceptor;
import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.http.DateFormattingKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;

import unnamed.TokenSingle;
import unnamed.AuthUser;
import unnamed.RetryAfterEntry;
import unnamed.Session;
import unnamed.EventListenerFactory;
import unnamed.Charsets;
import unnamed.ErrorHandlers;
import unnamed.NetworkMonitor;
import unnamed.ObservableWrapper;
import unnamed.Logger2;
import unnamed.HttpMethod;
import unnamed.MappedStream;
import unnamed.ResponseData;
import unnamed.ErrorReporter;
import unnamed.NoCertificatePinning;
import unnamed.QueryCallable;
import unnamed.MediaTypeCompanion;
import unnamed.CollectionUtils2;
import unnamed.ApiTimeData;
import unnamed.AppConfig;
import unnamed.UnitFactory;
import unnamed.ResolutionCallback;
import unnamed.ApiResultMapper;
import unnamed.MapMarkerDisplay;
import unnamed.Scheduler2;
import unnamed.ApiClient;
import unnamed.DebugHelper;
import unnamed.ImageSingle;
import unnamed.SingleResult;
import unnamed.StringsKt;
import unnamed.ArgumentChecks;

/**
 * Sends requests to the forecast API and turns error statuses into typed exceptions. It keeps the
 * offset between the server clock and the device clock, and it blocks repeat requests after a 429
 * or 503 that carries Retry-After.
 */
public final class OkHttpApiClient implements ApiClient {

	public static final MediaType jsonMediaType;
	public final Cache cache;
	public final NetworkMonitor networkMonitor;
	public final Session session;
	public final boolean debug;
	public final String appVersion;
	public final String appKey;
	public final String userAgent;
	public final LinkedHashMap<RetryAfterKey, RetryAfterEntry> retryAfterCache;
	public final MapMarkerDisplay serverTimeOffset;
	public OkHttpClient client;

	static {
		MediaTypeCompanion mediaTypeCompanion = MediaType.c;
		MediaType type = null;
		// If parsing fails, jsonMediaType stays null instead of failing class loading.
		try {
			type = MediaType.Companion.a("application/json");
		}
		catch (IllegalArgumentException exception) {
		}
		jsonMediaType = type;
	}

	public OkHttpApiClient(
			String platformAppName,
			String appVersion,
			String appKey,
			ErrorHandlers errorHandlers,
			Cache cache,
			NetworkMonitor networkMonitor,
			Session session,
			boolean debug
	) {
		this.appVersion = appVersion;
		this.appKey = appKey;
		this.cache = cache;
		this.networkMonitor = networkMonitor;
		this.session = session;
		this.debug = debug;
		// Locale.US keeps the format the same on every device. For example, "Forecast", "3.1" and
		// release "14" give "Forecast/3.1 Android 14".
		this.userAgent = String.format(
				Locale.US,
				"%s/%s Android %s",
				platformAppName,
				appVersion,
				Build.VERSION.RELEASE
		);
		this.retryAfterCache = new LinkedHashMap<>();
		this.serverTimeOffset = new MapMarkerDisplay(new Optional(null));
	}

	/**
	 * Both cached retry-after blocks and live responses use this, so callers see the same
	 * exception type either way.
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
	 * Returns the "code" field of a JSON object body. Returns null when the body is null, is not
	 * JSON, is not an object, or lacks "code".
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
				return jsonObject.getString("code");
			}
			catch (JSONException | GalteviaJSONParsingException exception) {
				// the body carries no readable error code
			}
		}
		return null;
	}

	@Override
	public final SingleResult delete(
			String dest,
			Scheduler2 scheduler
	) {
		// With CacheControl.n, query fails at once with no-connection while the monitor reports
		// offline.
		SingleResult r = request(
				HttpMethod.DELETE,
				dest,
				null,
				CacheControl.n,
				1,
				false,
				scheduler
		);
		return r;
	}

	@Override
	public final SingleResult post(
			String dest,
			String postData,
			Scheduler2 scheduler
	) {
		SingleResult r = request(
				HttpMethod.POST,
				dest,
				postData,
				CacheControl.n,
				1,
				false,
				scheduler
		);
		return r;
	}

	@Override
	public final SingleResult getUncached(
			String dest,
			Scheduler2 scheduler
	) {
		SingleResult r = request(
				HttpMethod.GET,
				dest,
				null,
				CacheControl.n,
				1,
				false,
				scheduler
		);
		return r;
	}

	@Override
	public final SingleResult getFromCache(
			String dest,
			Scheduler2 scheduler
	) {
		CacheControl cacheControl = CacheControl.o;
		SingleResult r = request(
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
	public final SingleResult put(
			String dest,
			String postData,
			Scheduler2 scheduler
	) {
		SingleResult r = request(
				HttpMethod.PUT,
				dest,
				postData,
				CacheControl.n,
				1,
				false,
				scheduler
		);
		return r;
	}

	@Override
	public final ImageSingle getIfModified(
			String dest,
			long lastUpdate,
			Scheduler2 scheduler
	) {
		SingleResult r = request(
				HttpMethod.GET,
				dest,
				null,
				CacheControl.o,
				1,
				false,
				scheduler
		);
		return r.toImage().map(new ApiResultMapper(lastUpdate, this, dest, (byte) 2));
	}

	@Override
	public final MapMarkerDisplay getServerTimeOffset() {
		return this.serverTimeOffset;
	}

	@Override
	public final void clearRetryAfter() {
		this.retryAfterCache.clear();
	}

	@Override
	public final Session getSession() {
		return this.session;
	}

	@Override
	public final SingleResult get(
			String dest,
			Scheduler2 scheduler
	) {
		// A null cacheControl skips the offline check and adds no cache header.
		SingleResult r = request(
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
	public final ImageSingle getImage(String dest, Scheduler2 scheduler) {
		// A lastUpdate of 0 is passed on to ApiResultMapper.
		ImageSingle r = getIfModified(dest, 0L, scheduler);
		return r;
	}

	public final ApiResult query(
			HttpMethod httpMethod,
			String dest,
			String postData,
			String authorization,
			CacheControl cacheControl
	) throws GalteviaClientOutdatedException, GalteviaNoConnectionException, GalteviaServerProblemException,
			GalteviaTamperedException, GalteviaUserUnknownException {
		String url = dest;
		Logger2 logger2 = Timber.a;
		logger2.e("OkHttpQuery %s %s thread %s", httpMethod, dest, Thread.currentThread());
		RetryAfterKey retryAfterKey = new RetryAfterKey(dest, httpMethod);
		RetryAfterEntry retryAfterEntry = this.retryAfterCache.get(retryAfterKey);
		// an expired retry-after entry no longer blocks the request
		if (retryAfterEntry == null || retryAfterEntry.time <= System.currentTimeMillis()) {
			retryAfterEntry = null;
		}
		if (retryAfterEntry != null) {
			new Date(retryAfterEntry.time);
			// While blocked, the same exception as the original status is thrown without touching
			// the network.
			throw createServerException(retryAfterEntry.statusCode);
		}
		if (ArgumentChecks.areEqual(cacheControl, CacheControl.n) && this.networkMonitor.getState().isOffline()) {
			throw new GalteviaNoConnectionException("OHQ-02");
		}
		if (!StringsKt.startsWith(dest, "http", false)) {
			url = "https://api.forecast.example/".concat(dest);
		}
		Request.Builder builder = new Request.Builder();
		builder.d(url);
		builder.b("User-Agent", this.userAgent);
		String locale = Locale.getDefault().toString();
		builder.b("Accept-Language", locale);
		// The cases depend on the declaration order of HttpMethod: 0 GET, 1 PUT, 2 POST, 3 DELETE.
		// Reordering the enum changes which method is sent.
		int i = httpMethod.ordinal();
		switch (i) {
			case 0: {
				builder.c("GET", null);
				break;
			}
			case 1: {
				// With null postData no method is set, so the builder's default applies. The same
				// holds for POST.
				if (postData != null) {
					builder.c("PUT", RequestBody.Companion.a(postData, OkHttpApiClient.jsonMediaType));
				}
				break;
			}
			case 2: {
				if (postData != null) {
					builder.c("POST", RequestBody.Companion.a(postData, OkHttpApiClient.jsonMediaType));
				}
				break;
			}
			case 3: {
				builder.c("DELETE", RequestBody.EMPTY);
				break;
			}
			default: {
				ErrorReporter.reportUnexpected();
				// An unknown method reports and returns null instead of throwing.
				return null;
			}
		}
		builder.b("WF-API-Authorization", authorization);
		if (cacheControl != null) {
			builder.a(cacheControl);
		}
		Request okHttpRequest = new Request(builder);
		OkHttpClient castClient = this.client;
		if (castClient == null) {
			// The second check inside the lock stops concurrent first calls from each building a
			// client.
			synchronized (this) {
				castClient = this.client;
				if (castClient == null) {
					long clientCreationStartTime = System.currentTimeMillis();
					boolean isProduction = ArgumentChecks.areEqual(AppConfig.current.baseUrl, "https://api.forecast.example/");
					OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
					builder2.h = this.cache;
					BrotliInterceptor brotliInterceptor = BrotliInterceptor.c;
					builder2.c.add(brotliInterceptor);
					builder2.r = _UtilJvmKt.b(30L);
					if (this.debug) {
						DebugHelper.install(builder2);
					}
					// Any base URL other than production gets NoCertificatePinning.
					if (!isProduction) {
						builder2.f = new NoCertificatePinning();
					}
					e eventListener = new e();
					builder2.e = new EventListenerFactory(eventListener, (byte) 15);
					g interceptor = new g(CollectionUtils2.listOf(new s0[]{new s0(400), new s0(404)}));
					builder2.c.add(interceptor);
					castClient = new OkHttpClient(builder2);
					castClient.a.c(16);
					long clientCreationDuration = System.currentTimeMillis() - clientCreationStartTime;
					logger2.e("OkHttpQuery createClient thread %s", Thread.currentThread());
					logger2.e("OkHttpQuery createClient duration %s", clientCreationDuration);
					this.client = castClient;
				}
			}
		}

		try {
			Response okHttpResponse = new RealCall(castClient, okHttpRequest).c();
			Response networkResponse = okHttpResponse.i;
			// The offset only changes when a network response exists and its Date header parses.
			// For example, server 12:00:05 and device 12:00:00 give +5000 ms.
			if (networkResponse != null) {
				// remember the difference between server clock and device clock
				String serverDateString = networkResponse.f.a("Date");
				Date serverDate;
				if (serverDateString != null) {
					serverDate = DateFormattingKt.a(serverDateString);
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
					this.serverTimeOffset.setOffset(new Optional<>(serverTime - clientTime));
				}
			}
			// The body is read before the status check so error bodies can be searched for a code.
			String responseBody = okHttpResponse.g.D();
			int statusCode = okHttpResponse.d;
			logger2.e(
					"%s %s -> %s %s %s",
					httpMethod.toString(),
					url,
					statusCode,
					okHttpResponse.I != null ? "[Cache]" : "[Api]",
					responseBody
			);
			// Only whether the authorization header exists is logged, never its value.
			logger2.e("with Header:%s", okHttpRequest.c.a("WF-API-Authorization") != null ? "[redacted]" : null);
			if (httpMethod == HttpMethod.PUT || httpMethod == HttpMethod.POST) {
				logger2.e("with Body:%s", postData);
			}
			if (!okHttpResponse.P) {
				String errorCode = parseErrorCode(responseBody);
				// The known 401 codes are tested first. Any other 401 becomes an authorization
				// exception carrying the code, which may be null.
				if (statusCode == 401) {
					if ("#40160".equals(errorCode)) {
						throw new GalteviaTamperedException(null);
					}
					if ("#40140".equals(errorCode)) {
						FirebaseAuth.getInstance().c();
						throw new GalteviaUserUnknownException("");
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
				if (statusCode == 503 || statusCode == 429) {
					Date retryAfter = parseRetryAfter(okHttpResponse);
					// Without a parseable Retry-After nothing is stored, and the next identical
					// call goes to the network again.
					if (retryAfter != null) {
						RetryAfterKey newRetryAfterKey = new RetryAfterKey(dest, httpMethod);
						this.retryAfterCache.put(newRetryAfterKey, new RetryAfterEntry(statusCode, retryAfter.getTime()));
					}
					throw createServerException(statusCode);
				}
				// Non-GET 4xx responses fall through and are returned as a result with their
				// status code and body.
				if (httpMethod == HttpMethod.GET || statusCode >= 500) {
					throw new GalteviaHTTPException(statusCode);
				}
			}
			long currentTime = System.currentTimeMillis();
			// Without an Expires header, the result expires ten minutes (600000 ms) after now.
			long expiresDefault = 600000L + currentTime;
			String expiresString = okHttpResponse.f.a("Expires");
			Date expiresDate;
			if (expiresString != null) {
				expiresDate = DateFormattingKt.a(expiresString);
			}
			else {
				expiresDate = null;
			}
			long expiresTime = 0L;
			if (expiresDate != null) {
				expiresTime = expiresDate.getTime();
			}
			if (expiresTime != 0L) {
				// The server time is turned into device time. For example, Expires 12:10:05 with
				// offset +5000 gives 12:10:00.
				Long expiresOffset = (Long) ((Optional) this.serverTimeOffset.offset).getValue();
				expiresDefault = expiresTime - (expiresOffset != null ? expiresOffset.longValue() : 0L);
			}
			String lastModifiedString = okHttpResponse.f.a("Last-modified");
			Date lastModifiedDate;
			if (lastModifiedString != null) {
				lastModifiedDate = DateFormattingKt.a(lastModifiedString);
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
				Long lastModifiedOffset = (Long) ((Optional) this.serverTimeOffset.offset).getValue();
				lastModified = lastModifiedTime - (lastModifiedOffset != null ? lastModifiedOffset.longValue() : 0L);
			}
			else {
				// When Last-Modified is missing, the response counts as modified now.
				lastModified = currentTime;
			}
			ApiTimeData timeData = new ApiTimeData(lastModified, currentTime, expiresDefault);
			ResponseData responseData = new ResponseData(responseBody, statusCode);
			return new ApiResult<>(timeData, responseData, null);
		}
		catch (UnknownHostException exception) {
			// UnknownHostException must stay before its superclass IOException so it is reported
			// as no connection, not as a server problem.
			castClient.C.a();
			throw new GalteviaNoConnectionException(null, exception);
		}
		catch (IOException exception) {
			castClient.C.a();
			throw new GalteviaServerProblemException("OHQ-01", exception);
		}
	}

	/**
	 * Picks a token for the destination, runs query on the background scheduler, and delivers on
	 * the given scheduler.
	 */
	public final SingleResult request(
			HttpMethod httpMethod,
			String destination,
			String postData,
			CacheControl cacheControl,
			int retryLimit,
			boolean disableCache,
			Scheduler2 scheduler
	) {
		// only requests to these paths carry the user's token
		String[] prefixes = ErrorHandlers.authPrefixes;
		int index = 0;
		SingleResult tokenSingle = SingleResult.just("");
		while (index < prefixes.length) {
			String prefix = prefixes[index];
			// The first matching prefix ends the search. Without a signed-in user the empty token
			// is kept.
			if (StringsKt.startsWith(destination, prefix, false)) {
				FirebaseAuth firebase = FirebaseAuth.getInstance();
				AuthUser user = firebase.a();
				if (user != null) {
					ResolutionCallback callback = new ResolutionCallback(firebase.a(), disableCache);
					tokenSingle = new TokenSingle(callback, (byte) 0);
				}
				break;
			}
			++index;
		}

		UnitFactory unitFactory = Charsets.background;
		SingleResult singleResult = tokenSingle.subscribeOn(unitFactory);
		SingleResult result = new MappedStream(singleResult, unitFactory, (byte) 0);
		QueryCallable queryCallable = new QueryCallable(
				this,
				httpMethod,
				destination,
				postData,
				cacheControl,
				retryLimit,
				scheduler,
				(byte) 1
		);
		result = new ObservableWrapper(result, queryCallable, (byte) 0);
		// The result only hops to the caller's scheduler when it differs from the background one.
		boolean differentSchedulers = unitFactory != scheduler;
		if (differentSchedulers) {
			return new MappedStream(result, scheduler, (byte) 0);
		}

		return result;
	}

	/**
	 * Accepts Retry-After either as an HTTP date or as seconds, and shifts it by the server offset
	 * into device time.
	 */
	public final Date parseRetryAfter(Response response) {
		Headers headers = response.f;
		String retryAfterString = headers.a("Retry-After");
		Date retryAfterDate;
		if (retryAfterString != null) {
			retryAfterDate = DateFormattingKt.a(retryAfterString);
		}
		else {
			retryAfterDate = null;
		}
		if (retryAfterDate == null) {
			// Retry-After given as a number of seconds
			String retryAfterSeconds = headers.a("Retry-After");
			if (retryAfterSeconds != null) {
				try {
					// Non-numeric values and values outside int range give null, so no block is
					// stored.
					long retryAfterTime = Integer.parseInt(retryAfterSeconds) * 1000L + System.currentTimeMillis();
					Long offset = (Long) ((Optional) this.serverTimeOffset.offset).getValue();
					long offsetValue = offset != null ? offset.longValue() : 0L;
					return new Date(retryAfterTime - offsetValue);
				}
				catch (NumberFormatException exception) {
					return null;
				}
			}
			return null;
		}
		long time = retryAfterDate.getTime();
		Long offset = (Long) ((Optional) this.serverTimeOffset.offset).getValue();
		long offsetValue = offset != null ? offset.longValue() : 0L;
		// For example, Retry-After 12:01:05 with offset +5000 gives 12:01:00.
		return new Date(time - offsetValue);
	}
}
