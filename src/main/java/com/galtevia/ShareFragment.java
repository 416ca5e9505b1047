/*
 * Shows a dialog listing the apps that can handle a share intent, sorted by display name. The
 * intent and a label arrive as arguments from newInstance. A click is handled by a listener that
 * gets the same list, intent and label.
 */
package com.galtevia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.galtevia.common.StringRes;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ShareFragment extends SherlockDialogFragment {
	/**
	 * Stores both values in the arguments, so they survive dialog recreation.
	 */
	public static ShareFragment newInstance(Intent intent, String gaLabel) {

        ShareFragment fragment = new ShareFragment();

        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_SHARE_INTENT", intent);
        args.putString("BUNDLE_GA_LABEL", gaLabel);
        fragment.setArguments(args);

        return fragment;
    }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Without arguments, an empty dialog is returned.
		if (getArguments() != null) {

			Intent intent = (Intent) getArguments().getParcelable("BUNDLE_SHARE_INTENT");
			String gaLabel = getArguments().getString("BUNDLE_GA_LABEL");

			final PackageManager pm = getActivity().getPackageManager();
			List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
			// Sorting in place also reorders the list the click listener receives, so clicked
			// positions match the rows.
			Collections.sort(resInfo, new ResolveInfo.DisplayNameComparator(getActivity().getPackageManager()));

			ShareAdapter adapter = new ShareAdapter(this, getActivity());

			Iterator<ResolveInfo> it = resInfo.iterator();
			while (it.hasNext()) {
				ResolveInfo ri = it.next();
				adapter.add(ri);
			}

			builder.setTitle(getString(StringRes.shareWith));
			builder.setAdapter(adapter, new ShareClickListener(this, resInfo, intent, gaLabel));
		}
		return builder.create();
	}
}
