/*
 * Shows a hierarchy list of continents. onCreate sets up an empty HierarchyAdapter with a click
 * listener and starts ContinentLoadTask with a null argument. addItems appends whatever the task
 * delivers into that adapter. onPause cancels the task.
 */
package com.galtevia;

import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.Window;
import com.galtevia.common.LayoutRes;
import com.galtevia.common.MenuRes;
import com.galtevia.common.StringRes;
import com.galtevia.common.ViewRes;
import com.galtevia.display.DisplayUtils;
import com.galtevia.display.HierarchyAdapter;
import com.galtevia.model.HierarchyItem;

import java.util.List;

/**
 * Select an item from hierarchy by selecting continent.
 */
public class ActivitySelectContinent extends GalteviaActivity {
    ListView listView;

    private ContinentLoadTask loadTask;

    /**
     * The adapter must be the HierarchyAdapter set in onCreate. A null list adds nothing.
     */
    static void addItems(ActivitySelectContinent activity, List items) {
        if (items != null) {
            final HierarchyAdapter adapter = (HierarchyAdapter) activity.listView.getAdapter();
            for (final HierarchyItem item : (List<HierarchyItem>) items) {
                adapter.add(item);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DisplayUtils.applyTheme(this);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        // Clears any progress indicator left on the window before the layout is set.
        DisplayUtils.hideProgress(this);
        setContentView(LayoutRes.list);

        initFromIntent();
        getSupportActionBar().setTitle(getString(StringRes.select_continent));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView)findViewById(ViewRes.list);
        final HierarchyAdapter adapter = new HierarchyAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ContinentItemClickListener(this));

        loadTask = new ContinentLoadTask(this);
        // Given a single null argument, unlike the country and region screens, which pass the
        // intent value.
        loadTask.execute(new String [] { null });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(MenuRes.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        if (loadTask != null) {
            // Cancels with interruption allowed. onResume does not start a new task.
            loadTask.cancel(true);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
