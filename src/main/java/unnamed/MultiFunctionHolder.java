/*
 * Bundles unrelated behaviors in one class: the byte type, fixed per instance, selects what apply,
 * get and toString do, while the other interface methods ignore it. Static helpers build
 * navigation back-stack entries with random ids, pair each element of one integer list with each
 * element of another, cache a map's Projection per camera position, and run a Volley Request over
 * HttpURLConnection, flattening response headers into Header objects. apply turns an API result
 * that wraps an HTTP response into a sync push result or an error result, and get returns either
 * an event store schema version or a scheduler config.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavViewModelStoreProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.galtevia.api.exception.GalteviaHTTPException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.sync.SyncPushResult;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;

import androidx.core.text.PrecomputedTextCompat;
import androidx.media3.extractor.Extractor;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public class MultiFunctionHolder implements EngineFactory, Function, javax.inject.Provider,
        BiPredicate, Predicate, ExtractorConstructorProvider, FactoryClassProvider {
    public static MultiFunctionHolder instance;
    public static final MultiFunctionHolder INSTANCE_26 = new MultiFunctionHolder((byte) 26);
    public static final MultiFunctionHolder INSTANCE_27 = new MultiFunctionHolder((byte) 27);
    public static final MultiFunctionHolder INSTANCE_28 = new MultiFunctionHolder((byte) 28);
    /**
     * Chooses behavior: apply returns its input for 4, get returns the schema version for 1, and
     * toString names types 4 and 16; every other value takes the default branches.
     */
    public final byte type;

    /**
     * The parser argument is ignored; type 17 makes apply parse push results and get build a
     * scheduler config.
     */
    public MultiFunctionHolder(SyncRequest2 parser) {
        this.type = 17;
    }

    public static NavBackStackEntry createEntry(Context context, NavDestination destination, Bundle arguments,
            Lifecycle.State lifecycleStatus, NavViewModelStoreProvider storeOwnerProvider) {
        // A fresh random UUID per call gives each back-stack entry a distinct id.
        String id = UUID.randomUUID().toString();
        return NavBackStackEntry.Companion.create(context, destination, arguments, lifecycleStatus, storeOwnerProvider, id, null);
    }

    /**
     * Builds the cross product in order, first list outer: [1, 2] with [3, 4] gives (1,3), (1,4),
     * (2,3), (2,4). Elements must be Numbers and are truncated by intValue; an empty list on
     * either side yields an empty result.
     */
    public static List pairAll(List first, List second) {
        ArrayList pairs = new ArrayList<>();
        Iterator iterator = first.iterator();
        while (iterator.hasNext()) {
            int value = ((Number) iterator.next()).intValue();
            ArrayList row = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(second, 10));
            Iterator otherIterator = second.iterator();
            while (otherIterator.hasNext()) {
                int otherValue = ((Number) otherIterator.next()).intValue();
                row.add(new Pair(value, otherValue));
            }
            CollectionsKt.addAll(pairs, row);
        }
        return CollectionsKt.toList(pairs);
    }

    public static Projection getProjection(GoogleMap controller, CameraPosition position) {
        LinkedHashMap cache = ProjectionCache.CACHE;
        // Entries are held weakly, so a collected entry is rebuilt below for the same map key.
        Reference reference = (WeakReference) cache.get(controller);
        ProjectionCache entry;
        if (reference != null) {
            entry = (ProjectionCache) reference.get();
        } else {
            entry = null;
        }
        if (entry == null) {
            entry = new ProjectionCache(controller);
            cache.put(controller, new WeakReference<>(entry));
        }
        GoogleMap map = entry.map;
        // A null position means the map's current camera position.
        if (position == null) {
            position = map.getCameraPosition();
        }
        Projection cached = entry.projection;
        // The cached projection is reused only when the camera position equals the one it was
        // taken at; otherwise a new projection is fetched and both are stored.
        if (position.equals(entry.cameraPosition) && cached != null) {
            return cached;
        }
        Projection projection = map.getProjection();
        entry.projection = projection;
        entry.cameraPosition = position;
        return projection;
    }

    public static HttpResponse executeRequest(Request request, Map additionalHeaders) throws IOException, AuthFailureError {
        String url = request.getUrl();
        HashMap headers = new HashMap<>();
        headers.putAll(additionalHeaders);
        // Request headers are put after the extra headers, so on a shared name the request's own
        // value wins.
        headers.putAll(request.getHeaders());
        URL parsedUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) parsedUrl.openConnection();
        // Redirect following mirrors the process-wide HttpURLConnection default.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        int timeoutMs = request.getTimeoutMs();
        // The same timeout bounds both connecting and each read.
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // Set once the connection is handed over to the response body stream.
        boolean keepConnectionOpen = false;
        connection.setUseCaches(false);
        connection.setDoInput(true);
        parsedUrl.getProtocol();
        HttpResponse response;
        try {
            for (String name : (Set<String>) headers.keySet()) {
                connection.setRequestProperty(name, (String) headers.get(name));
            }
            // Only POST is told apart; every other method is sent as GET.
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    // A Content-Type from either header map is kept; the form-encoded type is only
                    // a default, and only when there is a body.
                    if (!connection.getRequestProperties().containsKey("Content-Type")) {
                        connection.setRequestProperty("Content-Type",
                                "application/x-www-form-urlencoded; charset=UTF-8");
                    }
                    OutputStream stream = new DataOutputStream(connection.getOutputStream());
                    // The body is written and its stream closed before getResponseCode, which
                    // waits for the server's reply.
                    stream.write(body);
                    stream.close();
                }
            } else {
                connection.setRequestMethod("GET");
            }
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // A body is expected unless the code is 1xx, 204 or 304: 200 or 404 take this branch,
            // while 204 does not.
            if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                // From here the ConnectionStream owns the connection, so the catch below must not
                // disconnect it.
                keepConnectionOpen = true;
                return new HttpResponse(responseCode, convertHeaders(connection.getHeaderFields()),
                        connection.getContentLength(), new ConnectionStream(connection));
            }
            // Bodiless responses get content length -1 and a null stream, and the connection is
            // closed right after.
            response = new HttpResponse(responseCode, convertHeaders(connection.getHeaderFields()), -1, null);
        } catch (Throwable e) {
            // On any failure the connection is closed unless the body stream owns it, and the
            // original exception is rethrown.
            if (!keepConnectionOpen) {
                connection.disconnect();
            }
            throw e;
        }
        connection.disconnect();
        return response;
    }

    /**
     * Produces one Header per value, so a name with two values yields two entries; the null key
     * that HttpURLConnection uses for the status line is skipped.
     */
    public static ArrayList convertHeaders(Map map) {
        ArrayList list = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null) {
                for (String value : (List<String>) entry.getValue()) {
                    list.add(new Header((String) entry.getKey(), value));
                }
            }
        }
        return list;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider lookup for the algorithm.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 4:
                return obj;
            default:
                {
                    // Any type other than 4 treats the input as an ApiResult wrapping an HTTP
                    // response.
                    ApiResult result = (ApiResult) obj;
                    com.galtevia.data.HttpResponse response = (com.galtevia.data.HttpResponse) result.getData();
                    if (response != null) {
                        int statusCode = response.getResponseCode();
                        // A conflict response still carries a push result.
                        if (response.isSuccessful() || statusCode == 409) {
                            try {
                                ApiTimeData meta = result.getApiTimeData();
                                SyncPushResult pushResult = SyncRequest2.parseSyncPushResult(statusCode, response.getBody());
                                // The parsed push result keeps the original time data; a parse
                                // failure becomes an error result instead of throwing.
                                return ApiResult.Companion.success(meta, pushResult);
                            } catch (GalteviaJSONParsingException e) {
                                return new ApiResult<>(result.getApiTimeData(), null, e);
                            }
                        }
                    }
                    // Without a usable response, the error is an HTTP exception carrying the
                    // status code when a response exists, else the original exception.
                    return new ApiResult<>(result.getApiTimeData(), null,
                            result.getData() != null
                                    ? new GalteviaHTTPException(((com.galtevia.data.HttpResponse) result.getData()).getResponseCode())
                                    : result.getException());
                }
        }
    }

    public boolean isRawSequence(CharSequence charSequence) {
        return charSequence instanceof PrecomputedTextCompat;
    }

    @Override
    public Object get() {
        // Type 1 returns the event store's schema version. Every other type builds a
        // scheduling config.
        switch (this.type) {
            case 1:
                return EventStoreModule_SchemaVersionFactory.schemaVersion();
            default:
                {
                    Clock clock = new WallTimeClock();
                    HashMap configs = new HashMap<>();
                    Set flags = Collections.EMPTY_SET;
                    SchedulerConfig config = null;
                    if (flags != null) {
                        // DEFAULT priority: delta of 30,000 ms and a maximum delay of 86,400,000
                        // ms, one day.
                        SchedulerConfig.ConfigValue defaultConfig = SchedulerConfig.ConfigValue.builder().setDelta(30000L)
                                .setMaxAllowedDelay(86400000L).setFlags(flags).build();
                        configs.put(Priority.DEFAULT, defaultConfig);
                        if (flags != null) {
                            // HIGHEST priority: delta of 1,000 ms with the same one-day cap.
                            SchedulerConfig.ConfigValue highestConfig = SchedulerConfig.ConfigValue.builder().setDelta(1000L)
                                    .setMaxAllowedDelay(86400000L).setFlags(flags).build();
                            configs.put(Priority.HIGHEST, highestConfig);
                            if (flags != null) {
                                SchedulerConfig.Flag[] idleFlags = {SchedulerConfig.Flag.DEVICE_IDLE};
                                Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
                                if (idleFlagSet != null) {
                                    // VERY_LOW priority: one-day delta and cap, and it runs only
                                    // under the device idle flag.
                                    SchedulerConfig.ConfigValue veryLowConfig = SchedulerConfig.ConfigValue.builder()
                                            .setDelta(86400000L).setMaxAllowedDelay(86400000L).setFlags(idleFlagSet).build();
                                    configs.put(Priority.VERY_LOW, veryLowConfig);
                                    // Every Priority needs a config; otherwise an
                                    // IllegalStateException is thrown.
                                    if (configs.keySet().size() >= Priority.values().length) {
                                        // The builder gets the wall-time clock and one config per
                                        // configured priority.
                                        SchedulerConfig.Builder builder = SchedulerConfig.builder().setClock(clock);
                                        for (Map.Entry<Priority, SchedulerConfig.ConfigValue> entry
                                                : ((Map<Priority, SchedulerConfig.ConfigValue>) configs).entrySet()) {
                                            builder.addConfig(entry.getKey(), entry.getValue());
                                        }
                                        config = builder.build();
                                    } else {
                                        throw new IllegalStateException("Not all priorities have been configured");
                                    }
                                } else {
                                    throw new NullPointerException("Null flags");
                                }
                            } else {
                                throw new NullPointerException("Null flags");
                            }
                        } else {
                            throw new NullPointerException("Null flags");
                        }
                    } else {
                        throw new NullPointerException("Null flags");
                    }
                    return config;
                }
        }
    }

    @Override
    public boolean test(Object obj, Object other) {
        // Null-safe equality: two nulls are equal, and one null with one value is not.
        return Objects.equals(obj, other);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 4:
                return "IdentityFunction";
            case 16:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Loads the MIDI extractor class by name and returns its no-argument constructor;
        // ClassNotFoundException propagates when the class is absent.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class)
                .getConstructor(null);
    }

    @Override
    public boolean test(Object obj) {
        // Accepts every value.
        return true;
    }

    public MultiFunctionHolder(byte type) {
        this.type = type;
    }

    @Override
    public Object getFactoryClass() {
        try {
            return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
        } catch (Exception e) {
            // Reflection failures are reported and turned into a null result instead of an
            // exception.
            RemoteErrors.onReflectionException(e);
            return null;
        }
    }
}
