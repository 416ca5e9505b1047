package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;
import com.studioeleven.galtevia.R;
import com.galtevia.data.ImageData;
import com.galtevia.data.WebcamInfo;

import io.getstream.photoview.PhotoView;

import java.util.List;

import app.base.GalteviaBaseActivity;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class WebcamDetailFragment extends BottomSheetDialogFragment {
    /**
     * Null until arguments or saved state supply it.
     */
    public WebcamInfo webcamInfo;

    /**
     * Uses only the first image, so an empty list leaves the view untouched and the sheet is not
     * expanded. Height rules differ by orientation.
     */
    public final void sizeAndLoadImage(List<ImageData> list, View view, PhotoView photoView) {
        ImageData imageData = (ImageData) CollectionsKt.firstOrNull(list);
        if (imageData == null) {
            return;
        }
        // 640 dp in pixels at the system density: at density 2.625 this is 1680 px.
        int maxWidth = (int) (Resources.getSystem().getDisplayMetrics().density * 640.0f);
        FragmentActivity activity = getActivity();
        GalteviaBaseActivity baseActivity = activity instanceof GalteviaBaseActivity ? (GalteviaBaseActivity) activity : null;
        // The status bar inset is only known when the host is the app's base activity type;
        // otherwise 0 is subtracted.
        int statusBarInset = baseActivity != null ? (int) baseActivity.getStatusBarInset(view) : 0;
        int width = Math.min(maxWidth, getResources().getDisplayMetrics().widthPixels);
        int availableHeight = getResources().getDisplayMetrics().heightPixels - statusBarInset;
        Context context = view.getContext();
        context.getClass();
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
        if (context.getResources().getConfiguration().orientation == 1) {
            // Keeps the image's aspect ratio at the chosen width, capped at half the usable
            // height: a 1280×720 image at width 1080 gives 607 px.
            int minimumHeight = (int) ((float) width / imageData.getWidth() * imageData.getHeight());
            photoView.setMinimumHeight(Math.min(minimumHeight, availableHeight / 2));
            photoView.setMaxHeight((getResources().getDisplayMetrics().heightPixels - statusBarInset) / 2);
        } else {
            float f = 1.0f;
            // In landscape, an image that is wide and wider than the allowed width scales the
            // minimum height by width/imageWidth, so 1000/2000 gives half the usable height.
            // Otherwise the full usable height is used.
            if (imageData.getWidth() > imageData.getHeight() && width < imageData.getWidth()) {
                f = (float) width / imageData.getWidth();
            }
            photoView.setMinimumHeight((int) (availableHeight * f));
        }
        Picasso.get().load(imageData.getUrl()).into(photoView, new WebcamImageFallback(this, list, view, photoView));
        ViewParent parent = view.getParent();
        parent.getClass();
        // The root view's parent must carry the bottom sheet behavior; state 3 is STATE_EXPANDED,
        // and the sheet gets the same 640 dp width cap.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parent);
        behavior.setState(3);
        behavior.setMaxWidth(maxWidth);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When no WebcamInfo is found only a warning is logged, and later readers of the field
            // throw.
            WebcamInfo webcamInfo = (WebcamInfo) BundleCompat.getParcelable(arguments, "webcam-detail-fragment/webcam-info", WebcamInfo.class);
            if (webcamInfo != null) {
                this.webcamInfo = webcamInfo;
                return;
            }
            Timber.Forest.w("No WebcamInfo given");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_webcam_detail, container, false);
        view.getClass();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        super.onSaveInstanceState(outState);
        WebcamInfo webcamInfo = this.webcamInfo;
        if (webcamInfo == null) {
            // Saving before webcamInfo is set throws instead of writing a null entry.
            ArgumentChecks.throwUninitialized("webcamInfo");
            throw null;
        }
        // Same key as the arguments so onViewStateRestored can read it back.
        outState.putParcelable("webcam-detail-fragment/webcam-info", webcamInfo);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.webcam_detail_layout);
        if (constraintLayout != null) {
            constraintLayout.setOutlineProvider(new OutlineProvider((byte) 2));
            // Clipping makes child views follow the outline that the provider sets.
            constraintLayout.setClipToOutline(true);
        }
        TextView textView = (TextView) view.findViewById(R.id.webcam_name_text_view);
        if (textView != null) {
            WebcamInfo webcamInfo = this.webcamInfo;
            if (webcamInfo == null) {
                ArgumentChecks.throwUninitialized("webcamInfo");
                throw null;
            }
            textView.setText(webcamInfo.getName());
        }
        TextView textView2 = (TextView) view.findViewById(R.id.webcam_updated_text_view);
        if (textView2 != null) {
            WebcamInfo webcamInfo2 = this.webcamInfo;
            if (webcamInfo2 == null) {
                ArgumentChecks.throwUninitialized("webcamInfo");
                throw null;
            }
            if (webcamInfo2.getUpdatedMillis() != null) {
                // 0 is View.VISIBLE and 8 below is View.GONE, so with no update time the line
                // takes no space.
                textView2.setVisibility(0);
                Context context = textView2.getContext();
                context.getClass();
                WebcamInfo webcamInfo3 = this.webcamInfo;
                if (webcamInfo3 == null) {
                    ArgumentChecks.throwUninitialized("webcamInfo");
                    throw null;
                }
                Long updatedMillis = webcamInfo3.getUpdatedMillis();
                updatedMillis.getClass();
                long updatedAt = updatedMillis.longValue();
                long now = System.currentTimeMillis();
                // Updates less than a minute old show the just-now string; older ones get a
                // relative span such as "5 minutes ago" at minute resolution.
                if (now - updatedAt < 60000) {
                    CharSequence text = context.getString(R.string.generic_just_now_android);
                    text.getClass();
                    textView2.setText(text);
                } else {
                    CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(updatedAt, now, 60000L);
                    relativeTimeSpanString.getClass();
                    textView2.setText(relativeTimeSpanString);
                }
            } else {
                textView2.setVisibility(8);
            }
        }
        TextView textView3 = (TextView) view.findViewById(R.id.webcam_source_text_view);
        if (textView3 != null) {
            textView3.setOnClickListener(new ClickListener(this, (byte) 0));
        }
        TextView textView4 = (TextView) view.findViewById(R.id.webcam_copyright_text_view);
        if (textView4 != null) {
            WebcamInfo webcamInfo4 = this.webcamInfo;
            if (webcamInfo4 == null) {
                ArgumentChecks.throwUninitialized("webcamInfo");
                throw null;
            }
            textView4.setText(getString(R.string.webcams_detail_copyright, webcamInfo4.getCopyright()));
        }
        ((ImageButton) view.findViewById(R.id.button_close)).setOnClickListener(new ClickListener(this, (byte) 1));
        PhotoView photoView = (PhotoView) view.findViewById(R.id.webcam_image_view);
        // Without an image view nothing is sized or loaded, and the sheet is not expanded.
        if (photoView == null) {
            return;
        }
        WebcamInfo webcamInfo5 = this.webcamInfo;
        if (webcamInfo5 == null) {
            ArgumentChecks.throwUninitialized("webcamInfo");
            throw null;
        }
        sizeAndLoadImage(webcamInfo5.getFilteredImages(), view, photoView);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewStateRestored(Bundle savedInstanceState) {
        WebcamInfo webcamInfo;
        super.onViewStateRestored(savedInstanceState);
        // This runs after onViewCreated, so the views were built from the arguments' copy; a saved
        // copy only replaces the field for later readers such as onSaveInstanceState.
        if (savedInstanceState != null && (webcamInfo = (WebcamInfo) BundleCompat.getParcelable(savedInstanceState, "webcam-detail-fragment/webcam-info", WebcamInfo.class)) != null) {
            this.webcamInfo = webcamInfo;
        }
    }
}
