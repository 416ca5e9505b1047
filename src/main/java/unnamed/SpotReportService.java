/*
 * Fetches the reports for one spot from an HTTP API as an RxJava Single. getReports turns an
 * optional epoch-millisecond time into a UTC timestamp. buildReportRequest URL-encodes the spot
 * identifier into the path and issues the GET on the io scheduler. The response then goes through
 * the ResponseParser built in the constructor and is delivered on the Android main thread.
 */
package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.service.ISessionService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public final class SpotReportService implements SpotReportSource {
    public final ApiClient httpClient;
    public final ResponseParser requestBuilder;

    public SpotReportService(final ApiClient httpClient, final ISessionService session) {
        this.httpClient = httpClient;
        this.requestBuilder = new ResponseParser(this, (byte)7);
    }

    @Override
    public final Single<ApiResult> getReports(String string, final long n) {
        // A time of zero or less means no timespan, so the query is sent with an empty timespan
        // value.
        if (n > 0L) {
            final CalendarHolder calendarHolder = IsoDateParser.CALENDAR_HOLDER;
            final TimeZone timeZone = TimeZone.getTimeZone("UTC");
            // The pattern gives minute precision with a literal Z, which matches the UTC zone set
            // on the next line.
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
            simpleDateFormat.setTimeZone(timeZone);
            final String format = simpleDateFormat.format(n);
            final StringBuilder sb = new StringBuilder().append(format);
            sb.append("");
            return this.buildReportRequest(string, sb.toString());
        }
        return this.buildReportRequest(string, "");
    }

    public final Single<ApiResult> buildReportRequest(String format, final String s) {
        Object[] array;
        try {
            array = new Object[2];
            final String encode = URLEncoder.encode(format, "UTF-8");
            // URLEncoder encodes spaces as '+', the path needs %20
            array[0] = encode.replace("+", "%20");
            array[1] = s;
        }
        catch (UnsupportedEncodingException ex) {
            Timber.e(ex, "UTF-8 encoding not supported");
            return null;
        }
        // Example: spot North Bay with no time becomes
        // v2/spots/North%20Bay/reports/?limit=-1&timespan=&step=10m. The limit and step are fixed.
        final String path = String.format(Locale.US, "v2/spots/%s/reports/?limit=-1&timespan=%s&step=10m", Arrays.copyOf(array, 2));
        // The request runs on the io scheduler, and only the parsed result is moved to the main
        // thread.
        final Single<ApiResult> response = this.httpClient.get(path, Schedulers.io());
        return this.requestBuilder.parse(response).observeOn(AndroidSchedulers.mainThread());
    }
}
