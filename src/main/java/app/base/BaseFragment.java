package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.preference.PreferenceManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.AppPreferences;
import unnamed.WindDataSource;

/**
 * The base of the main version's screens: the title, the hosting activity, and the subscriptions a
 * screen holds while it is resumed ({@link #resumeDisposables}, cleared on pause) or started
 * ({@link #disposables}, cleared on stop).
 */
public abstract class BaseFragment extends Fragment {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable resumeDisposables = new CompositeDisposable();
    public final CompositeDisposable compositeDisposable = disposables;

    /** The app's settings (units and display choices), over the default shared preferences. */
    public WindDataSource getPreferences() {
        return new AppPreferences(PreferenceManager.getDefaultSharedPreferences(requireContext()));
    }

    /** The short form screens use when they need neither the saved state nor a parent to attach to. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** The activity's title; a screen sets it when it is resumed. */
    public String getTitle() {
        FragmentActivity activity = getActivity();
        return activity == null || activity.getTitle() == null ? null : activity.getTitle().toString();
    }

    public void setTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    /** The hosting activity when it is one of the app's activities. */
    public GalteviaBaseActivity baseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof GalteviaBaseActivity ? (GalteviaBaseActivity) activity : null;
    }

    public GalteviaBaseActivity getMainActivity() {
        return baseActivity();
    }

    @Override
    public void onPause() {
        resumeDisposables.clear();
        super.onPause();
    }

    @Override
    public void onStop() {
        disposables.clear();
        super.onStop();
    }
}
