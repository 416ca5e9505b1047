/*
 * Shows the user's favorite weather series in an editable list, keeping the list, an empty-text
 * view and a selected series in step. Each visible resume copies the adapter's current items into
 * a new FavoritesLoadTask and cancels any earlier task. showStations replaces the adapter contents
 * with a given list and works out daylight for each entry that has a forecast. A hidden flag stops
 * all list and empty-view updates while the fragment is hidden. An editMode flag, switched by the
 * action mode callback and the list's done button, decides whether rows can be removed. Saved
 * state holds the selected station and the list's scroll state.
 */
package com.galtevia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.ActionMode.Callback;
import com.actionbarsherlock.view.Menu;
import com.galtevia.common.BoolRes;
import com.galtevia.common.ContextUtils;
import com.galtevia.common.DaylightCalculator;
import com.galtevia.common.FeatureFlags;
import com.galtevia.common.LayoutRes;
import com.galtevia.common.ViewRes;
import com.galtevia.common.view.EditableListView;
import com.galtevia.display.SeriesAdapter;
import com.galtevia.model.Station;
import com.galtevia.model.series.WeatherSeries;

import java.util.ArrayList;
import java.util.List;

public class FragmentFavorites extends SherlockFragment  {

	SeriesAdapter favoritesAdapter;
	
	private FavoritesLoadTask loadTask;
	
	private TextView emptyView;
	private EditableListView listView;
	SharedPreferences preferences;
	private AdapterView.OnItemClickListener itemClickListener;

	/**
	 * Set only by onHiddenChanged. While true, showStations and updateEmptyState do nothing and
	 * onResume skips the reload.
	 */
	private boolean hidden;
	
	/**
	 * Scroll state read from a saved bundle. The next showStations applies it once and then clears
	 * it, so later reloads keep the current position.
	 */
	private Parcelable listState = null;
	
	/**
	 * Per-instance guard so the help preference is checked at most once, even if the preference
	 * still reads false.
	 */
	private boolean helpShown;

	GalteviaApplication application;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(LayoutRes.fragment_favorites, container, false);
		
		listView = (EditableListView) v.findViewById(ViewRes.favorites_list);
		emptyView = (TextView)v.findViewById(ViewRes.favorites_empty);
		
		boolean largeTablet = getResources().getBoolean(BoolRes.largeTablet);
		
		DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
				
		// init adapter
		favoritesAdapter = new SeriesAdapter(getSherlockActivity(), metrics);
		// With notify off, adapter changes are not redrawn until notifyDataSetChanged is called.
		// This lets showStations clear and refill the adapter in one batch.
		favoritesAdapter.setNotifyOnChange(false);
		favoritesAdapter.setLargeTablet(largeTablet);
		
		
		// The saved station is wrapped in a new WeatherSeries with no forecast and set as the
		// selected series before the adapter is attached.
		if(savedInstanceState != null){
			// get saved station details if saved state is present
			listState = savedInstanceState.getParcelable("com.galtevia.fragmentfavorites.listState");
			
			Station station = (Station) savedInstanceState.getSerializable("com.galtevia.fragmentfavorites.station");
			
			if(station != null){
				addStation(new WeatherSeries(station));
			}
		}
		
		listView.setAdapter(favoritesAdapter);
		
		
		itemClickListener = new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openStation(favoritesAdapter.getItem(position));
			}			
		};
		
		listView.setOnItemClickListener(itemClickListener);
		
		
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The pressed position is ignored; onCreateActionMode turns edit mode on for the
				// whole list.
				getSherlockActivity().startActionMode(actionModeCallback);
				
				return true;
			}
		});
		
		// Every new view starts out of edit mode, with no remove listener on the list.
		setEditMode(false);
				
		return v;
	}
		
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		application = (GalteviaApplication) getSherlockActivity().getApplication();
	}
	
	
	
	@Override
	public void onResume() {
		super.onResume();

		// Pushes the current flag to the adapter, which may be new if the view was recreated.
		favoritesAdapter.setEditMode(editMode);
		
		if(!hidden){
			// track analytics event
			GalteviaApplication.trackCustomEvent("Favorites", null, ContextUtils.getTrackingAttributes(getSherlockActivity()));
			
			// reload favorites
			reloadStations();
			
			// Reads the help preference only if help is enabled and was not handled earlier in
			// this instance; a missing key counts as not seen.
			if(!helpShown && FeatureFlags.isHelpEnabled()){
				// check if help has been seen
				boolean helpSeen = preferences.getBoolean("key_help_search_favorite_shown", false);
				
				if(!helpSeen){

					helpShown = true;
					new Thread(){
						@Override
						public void run() {
						}
					}.start();
				}
			}
		}
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Stops an unfinished load so it does not keep running after the pause.
		if(loadTask != null){
			loadTask.cancel(true);
		}
		
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves only the selected series' station, not its forecast. On restore it comes back as a
		// forecast-less series.
		if(favoritesAdapter.getSelectedSeries() != null){
			outState.putSerializable("com.galtevia.fragmentfavorites.station", favoritesAdapter.getSelectedSeries().getStation());
		}

		listState = listView.onSaveInstanceState();
		outState.putParcelable("com.galtevia.fragmentfavorites.listState", listState);
				
		super.onSaveInstanceState(outState);
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		this.hidden = hidden;
		
		// While hidden, both views are gone. When shown again, updateEmptyState picks which view
		// is visible from the adapter count.
		if(hidden){
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
		} else {
			updateEmptyState(favoritesAdapter);
		}
	}

	
	/**
	 * Rebuilds the adapter from the list. An entry without a forecast is kept only when reconnect
	 * is true. For example, three series where one has no forecast give two rows, or three if
	 * reconnect is true.
	 */
	final void showStations(List<WeatherSeries> list, boolean reconnect){
		
		if(!hidden){
			
			Time nowTime = new Time("GMT");
			
			// update model
			favoritesAdapter.setNotifyOnChange(false);
			favoritesAdapter.clear();
			
			for(WeatherSeries endpoint : list){
				
				if(endpoint.getForecast() != null){
					
					nowTime.set(endpoint.getForecast().getFirstEntry().getTimestamp());

					// normalize fills yearDay and hour in GMT. yearDay starts at zero, so a
					// January 1 timestamp gives day 0 + 1 = 1 for DaylightCalculator.
					nowTime.normalize(false);
					
					endpoint.daylight = new DaylightCalculator(
							endpoint.getStation().getLatitude(), endpoint.getStation().getLongitude(),
							endpoint.getForecast().getFirstEntry().getUtcOffset(), nowTime.yearDay + 1)
								.calculate(nowTime.hour);
					 
				}
				
				if(endpoint.getForecast() != null || reconnect){
					favoritesAdapter.add(endpoint);
					
				}
				
			}
			
			favoritesAdapter.notifyDataSetChanged();
			
			// Restores the scroll only after the new rows exist, so the saved position can be
			// applied.
			if(listState != null){
				listView.onRestoreInstanceState(listState);
				listState = null;
			}
			
			updateEmptyState(favoritesAdapter);
		}
	}

	private void updateEmptyState(SeriesAdapter itemAdapter){
		if(!hidden){
			// Exactly one of the list and the empty text is visible after this runs.
			if(itemAdapter.getCount() == 0){
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	// hands the station of the series to the hosting activity, if it can show it
	private void openStation(WeatherSeries series){
		SherlockFragmentActivity activity = getSherlockActivity();
		if(activity instanceof StationSelectionListener){
			((StationSelectionListener) activity).onStationSelected(series.getStation());
		}
	}

	/**
	 * Uses the current rows as the request, so an empty adapter sends an empty list. Only the
	 * newest task is kept; the previous one is cancelled first.
	 */
	public final void reloadStations() {
		
		List<WeatherSeries> endpoints = new ArrayList<WeatherSeries>();
		
		for(int i = 0; i < favoritesAdapter.getCount(); i++){
			endpoints.add(favoritesAdapter.getItem(i));
		}
		
		if(this.loadTask != null){
			// drop existing one
			loadTask.cancel(true);
		}
		this.loadTask = new FavoritesLoadTask(this, ContextUtils.getDataSource(getSherlockActivity()));
		this.loadTask.execute(new List[]{ endpoints });
	}

	/**
	 * Does not add a row. It only marks the series as selected and refreshes the rows.
	 */
	public void addStation(WeatherSeries endpoint){
		favoritesAdapter.setSelectedSeries(endpoint);
		favoritesAdapter.notifyDataSetChanged();
	}
	

	Callback actionModeCallback = new Callback(){

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Leaving the action mode, in any way, turns edit mode off.
			setEditMode(false);
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// False means the action mode menu is never changed.
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, com.actionbarsherlock.view.MenuItem item) {
			return false;
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			setEditMode(true);
			
			return true;
		}
		
	};
	
	
	private boolean editMode;
	
	/**
	 * While editing, the list gets a listener that removes rows. Outside edit mode the listener is
	 * cleared.
	 */
	private void setEditMode(boolean editMode){
		
		this.editMode = editMode;
		
		
		favoritesAdapter.setEditMode(this.editMode);
		
		favoritesAdapter.notifyDataSetChanged();
		
		if(this.editMode){
			listView.setListener(new EditableListView.Listener() {
				
				@Override
				public void onListItemRemove(ListAdapter adapter, int position, View view) {
					
					// The row is removed from the adapter only. Because the next reload copies the
					// adapter, the removed series is not requested again.
					WeatherSeries endpoint = favoritesAdapter.getItem(position);
					favoritesAdapter.remove(endpoint);
					favoritesAdapter.notifyDataSetChanged();
					
					updateEmptyState(favoritesAdapter);
				}
				
				@Override
				public void onListDoneButtonPressed(ListAdapter adapter) {
					// The done button leaves edit mode without going through the action mode
					// callback.
					setEditMode(false);					
				}
			});
		} else {
			listView.setListener(null);			
		}
	}

}
