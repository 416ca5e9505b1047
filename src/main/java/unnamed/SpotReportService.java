package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

public final class SpotReportService implements SpotReportSource {
    public final ApiClient httpClient;
    public final ResponseParser requestBuilder;

    public SpotReportService(final ApiClient httpClient, final Session session) {
        this.httpClient = httpClient;
        this.requestBuilder = new ResponseParser(this, (byte)7);
    }

    @Override
    public final ImageSingle getReports(String string, final long n) {
        if (n > 0L) {
            final CalendarHolder calendarHolder = IsoDateParser.CALENDAR_HOLDER;
            final TimeZone timeZone = TimeZone.getTimeZone("UTC");
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
            simpleDateFormat.setTimeZone(timeZone);
            final String format = simpleDateFormat.format(n);
            final StringBuilder sb = new StringBuilder().append(format);
            sb.append("");
            return this.buildReportRequest(string, sb.toString());
        }
        return this.buildReportRequest(string, "");
    }

    public final ObserveOnStream buildReportRequest(String format, final String s) {
        Object[] array;
        try {
            array = new Object[2];
            final String encode = URLEncoder.encode(format, "UTF-8");
            // URLEncoder encodes spaces as '+', the path needs %20
            array[0] = StringTools.replaceAll(encode, "+", "%20");
            array[1] = s;
        }
        catch (UnsupportedEncodingException ex) {
            ErrorLogger.log("UTF-8 encoding not supported", ex);
            return null;
        }
        final String path = String.format(Locale.US, "v2/spots/%s/reports/?limit=-1&timespan=%s&step=10m", Arrays.copyOf(array, 2));
        final RequestOptions options = RequestOptionsDefaults.STANDARD;
        final ImageSingle response = this.httpClient.request(path, options);
        return new MappedStream(this.requestBuilder.parse(response), new ErrorReporter((byte)25), (byte)3).observeOn(UiSchedulers.main());
    }
}
