/*
 * Finds places near the device's position and lists them. onResume looks through every provider's
 * last known fix for a recent, usable one and calls searchNearby with it. Otherwise it registers
 * singleUpdateReceiver and asks one chosen provider for updates delivered as broadcasts to
 * updateIntent. searchNearby starts a NearbySearchTask with the current toggled flag, and
 * showResults fills the adapter and makes the image clickable again. location, results and toggled
 * survive rotation through onRetainNonConfigurationInstance. onPause removes the receiver and the
 * location request, and cancels the running task.
 */
package com.galtevia;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.galtevia.common.AppSettings;
import com.galtevia.common.DrawableRes;
import com.galtevia.common.LayoutRes;
import com.galtevia.common.MenuRes;
import com.galtevia.common.StringRes;
import com.galtevia.common.ViewRes;
import com.galtevia.display.Dialogs;
import com.galtevia.display.DisplayUtils;
import com.galtevia.display.NearbyAdapter;
import com.galtevia.model.NearbyResult;
import com.galtevia.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Location search.
 */
public class ActivitySearchNearMe extends GalteviaActivity {
    /**
     * Copies the result's per-index id, distance and name into SearchResult objects in index
     * order. A result of size 0 gives an empty list.
     */
    static ArrayList toSearchResults(NearbyResult result) {
        ArrayList<SearchResult> list = new ArrayList<>(result.size());
        for (int i = 0; i < result.size(); i++) {
            SearchResult item = new SearchResult();
            item.id = result.getId(i);
            item.distance = result.getDistance(i);
            item.name = result.getName(i);
            list.add(item);
        }
        return list;
    }

    /**
     * The image is made unclickable here and only becomes clickable again in showResults, so its
     * listener cannot start another search while one is pending.
     */
    public final void searchNearby(Location location) {
        DisplayUtils.showProgress(this);

        imageView.setClickable(false);

        // Kept so the toggle menu item can rerun the search at the same position, and so it can be
        // retained across rotation.
        this.location = location;

        // The task receives the current toggled flag, so flipping the toggle and searching again
        // sends a differently configured request. Any earlier task reference is overwritten, and
        // only the latest one is cancelled in onPause.
        searchTask = new NearbySearchTask(this, toggled, AppSettings.getRequestSettings(this));
        searchTask.execute(new Location[] { this.location });
    }

    private ImageView imageView;
    NearbyAdapter adapter;
    private ListView listView;

    /**
     * Flipped by the toggle menu item, passed to every NearbySearchTask and carried across
     * configuration changes.
     */
    boolean toggled;

    LocationManager locationManager;
    /**
     * Broadcast PendingIntent built in onCreate and used both to request location updates and to
     * remove them.
     */
    PendingIntent updateIntent;
    Location location;

    private NearbySearchTask searchTask;

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver was never registered,
     * for example when onResume found a cached fix. That exception is swallowed here, as is one
     * from removeUpdates.
     */
    final public void stopLocationUpdates(LocationManager locationManager2, PendingIntent updateIntent) {
        try {
            unregisterReceiver(singleUpdateReceiver);
        } catch (final IllegalArgumentException e) {
            // Do nothing
        }
        if (locationManager2 != null && updateIntent != null) {
            try {
                locationManager2.removeUpdates(this.updateIntent);
            } catch (final IllegalArgumentException e) {
                // Do nothing
            }
        }
    }

    /**
     * Turning notification off means the clear-and-add loop does not redraw the list per item; the
     * single notifyDataSetChanged at the end refreshes it once. Null or empty results show a toast
     * but still clear the list and are still stored, so a rotation restores an empty list.
     */
    public final void showResults(ArrayList results) {

        adapter.setNotifyOnChange(false);
        adapter.clear();
        if (results != null && results.size() > 0) {
            for (SearchResult item : (ArrayList<SearchResult>)results) {
                adapter.add(item);
            }
        } else {
            Toast.makeText(this, getString(StringRes.no_results), Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        this.imageView.setClickable(true);

        this.results = results;
    }

    /**
     * Registered in onResume only when a live fix must be requested, and unregistered in
     * stopLocationUpdates.
     */
    protected BroadcastReceiver singleUpdateReceiver = new LocationUpdateReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DisplayUtils.applyTheme(this);
        // requestWindowFeature must be called before any content is set, so it precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.list);

        initFromIntent();
        getSupportActionBar().setTitle(getString(StringRes.search_near_me));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toggled = false;

        imageView = new ImageView(this);
        imageView.setImageResource(DrawableRes.ic_nearby);
        imageView.setOnClickListener(new NearMeClickListener(this));

        adapter = new NearbyAdapter(this, getString(StringRes.nearby_header));
        // Auto-notification stays off so that showResults controls when the list refreshes.
        adapter.setNotifyOnChange(false);

        listView = (ListView)findViewById(ViewRes.list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new NearMeItemClickListener(this));

        // Restore from last orientation change
        Object []restore = (Object [])getLastNonConfigurationInstance();
        // Array slots are location, results and toggled, in the order
        // onRetainNonConfigurationInstance builds them. showResults redraws the old list before
        // onResume possibly starts a new search.
        if (restore != null) {
            location = (Location)restore[0];
            results = (ArrayList)restore[1];
            toggled = (Boolean)restore[2];
            showResults(results);
        }

        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        final Intent updateIntent = new Intent("com.galtevia.SINGLE_LOCATION_UPDATE_ACTION");
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent with request code 0, so
        // the one removed in onPause matches the one registered with the LocationManager.
        this.updateIntent = PendingIntent.getBroadcast(this, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private ArrayList results;

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Slot order must match the casts in onCreate.
        return new Object [] { location, results, toggled };
    }

    @Override
    protected void onPause() {
        DisplayUtils.hideProgress(this);

        // Runs before super.onPause so that no location broadcast or search result arrives while
        // the activity is paused.
        stopLocationUpdates(locationManager, updateIntent);
        if (searchTask != null) {
            searchTask.cancel(false);
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        GalteviaApplication.trackCustomEvent("Search/Nearby",null,AppSettings.getTrackingValue(this));

        // Get from last known location
        final LocationManager locationManager = this.locationManager;
        // cutoff is now minus 5 × 60 × 1000 = 300000 ms. Fixes newer than this count as fresh.
        final long cutoff = System.currentTimeMillis() - 1000l * 60 * 5;
        Location bestLocation = null;
        float bestAccuracy = Float.MAX_VALUE;
        long bestTime = Long.MIN_VALUE;
        // Fresh fixes compete on accuracy. Stale fixes compete on age, but only while no fresh fix
        // has been chosen, because bestAccuracy stays MAX_VALUE until then. Example: gps 7 minutes
        // old, network 2 minutes old at 40 m, wifi 1 minute old at 15 m; the wifi fix wins. If all
        // are stale, the newest one is kept. A fix exactly at cutoff matches neither branch.
        for (final String provider: this.locationManager.getAllProviders()) {
            final Location location = this.locationManager.getLastKnownLocation(provider);
            if (location != null) {
                final float accuracy = location.getAccuracy();
                final long time = location.getTime();
                if (time > cutoff && accuracy < bestAccuracy) {
                    bestLocation = location;
                    bestAccuracy = accuracy;
                    bestTime = time;
                } else if (time < cutoff && bestAccuracy == Float.MAX_VALUE && time > bestTime) {
                    bestLocation = location;
                    bestTime = time;
                }
            }
        }

        // In case of *really* bad accuracy over ten kilometers do not trust the result
        if (bestLocation == null || bestLocation.getTime() <= cutoff || bestLocation.getAccuracy() >= 10000) {

            // Register for single updates
            final Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setSpeedRequired(false);
            criteria.setCostAllowed(true);

            // getBestProvider with enabledOnly true may return "passive", which only relays fixes
            // requested by others. In that case the code picks network, then gps, and otherwise
            // null, which shows the no-provider dialog.
            String provider = locationManager.getBestProvider(criteria, true);
            // Prefer network over passive listening
            if ("passive".equals(provider)) {
                provider = null;
                final List<String> providers = locationManager.getProviders(criteria, true);
                if (providers.contains("network")) {
                    provider = "network";
                } else if (providers.contains("gps")) {
                    provider = "gps";
                }
            }

            if (provider != null) {
                // Display progress bar
                DisplayUtils.showProgress(this);
                Toast.makeText(this, getString(StringRes.locating), Toast.LENGTH_SHORT).show();
                // Listen to single location updates
                final IntentFilter receiverFilter = new IntentFilter("com.galtevia.SINGLE_LOCATION_UPDATE_ACTION");
                // The receiver is registered before updates are requested so that the first
                // broadcast cannot arrive unheard. Its filter action matches the intent built in
                // onCreate.
                registerReceiver(singleUpdateReceiver, receiverFilter);
                // Updates come at a minimum interval of 5000 ms with no distance threshold, and
                // are delivered through updateIntent rather than a listener.
                locationManager.requestLocationUpdates(provider, 5000l, 0f, updateIntent);
            } else {
                Dialogs.showMessage(this, getString(StringRes.no_location_provider_title), getString(StringRes.no_location_provider_message));
            }
        } else {
            // A fresh fix under 10 km accuracy is searched at once, without any receiver or update
            // request.
            searchNearby(bestLocation);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(MenuRes.search_near_me, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == ViewRes.toggle) {

            // Only reruns the search when a position is already known; otherwise the new flag is
            // used by the next search. toggled true sets the plain nearby icon and title, false
            // sets the alternate ones.
            toggled = !toggled;
            if (location != null) {
                searchNearby(location);
            }

            if (toggled) {
                item.setIcon(DrawableRes.ic_nearby);
                item.setTitle(StringRes.search_near_me);
            } else {
                item.setIcon(DrawableRes.ic_nearby_alternate);
                item.setTitle(StringRes.search_near_me_alternate);
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
