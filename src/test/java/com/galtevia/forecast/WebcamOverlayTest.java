package com.galtevia.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.Product;
import com.galtevia.service.iap.IPaymentService.ProductPaymentState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The webcams overlay, opened from a webcam card of the spot's webcams tab. */
@RunWith(RobolectricTestRunner.class)
public class WebcamOverlayTest {
    @Rule
    public final StartApp.SignedOutServer server = new StartApp.SignedOutServer();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the first webcam card and waits for the overlay's pages: the overlay's dialog. */
    private static Dialog tapFirstCard(Activity activity, int pages) throws Exception {
        StartApp.await(() -> activity.findViewById(R.id.recyclerview_webcams) != null);
        View card = StartApp.laidOutRow(activity.findViewById(R.id.recyclerview_webcams), 0);
        card.performClick();
        StartApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog overlay = ShadowDialog.getLatestDialog();
        ViewPager2 pager = overlay.findViewById(R.id.webcams_pager);
        StartApp.await(() -> pager.getAdapter().getItemCount() == pages);
        assertEquals(((TextView) card.findViewById(R.id.webcam_name)).getText().toString(), name(overlay));
        return overlay;
    }

    private static String name(Dialog overlay) {
        return ((TextView) overlay.findViewById(R.id.webcam_name)).getText().toString();
    }

    @Test
    public void aWebcamCardOpensTheOverlayOnItWithAllWebcamsForPlusOnly() throws Exception {
        // the pictures come through Picasso's provider, which Android starts from the manifest
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Activity activity = FragmentSpotTest.openLink("webcams", "Westerland");
        // without Plus: the nearest webcam only
        Dialog overlay = tapFirstCard(activity, 1);
        assertEquals("Westerland beach", name(overlay));
        overlay.findViewById(R.id.button_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlay.isShowing());

        // with Plus: all webcams around the spot, nearest first; the arrow turns to the next one
        ((GalteviaApplication) app).component.paymentServiceProvider.get()
                .onPaymentState(new ProductPaymentState(Product.PLUS, true, "plus", "token"));
        Dialog plus = tapFirstCard(activity, 2);
        plus.findViewById(R.id.arrow_right).performClick();
        StartApp.await(() -> name(plus).equals("Kampen cliff"));
        assertFalse(plus.findViewById(R.id.arrow_right).isShown());
    }
}
