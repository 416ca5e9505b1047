/*
 * Searches for places by typed name, showing one of three result lists in a single ListView.
 * requestAutoCompletion records the latest query and starts AutoCompletionTask; searchByName
 * starts GeoNamesSearchTask; searchNearby starts NearbyPlaceSearchTask at a chosen geoname. Tasks
 * report through taskStarted and taskFinished, which count pending work to drive the progress
 * indicator and keep one current task, aborting the one before it. mode and data record which list
 * is showing, are retained across rotation, and let onResume redraw it. The text watcher is
 * attached only between onResume and onPause.
 */
package com.galtevia;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.Window;
import com.galtevia.common.AppSettings;
import com.galtevia.common.LayoutRes;
import com.galtevia.common.MenuRes;
import com.galtevia.common.StringRes;
import com.galtevia.common.ViewRes;
import com.galtevia.display.DisplayUtils;
import com.galtevia.display.GeoNameAdapter;
import com.galtevia.display.NearbyAdapter;
import com.galtevia.display.SpotAdapter;
import com.galtevia.model.AutoCompletionResult;
import com.galtevia.model.GeoName;
import com.galtevia.model.NearbyResult;
import com.galtevia.model.Spot;
import com.galtevia.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches for location by name.
 */
public class ActivitySearchPlaceName extends GalteviaActivity {
    /**
     * Tasks started but not yet finished. Progress shows on the step from 0 to 1 and hides on the
     * step from 1 to 0. For example, two starts give 2, and the indicator hides only after the
     * second finish.
     */
    int pendingCount;
    /**
     * Latest sanitized text sent for completion. onAutoCompletion compares against it to drop
     * stale answers.
     */
    String query;
    /**
     * Name of the geoname whose surroundings were searched. It is used in the nearby header and
     * retained across rotation.
     */
    String selectedName;

    private static String sanitizeQuery(String query) {
        // Replaces every '/' with a space, so "a/b" becomes "a b". null passes through unchanged.
        return query != null ? query.replace('/', ' ') : null;
    }

    /**
     * Copies the result's per-index id, distance and name into SearchResult objects in index
     * order.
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

    static void taskFinished(ActivitySearchPlaceName activity) {
        // Pre-decrement, so the indicator hides only when the last pending task reports.
        if (--activity.pendingCount == 0) {
            DisplayUtils.hideProgress(activity);
        }
    }

    static void onAutoCompletion(ActivitySearchPlaceName activity, AutoCompletionResult result) {
        // Only show completions for the latest query
        if (result.query.equals(activity.query)) {
            activity.showAutoCompletion(result.completions);
        }
    }

    static void searchNearby(ActivitySearchPlaceName activity, GeoName geoName) {
        // Set before the task starts so that showNearby can put this name in its header. The
        // coordinates are passed as latitude then longitude.
        activity.selectedName = geoName.getName();
        new NearbyPlaceSearchTask(activity, AppSettings.getRequestSettings(activity)).execute(new Double[] { Double.valueOf(geoName.getLatitude()), Double.valueOf(geoName.getLongitude()) });
    }

    static void taskStarted(ActivitySearchPlaceName activity, PlaceSearchTask task) {
        // The previous current task is aborted before this one is stored. The post-increment shows
        // progress only when the count was 0 before this start.
        activity.setCurrentTask(task);
        if (activity.pendingCount++ == 0) {
            DisplayUtils.showProgress(activity);
        }
    }

    static void requestAutoCompletion(ActivitySearchPlaceName activity, String text) {
        // query is updated before the task starts, so any answer to an older text fails the check
        // in onAutoCompletion.
        activity.query = sanitizeQuery(text);
        new AutoCompletionTask(activity, AppSettings.getRequestSettings(activity)).execute(new String[] { activity.query });
    }

    static void onNearbyResults(ActivitySearchPlaceName activity, ArrayList results) {
        activity.showNearby(results);
    }

    static void searchByName(ActivitySearchPlaceName activity) {
        final String text = activity.searchText.getText().toString();
        // Requires at least four characters: "Rome" searches, "Rom" only shows the query_too_short
        // toast. The keyboard is hidden only when a search actually starts.
        if (text != null && text.length() >= 4) {
            new GeoNamesSearchTask(activity, AppSettings.getRequestSettings(activity)).execute(new String[] { sanitizeQuery(text) });
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.searchText.getWindowToken(), 0);
        } else {
            Toast.makeText(activity, activity.getString(StringRes.query_too_short), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * mode tells onResume how to cast and redraw data, which holds the list behind the visible
     * view.
     */
    private enum Mode { None, AutoCompletion, GeoNames, NearBy };
    private Mode mode = Mode.None;
    private Object data;

    private TextWatcher textWatcher;

    private PlaceSearchTask currentTask;
    /**
     * Passing null, as onPause does, just aborts the running task.
     */
    private void setCurrentTask(final PlaceSearchTask newTask) {
        if (currentTask != null) {
            currentTask.abort();
        }
        currentTask = newTask;
    }

    /**
     * Null or empty results only show a toast, leaving mode, data and the visible list as they
     * were. Each item listener is created on first use and reused afterwards.
     */
    private void showNearby(ArrayList results) {
        final NearbyAdapter nearbyAdapter = new NearbyAdapter(ActivitySearchPlaceName.this, getString(StringRes.nearby_place_header, selectedName));
        if (results != null && results.size() > 0) {
            mode = Mode.NearBy;
            data = results;
            for (SearchResult item : (ArrayList<SearchResult>)results) {
                nearbyAdapter.add(item);
            }
            listView.setAdapter(nearbyAdapter);
            listView.setOnItemClickListener(nearbyClickListener != null ? nearbyClickListener : (nearbyClickListener = new NearbyItemClickListener(this)));
        } else {
            Toast.makeText(this, getString(StringRes.no_results), Toast.LENGTH_SHORT).show();
        }
    }

    private NearbyItemClickListener nearbyClickListener;

    /**
     * Unlike the other two views, null or empty completions still switch mode and replace the
     * adapter, emptying the list.
     */
    private void showAutoCompletion(List<Spot> autoCompletions) {
        final SpotAdapter adapter = new SpotAdapter(ActivitySearchPlaceName.this);
        if (autoCompletions != null) {
            for (final Spot completion : autoCompletions) {
                adapter.add(completion);
            }
        }
        mode = Mode.AutoCompletion;
        data = autoCompletions;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(autoCompleteClickListener != null ? autoCompleteClickListener : (autoCompleteClickListener = new AutoCompletionItemClickListener(this)));
    }

    private AutoCompletionItemClickListener autoCompleteClickListener;

    private ListView listView;
    EditText searchText;

    final void showGeoNames(List geoNames) {
        if (geoNames != null && !geoNames.isEmpty()) {
            mode = Mode.GeoNames;
            data = geoNames;

            GeoNameAdapter adapter = new GeoNameAdapter(ActivitySearchPlaceName.this, geoNames);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(geoNamesClickListener != null ? geoNamesClickListener : (geoNamesClickListener = new GeoNameItemClickListener(this)));
        } else {
            Toast.makeText(this, getString(StringRes.no_results), Toast.LENGTH_SHORT).show();
        }
    }

    private GeoNameItemClickListener geoNamesClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DisplayUtils.applyTheme(this);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.search_place_name);

        initFromIntent();
        getSherlock().getActionBar().setTitle(getString(StringRes.search_place_name));

        final ImageButton imageButton = (ImageButton)findViewById(ViewRes.search_button);
        imageButton.setOnClickListener(new SearchButtonClickListener(this));

        listView = (ListView)findViewById(ViewRes.search_results);

        // Restore from last orientation change
        Object []restore = (Object [])getLastNonConfigurationInstance();
        if (restore != null) {
            mode = (Mode)restore[0];
            data = restore[1];
            selectedName = (String)restore[2];
        }

        searchText = (EditText)findViewById(ViewRes.search_text);
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));

        // Created here but attached only in onResume. Text that Android restores into searchText
        // before onResume therefore does not fire a completion request.
        textWatcher = new SearchTextWatcher(this);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return new Object [] { mode, data, selectedName };
    }

    @Override
    protected void onPause() {
        // The watcher is detached first so that no typing event can start a task after the current
        // one is aborted below.
        searchText.removeTextChangedListener(textWatcher);
        DisplayUtils.hideProgress(this);
        setCurrentTask(null);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DisplayUtils.hideProgress(this);
        GalteviaApplication.trackCustomEvent("Search/Name",null,AppSettings.getTrackingValue(this));

        // Rebuilds whichever list was showing from the retained data, before the watcher is
        // reattached.
        switch (mode) {
        case None:
            // Nothing to restore
            break;

        case AutoCompletion:
            showAutoCompletion((List<Spot>)data);
            break;

        case GeoNames:
            showGeoNames((List)data);
            break;

        case NearBy:
            showNearby((ArrayList) data);
            break;

        default:
            assert(false);
            break;
        }

        searchText.addTextChangedListener(textWatcher);
        searchText.requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(MenuRes.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
