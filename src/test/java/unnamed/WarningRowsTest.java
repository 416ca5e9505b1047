package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ApiResult;
import com.galtevia.data.WeatherWarningAPIResult;
import com.galtevia.data.WeatherWarningEntry;

import io.reactivex.rxjava3.observers.TestObserver;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The rows of the weather warnings list, bound to a spot's warnings from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WarningRowsTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aWarningAndItsSourceAsTheRowsShowThem() throws Exception {
        StandInServer server = new StandInServer();
        server.start(0);
        WeatherWarningAPIResult warnings;
        try {
            AppConfig.current = new AppConfig(server.baseUrl());
            TestObserver<ApiResult<WeatherWarningAPIResult>> call = ((GalteviaApplication) RuntimeEnvironment.getApplication())
                    .component.weatherWarningServiceProvider.get().fetchWarnings("4001").test();
            for (int i = 0; i < 400 && call.values().isEmpty(); i++) {
                call.await(50, TimeUnit.MILLISECONDS);
                ShadowLooper.idleMainLooper();
            }
            warnings = call.values().get(0).getData();
        } finally {
            server.stop();
        }
        WeatherWarningEntry gale = warnings.getCategories().get(0).getWeatherWarnings().get(0);
        SimpleDateFormat format = new SimpleDateFormat("d.M. HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        View row = inflater.inflate(R.layout.listitem_weather_warning, null);
        WarningViewHolder holder = new WarningViewHolder(row, format);
        holder.bind(new WarningRowItem(gale, System.currentTimeMillis()));
        assertEquals("Gale warning", text(row, R.id.text_view_headline));
        assertEquals("In effect from " + format.format(gale.getValidFrom()) + " to " + format.format(gale.getValidTo()),
                text(row, R.id.text_view_duration));
        assertEquals("Secure loose objects.", text(row, R.id.text_view_instructions_body));
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_view_instructions_headline).getVisibility());

        View info = inflater.inflate(R.layout.listitem_weather_warning_info, null);
        new WeatherWarningViewHolder(info).bind(new WarningItem(warnings.getSummary()));
        assertEquals("Sender: Stand-in weather service", text(info, R.id.text_view_sender));
        assertEquals("Stand-in data, not a real warning.", text(info, R.id.text_view_disclaimer_body));
    }
}
