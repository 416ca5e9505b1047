package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ImageData;
import com.galtevia.data.Position;
import com.galtevia.data.WebcamInfo;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The webcams list's rows with distances in the unit the settings choose (miles here). */
@RunWith(RobolectricTestRunner.class)
public class WebcamListAdapterTest {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void groupsCardsAndUpsellInMiles() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("preference_key_distance_unit", 1).commit();
        AppComponent component = ((GalteviaApplication) activity.getApplication()).component;
        UnitFormatter formatter = new UnitFormatter(activity, component.preferencesProvider.get());
        List<WebcamInfo> tapped = new ArrayList<>();
        WebcamsAdapter adapter = new WebcamsAdapter(formatter, webcam -> tapped.add(webcam), () -> Unit.INSTANCE,
                component.analyticsServiceProvider.get());
        ImageData picture = new ImageData("http://127.0.0.1:9/w1/s.png", 120, 160);
        WebcamInfo webcam = new WebcamInfo("Torbole harbour", "View over the lake", 16.0934, new Position(45.869, 10.875),
                "http://127.0.0.1:9/webcams/w1", picture, picture, picture, "Stand-in data", null);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.differ.submitList(Arrays.asList(new NearbyCategoryItem(DistanceRange.Ten, formatter),
                new WebcamItem(webcam, formatter, adapter.itemCallbacks), new UpsellItem(adapter.moreCallback, 7)));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        ShadowLooper.idleMainLooper();

        assertEquals("Within 6\u200ami", text(list, 0, R.id.webcams_category_text));
        assertEquals("Torbole harbour", text(list, 1, R.id.webcam_name));
        assertEquals("10\u200ami", text(list, 1, R.id.webcam_distance_text));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.webcam_updated_text).getVisibility());
        assertEquals("See 7 webcams near this spot", text(list, 2, R.id.textview_title_upsell_view));

        list.getChildAt(1).performClick();
        assertSame(webcam, tapped.get(0));
        list.getChildAt(1).findViewById(R.id.webcam_share).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Torbole harbour\nhttp://127.0.0.1:9/webcams/w1", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
