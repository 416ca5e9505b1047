/*
 * Provides the shared base for screens. It carries a Serializable value and a display string
 * between activities as intent extras, and keeps them across recreation through the saved-state
 * bundle. It forwards pause, resume and destroy to a LifecycleHelper obtained from the
 * application. Subclasses must call initFromIntent after onCreate, because onCreate is where the
 * application reference is set. The options menu handler maps each shared menu id to a dialog or a
 * new screen, and passes the item to the superclass only when no id matched.
 */
package com.galtevia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.NavUtils;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.galtevia.common.R;
import com.galtevia.common.lifecycle.LifecycleHelper;
import com.galtevia.display.SourceSelectionAdapter;

import java.io.Serializable;

/**
 * Base activity that keeps the value extras and handles the shared options menu.
 */
public class GalteviaActivity extends SherlockActivity {
	
	/**
	 * Payload read from the extra key by initFromIntent and restored from the bundle in onCreate;
	 * null when neither supplied it.
	 */
	protected Serializable value;
	protected String displayValue;
	
	/**
	 * Stays null until initFromIntent runs, and also when the application returns none, so every
	 * lifecycle forward checks it first.
	 */
	private LifecycleHelper lifecycleHelper; 
	private GalteviaApplication application;
	
	/**
	 * Writes both values under the same keys that initFromIntent and the saved-state code read.
	 * Null values are stored as they are, which is how the menu launches screens without a
	 * payload.
	 */
	public static void startActivityWithExtras(Activity activity, Intent intent, Serializable value, String displayValue) {
		intent.putExtra("com.galtevia.value", value);
		intent.putExtra("com.galtevia.displayValue", displayValue);
		activity.startActivity(intent);
	}
	
	/**
	 * Reads the extras and attaches the helper. It relies on application, which is only assigned
	 * in onCreate, so calling this earlier fails with a NullPointerException. Called after
	 * onCreate, it replaces any values restored from the bundle with the intent's.
	 */
	protected final void initFromIntent() {
		Intent intent = getIntent();
		value = intent.getSerializableExtra("com.galtevia.value");
		displayValue = intent.getStringExtra("com.galtevia.displayValue");
		lifecycleHelper = application.getLifecycleHelper();
		if (lifecycleHelper != null) {
			// No callback is passed here. GalteviaFragmentActivity has a variant that takes one.
			lifecycleHelper.attach(this, application.getLocalSource(), null);
		}
	}
	
	protected final void launchWithExtras(Intent intent, Serializable value, String displayValue) {
		startActivityWithExtras(this, intent, value, displayValue);
	}
	
	public final GalteviaApplication getAppInstance() {
		return application;
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached here because initFromIntent and onPrepareOptionsMenu use this field instead of
		// casting getApplication again.
		application = (GalteviaApplication)getApplication();

		// Only a recreated activity has a bundle; on a fresh start the fields keep their defaults
		// until initFromIntent fills them.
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
		// The helper is released before the framework teardown runs.
		if (lifecycleHelper != null)
			lifecycleHelper.destroy();
		super.onDestroy();
	}
		
	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onOptionsItemSelected(com.actionbarsherlock.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		int itemId = item.getItemId();
		if (itemId == R.id.menuViewSourceWebcams) {
			// The webcam source choice is shown as a list dialog whose clicks go to
			// SourceSelectionClickListener.
			SourceSelectionAdapter adapter = new SourceSelectionAdapter(this);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setAdapter(adapter, new SourceSelectionClickListener(this));
			builder.create().show();
			consumed = true;
		} else if (itemId == R.id.menuViewNews) {
			launchWithExtras(new Intent(this, ActivityNews.class), null, null);
			consumed = true;
		} else if (itemId == R.id.menuViewSettings) {
			launchWithExtras(new Intent(this, ActivitySettings.class), null, null);
			consumed = true;
		} else if (itemId == R.id.menuViewStart) {
			launchWithExtras(new Intent(this, ActivitySplash.class), null, null);
			consumed = true;
		} else if (itemId == R.id.menuViewHelp) {
			launchWithExtras(new Intent(this, ActivityHelp.class), null, null);
			consumed = true;
		} else if (itemId == R.id.menuViewAbout) {
			// The About screen receives the asset page location as its value and no display text.
			launchWithExtras(new Intent(this, ActivityAbout.class), "file:///android_asset/about.html", null);
			consumed = true;
		} else if (itemId == android.R.id.home) {
			// Up navigation always targets ActivityFavorites, whichever screen opened this one.
			Intent upIntent = new Intent(this, ActivityFavorites.class);
	        NavUtils.navigateUpTo(this, upIntent);
			consumed = true;
		}

		// Only ids not matched above reach the SherlockActivity default handling.
		if (!consumed)
			consumed = super.onOptionsItemSelected(item);
			
		return consumed;
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// The helper pauses before super.onPause, mirroring onResume, where it resumes after
		// super.
		if (lifecycleHelper != null)
			lifecycleHelper.pause();
		super.onPause();
	}
	
	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onPrepareOptionsMenu(com.actionbarsherlock.view.Menu)
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The application hook runs on each menu preparation; the default handling still decides
		// the return value.
		application.isMenuUpdated();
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
		// Uses the same keys as the intent extras, so onCreate restores the values under the names
		// it reads.
		outState.putSerializable("com.galtevia.value", value);
		outState.putString("com.galtevia.displayValue", displayValue);
		super.onSaveInstanceState(outState);
	}

	
}
