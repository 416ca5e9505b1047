/*
 * Lists hierarchy items below a selected parent. After initFromIntent, the title comes from
 * displayValue and CountryLoadTask is started with value cast to String. addItems appends what the
 * task delivers into the HierarchyAdapter created in onCreate, clicks go to
 * CountryItemClickListener, and onPause cancels the task.
 */
package com.galtevia;

import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.Window;
import com.galtevia.common.LayoutRes;
import com.galtevia.common.MenuRes;
import com.galtevia.common.ViewRes;
import com.galtevia.display.DisplayUtils;
import com.galtevia.display.HierarchyAdapter;
import com.galtevia.model.HierarchyItem;

import java.util.List;

/**
 * Select an item from hierarchy by selecting a country.
 */
public class ActivitySelectCountry extends GalteviaActivity {
    ListView listView;

    private CountryLoadTask loadTask;

    /**
     * Requires the list's adapter to be the HierarchyAdapter from onCreate. A null list adds
     * nothing.
     */
    static void addItems(ActivitySelectCountry activity, List items) {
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

        DisplayUtils.hideProgress(this);
        setContentView(LayoutRes.list);

        initFromIntent();
        // displayValue is read only after initFromIntent.
        getSupportActionBar().setTitle(displayValue);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView)findViewById(ViewRes.list);
        final HierarchyAdapter adapter = new HierarchyAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new CountryItemClickListener(this));

        loadTask = new CountryLoadTask(this);
        // value must be a String; the cast fails on any other type.
        loadTask.execute(new String [] { (String)value });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(MenuRes.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        if (loadTask != null) {
            // Cancels with interruption allowed. onResume does not start a new load.
            loadTask.cancel(true);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
