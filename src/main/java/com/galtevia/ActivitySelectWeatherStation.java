/*
 * Lists weather stations for a hierarchy value. onCreate shows stations already held in the field,
 * or otherwise starts StationLoadTask with value. showStations appends the loaded spots to the
 * SpotAdapter, which StationItemClickListener also receives. onRetainNonConfigurationInstance
 * hands out the stations list. onPause cancels loading, and onResume restarts it when the
 * cancelled load left the list empty.
 */
package com.galtevia;

import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.Window;
import com.galtevia.common.AppSettings;
import com.galtevia.common.LayoutRes;
import com.galtevia.common.MenuRes;
import com.galtevia.common.ViewRes;
import com.galtevia.display.DisplayUtils;
import com.galtevia.display.SpotAdapter;
import com.galtevia.model.Spot;

import java.util.List;

/**
 * Select a weather station from hierarchy.
 */
public class ActivitySelectWeatherStation extends GalteviaActivity {
    private ListView listView;
    List stations;

    private StationLoadTask loadTask;

    /**
     * The adapter was created with notifications off, so one notifyDataSetChanged after the loop
     * redraws the list once. A null list changes nothing.
     */
    final void showStations(List<Spot> stations) {
        if (stations != null) {
            final SpotAdapter adapter = (SpotAdapter)listView.getAdapter();
            for (final Spot station : stations) {
                adapter.add(station);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DisplayUtils.applyTheme(this);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        DisplayUtils.hideProgress(this);
        setContentView(LayoutRes.list);

        initFromIntent();
        getSupportActionBar().setTitle(displayValue);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView)findViewById(ViewRes.list);

        final SpotAdapter adapter = new SpotAdapter(this);
        adapter.setNotifyOnChange(false);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new StationItemClickListener(this, adapter));

        // A null or empty list triggers a load; otherwise the held stations are shown without a
        // request.
        if (stations == null || stations.size() == 0) {
            loadTask = new StationLoadTask(this);
            loadTask.execute(new String [] { (String)value });
        } else {
            showStations(stations);
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return stations;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(MenuRes.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only when the earlier task was cancelled and produced no rows. For example, a
        // pause before results arrive leaves 0 rows, so a new task loads them on return.
        if (loadTask != null && loadTask.isCancelled() && listView.getAdapter().getCount() == 0) {
            loadTask = new StationLoadTask(this);
            loadTask.execute(new String [] { (String)value });
        }
        GalteviaApplication.trackCustomEvent("Search/Hierarchy",null,AppSettings.getTrackingValue(this));
    }

}
