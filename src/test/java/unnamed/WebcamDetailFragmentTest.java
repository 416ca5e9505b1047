package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtevia.R;
import com.galtevia.data.WebcamInfo;
import com.squareup.picasso.PicassoProvider;

import io.getstream.photoview.PhotoView;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** A webcam of the map (from the stand-in server's webcams in a box) in its detail sheet. */
@RunWith(RobolectricTestRunner.class)
public class WebcamDetailFragmentTest {

    @Test
    public void showsTheWebcamItsPictureAndClosesOrOpensTheSource() throws Exception {
        StandInServer server = new StandInServer();
        server.start(0);
        try {
            String json;
            try (Scanner in = new Scanner(new URL(server.baseUrl()
                    + "v3/maps/webcams/boundingbox/?ne=46.0,11.0&sw=45.7,10.7&z=10").openStream(), "UTF-8")) {
                // The \A delimiter matches only the start of input, so next() returns the whole
                // response as one token.
                json = in.useDelimiter("\\A").next();
            }
            // The first entry of the returned array is the webcam under test.
            WebcamInfo webcam = WebcamInfo.Companion.fromJson(new JSONArray(json).getJSONObject(0));

            // Android creates the manifest's providers at the process start; Robolectric leaves that to the test.
            Robolectric.setupContentProvider(PicassoProvider.class);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.setTheme(R.style.AppTheme);
            WebcamDetailFragment sheet = new WebcamDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("webcam-detail-fragment/webcam-info", webcam);
            sheet.setArguments(args);
            sheet.show(activity.getSupportFragmentManager(), "WEBCAMTAG");
            // show commits its transaction asynchronously, and idling the main looper runs it, so
            // requireView below finds a view.
            ShadowLooper.idleMainLooper();

            View view = sheet.requireView();
            assertEquals("Torbole harbour", ((TextView) view.findViewById(R.id.webcam_name_text_view)).getText().toString());
            assertEquals("© Stand-in data", ((TextView) view.findViewById(R.id.webcam_copyright_text_view)).getText().toString());
            assertEquals(View.VISIBLE, view.findViewById(R.id.webcam_updated_text_view).getVisibility());
            PhotoView picture = view.findViewById(R.id.webcam_image_view);
            // Each try sleeps 20 ms of real time so Picasso's background work can progress, then
            // advances the looper clock by 50 ms; after about four tries, 200 ms have passed for a
            // batch.
            for (int i = 0; i < 400 && picture.getDrawable() == null; i++) {
                // Picasso hands finished pictures over in batches, 200 ms apart on the device's clock.
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            assertNotNull(picture.getDrawable());

            view.findViewById(R.id.webcam_source_text_view).performClick();
            // Robolectric records started activities instead of launching them, so the source
            // click's intent is read back here.
            Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(server.baseUrl() + "webcams/w1", opened.getDataString());

            view.findViewById(R.id.button_close).performClick();
            // The dismissal is posted, so idling lets it finish before the fragment lookup.
            ShadowLooper.idleMainLooper();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("WEBCAMTAG"));
        } finally {
            server.stop();
        }
    }
}
