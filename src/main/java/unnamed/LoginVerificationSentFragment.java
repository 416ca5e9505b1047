/*
 * Shows a dialog with one button that a back press or an outside touch cannot dismiss. In onResume
 * its window is capped at 320 by 400 density-independent pixels.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.studioeleven.galtevia.R;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class LoginVerificationSentFragment extends DialogFragment {

    public final PublishSubject helper;

    public LoginVerificationSentFragment() {
        super();
        this.helper = PublishSubject.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_verification_sent, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Resources resources = this.requireContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The caps use the system display density, while the screen size comes from the context's
        // resources. Example: density 2.0 gives caps of 640 by 800 pixels, so a 1080 by 2340
        // screen gets a 640 by 800 window.
        int maxWidth = (int) (((float) 320) * displayMetrics.density);
        heightPixels = Math.min(heightPixels, (int) (((float) 400) * Resources.getSystem().getDisplayMetrics().density));
        // setLayout is applied only when both the dialog and its window exist; otherwise the size
        // stays as it was.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(Math.min(widthPixels, maxWidth), heightPixels);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Button button_login_verification_sent = view.findViewById(R.id.button_login_verification_sent);
        // Cancelable is turned off on both the fragment and its dialog, so neither a back press
        // nor an outside touch closes it.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        button_login_verification_sent.setOnClickListener(new ClickDispatcher(this, (byte) 17));
    }
}
