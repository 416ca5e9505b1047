/*
 * Gives fragment-based screens the same behaviour as the plain base activity. That covers a
 * Serializable value and display string passed as intent extras and kept across recreation,
 * lifecycle forwarding to a LifecycleHelper, and the shared options menu. Here initFromIntent
 * takes an ApiCallback and hands it to the helper when attaching. The application is cast from
 * getApplication on each use instead of being cached. Menu screens are started through
 * GalteviaActivity's static starter with the same extra keys.
 */
package com.galtevia;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.NavUtils;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.galtevia.api.ApiCallback;
import com.galtevia.common.R;
import com.galtevia.common.lifecycle.LifecycleHelper;
import com.galtevia.display.SourceSelectionAdapter;

import java.io.Serializable;

/**
 * Fragment-based counterpart of GalteviaActivity. It uses the same extras keys, lifecycle
 * forwarding and shared menu, and passes a callback to the lifecycle helper.
 */
public class GalteviaFragmentActivity extends SherlockFragmentActivity {
	
	private int pendingCount;
	
	/**
	 * Reports true for any count above zero.
	 */
	public final boolean hasPending() { return pendingCount > 0; }
	
	/**
	 * Unlike the base version, it needs no field set in onCreate, because it casts getApplication
	 * directly. The given callback goes to attach together with the application's local source.
	 */
	protected final void initFromIntent(ApiCallback callback) {
		Intent intent = getIntent();
		value = intent.getSerializableExtra("com.galtevia.value");
		displayValue = intent.getStringExtra("com.galtevia.displayValue");
		lifecycleHelper = ((GalteviaApplication)getApplication()).getLifecycleHelper();
		if (lifecycleHelper != null) {
			lifecycleHelper.attach(this, ((GalteviaApplication)getApplication()).getLocalSource(), callback);
		}
	}
	
	protected Serializable value;
	protected String displayValue;
	/**
	 * Protected here, so subclasses can reach the helper directly. It stays null until
	 * initFromIntent runs, and also when the application returns none.
	 */
	protected LifecycleHelper lifecycleHelper;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A bundle exists only on recreation; intent values from a later initFromIntent call
		// replace these.
		if (savedInstanceState != null) {
			value = savedInstanceState.getSerializable("com.galtevia.value");
			displayValue = savedInstanceState.getString("com.galtevia.displayValue");
		} 
		// 32-bit window pixel format
		getWindow().setFormat(PixelFormat.RGBA_8888);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		// The helper is destroyed before the framework teardown, paired with pause before super
		// and resume after super.
		if (lifecycleHelper != null)
			lifecycleHelper.destroy();
		super.onDestroy();
	}
		
	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockFragmentActivity#onOptionsItemSelected(com.actionbarsherlock.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		int itemId = item.getItemId();
		if (itemId == R.id.menuViewSourceWebcams) {
			SourceSelectionAdapter adapter = new SourceSelectionAdapter(this);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Same source-selection list dialog as the base activity.
			builder.setAdapter(adapter, new SourceSelectionClickListener(this));
			builder.create().show();
			consumed = true;
		} else if (itemId == R.id.menuViewNews) {
			// This class does not extend GalteviaActivity, so it uses the static starter. Both
			// extras are written as null.
			GalteviaActivity.startActivityWithExtras(this, new Intent(this, ActivityNews.class), null, null);
			consumed = true;
		} else if (itemId == R.id.menuViewSettings) {
			GalteviaActivity.startActivityWithExtras(this, new Intent(this, ActivitySettings.class), null, null);
			consumed = true;
		} else if (itemId == R.id.menuViewStart) {
			GalteviaActivity.startActivityWithExtras(this, new Intent(this, ActivitySplash.class), null, null);
			consumed = true;
		} else if (itemId == R.id.menuViewHelp) {
			GalteviaActivity.startActivityWithExtras(this, new Intent(this, ActivityHelp.class), null, null);
			consumed = true;
		} else if (itemId == R.id.menuViewAbout) {
			// The About screen receives the asset page location as its value.
			GalteviaActivity.startActivityWithExtras(this, new Intent(this, ActivityAbout.class), "file:///android_asset/about.html", null);
			consumed = true;
		} else if (itemId == android.R.id.home) {
			// Up always returns to ActivityFavorites.
			Intent upIntent = new Intent(this, ActivityFavorites.class);
	        NavUtils.navigateUpTo(this, upIntent);
			consumed = true;
		}

		// Unmatched ids fall through to the SherlockFragmentActivity handler.
		if (!consumed)
			consumed = super.onOptionsItemSelected(item);
			
		return consumed;
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		if (lifecycleHelper != null)
			lifecycleHelper.pause();
		super.onPause();
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockFragmentActivity#onPrepareOptionsMenu(com.actionbarsherlock.view.Menu)
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		((GalteviaApplication)getApplication()).isMenuUpdated();
		// The menu hook is called on the application before the default preparation, whose result
		// is returned.
		return super.onPrepareOptionsMenu(menu);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (lifecycleHelper != null)
			lifecycleHelper.resume();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The keys match the intent extras, so onCreate restores the values under the same names.
		outState.putSerializable("com.galtevia.value", value);
		outState.putString("com.galtevia.displayValue", displayValue);
		super.onSaveInstanceState(outState);
	}
	
}
