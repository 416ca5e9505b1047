package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.Position;
import com.galtevia.data.Spot;
import com.galtevia.data.WebcamInfo;
import com.squareup.picasso.PicassoProvider;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The full-screen webcams of a spot, loaded from the stand-in server, for a user without Plus. */
@RunWith(RobolectricTestRunner.class)
public class WebcamOverlayFragmentTest {

    @Test
    public void showsTheNearestWebcamOfTheSpotItsSourceAndCloses() throws Exception {
        StandInServer server = new StandInServer();
        server.start(0);
        try {
            AppConfig.current = new AppConfig(server.baseUrl());
            Robolectric.setupContentProvider(PicassoProvider.class);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.setTheme(R.style.AppTheme);
            Spot malcesine = new Spot("3002", "Malcesine", new ApiTimeData());
            malcesine.setPosition(new Position(45.7634, 10.8098));
            WebcamOverlayFragment overlay = new WebcamOverlayFragment();
            Bundle args = new Bundle();
            args.putSerializable("webcams-fragment-overlay/spot", malcesine);
            // The webcam tapped in the spot's webcams list: the nearest of the spot's webcams.
            TestObserver<ApiResult> webcams = ((GalteviaApplication) activity.getApplication()).component
                    .webcamsServiceProvider.get().getWebcams(malcesine.getPosition()).test();
            for (int i = 0; i < 400 && webcams.values().isEmpty(); i++) {
                webcams.await(20, TimeUnit.MILLISECONDS);
                ShadowLooper.idleMainLooper();
            }
            args.putParcelable("webcams-fragment-overlay/info", (WebcamInfo) ((List) webcams.values().get(0).getDataValue()).get(0));
            overlay.setArguments(args);
            overlay.show(activity.getSupportFragmentManager(), "WEBCAMS");
            ShadowLooper.idleMainLooper();

            ViewPager2 pager = overlay.requireView().findViewById(R.id.webcams_pager);
            for (int i = 0; i < 400 && pager.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            View view = overlay.requireView();
            assertEquals(1, pager.getAdapter().getItemCount());
            assertEquals("Torbole harbour", ((TextView) view.findViewById(R.id.webcam_name)).getText().toString());
            assertEquals("13\u200akm", ((TextView) view.findViewById(R.id.webcam_distance_text)).getText().toString());

            view.findViewById(R.id.data_source_text_view).performClick();
            Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(server.baseUrl() + "webcams/w1", opened.getDataString());

            view.findViewById(R.id.button_close).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("WEBCAMS"));
        } finally {
            server.stop();
        }
    }
}
