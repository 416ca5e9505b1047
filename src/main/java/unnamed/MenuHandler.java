/*
 * Supplies the options menu for three different fragments from one class, chosen by the kind byte.
 * onCreateMenu inflates the menu resource for that kind, onPrepareMenu enables or hides items from
 * the fragment's current state, and onMenuItemSelected runs the action for a tapped item. Each
 * method casts fragment to the concrete fragment type for its kind, so kind and fragment must
 * agree or a ClassCastException is thrown. Long-running work started from a click is kept as a
 * subscription on the fragment.
 */
package unnamed;

import app.base.GalteviaBaseActivity;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaClientOutdatedException;
import com.galtevia.data.ForecastPage;
import com.galtevia.data.Spot;
import com.galtevia.favorites.FragmentFavorites;
import com.galtevia.forecast.FragmentSpot;
import com.galtevia.windalertconfig.FragmentAlertConfigList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import timber.log.Timber;
import com.galtevia.data.ForecastModel;
import com.galtevia.forecast.map.MapSelection;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.galtevia.data.alertconfig.AlertConfig;
import alertconfig.AlertConfigViewModel;

public final class MenuHandler implements OptionsMenuProvider {
    // 0: wind alert config list, 1: favorites, otherwise: spot forecast
    public final byte kind;
    /**
     * Must be a FragmentAlertConfigList when kind is 0, a FragmentFavorites when kind is 1, and a
     * FragmentSpot for any other value.
     */
    public final EventEmitter fragment;

    public MenuHandler(EventEmitter eventEmitter, byte kindValue) {
        kind = kindValue;
        fragment = eventEmitter;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        byte k = kind;
        // Any kind other than 0 and 1, for example 2 or -1, gets the forecast menu.
        switch (k) {
            case 0:
                menuInflater.inflate(R.menu.options_menu_wind_alert_config_list, menu);
                return;
            case 1:
                menuInflater.inflate(R.menu.options_menu_favorites, menu);
                return;
            default:
                menuInflater.inflate(R.menu.options_menu_fragment_forecast, menu);
                return;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        byte k = kind;
        EventEmitter f = fragment;
        boolean early;
        // Returning true marks the item as handled. Returning false, for ids this kind does not
        // know, lets other menu handlers see the click.
        switch (k) {
            case 0:
                FragmentAlertConfigList listFragment = (FragmentAlertConfigList) f;
                if (menuItem.getItemId() == R.id.menu_edit_wind_alert_configs) {
                    AlertConfigViewModel alertConfigViewModel = listFragment.alertConfigViewModel;
                    // throwUninitialized is expected to throw. If it returned, the throw null
                    // would still end the branch with a NullPointerException.
                    if (alertConfigViewModel == null) {
                        ArgumentChecks.throwUninitialized("alertConfigViewModel");
                        throw null;
                    }
                    // allActive ends true only for a non-empty list whose configs all report
                    // getActive. For example, [active, inactive] gives false, and an empty list
                    // gives false. Once the flag is false, && skips the remaining getActive calls,
                    // but the loop still walks the whole list.
                    boolean allActive = true;
                    // The cast requires getLocalAlertConfigs to return an ArrayList; any other
                    // list type throws ClassCastException here.
                    ArrayList items = (ArrayList) alertConfigViewModel.getLocalAlertConfigs();
                    if (!items.isEmpty()) {
                        Iterator it = items.iterator();
                        while (it.hasNext()) {
                            allActive = allActive && ((AlertConfig) it.next()).getActive();
                        }
                    } else {
                        allActive = false;
                    }
                    // With every config active, a TaggedHolder tagged 9 is subscribed on the
                    // activity's scheduler and kept in pendingSubscription. Otherwise the activity
                    // reports a GalteviaClientOutdatedException.
                    if (allActive) {
                        GalteviaBaseActivity baseActivity = listFragment.requireBaseActivity();
                        listFragment.pendingSubscription = baseActivity.getScheduler().subscribe(new TaggedHolder(baseActivity, listFragment, (byte) 9));
                    } else {
                        listFragment.requireBaseActivity().reportError(new GalteviaClientOutdatedException(null));
                    }
                } else {
                    // From here on, the only id handled is the mute item.
                    if (menuItem.getItemId() != R.id.menu_mute_wind_alert_configs) return false;
                    // The order of this array fixes which list position each mute option has in
                    // the dialog that DialogClickListener is attached to.
                    String[] items2 = {listFragment.getString(R.string.wind_alert_config_mute_tomorrow_label), listFragment.getString(R.string.wind_alert_config_mute_three_days_label), listFragment.getString(R.string.wind_alert_config_mute_one_week_label)};
                    DialogBuilder dialog = new DialogBuilder(listFragment.requireContext());
                    DialogClickListener dialogClickListener = new DialogClickListener(listFragment, (byte) 1);
                    // items and onClick go into the builder params before create(), so the dialog
                    // is built with the list and its listener.
                    Parameter parameter = (Parameter) dialog.params;
                    parameter.items = items2;
                    parameter.onClick = dialogClickListener;
                    AlertDialogWindow alertDialog = dialog.create();
                    alertDialog.setTitle(listFragment.getString(R.string.wind_alert_config_mute_alerts_title));
                    String string = listFragment.requireContext().getString(android.R.string.cancel);
                    NoOpClickListener splitViewSupport = new NoOpClickListener();
                    // -2 is the negative-button slot of an Android dialog; it is labelled with the
                    // platform's cancel string.
                    alertDialog.setButton(-2, string, splitViewSupport);
                    DialogController bar = alertDialog.controller;
                    // The drawable is cleared and the resource id set on the controller. The image
                    // view is updated only when it already exists.
                    bar.icon = null;
                    bar.iconId = android.R.drawable.ic_dialog_alert;
                    ImageView iv = bar.iconView;
                    if (iv != null) {
                        // 0 is View.VISIBLE.
                        iv.setVisibility(0);
                        iv.setImageResource(bar.iconId);
                    }
                    alertDialog.setCancelable(true);
                    try {
                        // Any exception from show() is swallowed, so the click is still reported
                        // as handled.
                        alertDialog.show();
                    } catch (Exception ignored) {
                    }
                }
                return true;
            case 1:
                FragmentFavorites favoritesFragment = (FragmentFavorites) f;
                // Only the edit-favorites item is handled. It logs EDIT_FAVORITES, then subscribes
                // a TaggedHolder tagged 10 and keeps it in pendingSubscription.
                early = false;
                if (menuItem.getItemId() == R.id.menu_edit_favorites) {
                    favoritesFragment.trackEvent(AnalyticsEvent.EDIT_FAVORITES);
                    GalteviaBaseActivity bb = favoritesFragment.requireBaseActivity();
                    favoritesFragment.pendingSubscription = bb.getScheduler().subscribe(new TaggedHolder(bb, favoritesFragment, (byte) 10));
                    early = true;
                }
                return early;
            default:
                FragmentSpot spotFragment = (FragmentSpot) f;
                if (menuItem.getItemId() == R.id.menu_item_share) {
                    ViewPager2 vp = spotFragment.forecastPager;
                    // Sharing needs both the pager and its adapter. If either is null, nothing
                    // happens, but the method still returns true.
                    if (vp != null) {
                        ForecastPagerAdapter adapter = spotFragment.forecastAdapter;
                        if (adapter != null) {
                            View decorRoot = vp.getRootView();
                            // The capture source is the root view's android.R.id.content view, so
                            // the image covers the whole content area rather than just the pager.
                            View bgView = decorRoot != null ? decorRoot.findViewById(android.R.id.content) : null;
                            // Lower-casing with Locale.US keeps the event name the same on every
                            // device locale. For example, page WEBCAMS logs
                            // "screen_share_webcams".
                            ForecastPage page = adapter.getPage(vp.getCurrentItem());
                            if (page != null) {
                                AnalyticsTracker tracker = spotFragment.getTracker();
                                String pageName = page.name();
                                Locale locale = Locale.US;
                                String lowerName = pageName.toLowerCase(locale);
                                tracker.logEvent("screen_share_" + lowerName);
                            }
                            // The bitmap takes the view's measured size, and Bitmap.createBitmap
                            // throws IllegalArgumentException if either size is 0. eraseColor
                            // fills it with bg_primary first, so transparent parts of the view are
                            // drawn over that colour.
                            if (bgView != null) {
                                // Render the content view into a bitmap and hand it to the share pipeline
                                Bitmap bitmap = Bitmap.createBitmap(bgView.getMeasuredWidth(), bgView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                                Context context = spotFragment.requireContext();
                                bitmap.eraseColor(context.getColor(R.color.bg_primary));
                                Canvas canvas = new Canvas(bitmap);
                                bgView.draw(canvas);
                                // The status-bar dimension is truncated to whole pixels and
                                // passed, with the context, to the DialogBuilder mapper tagged 1.
                                int statusbarHeight = (int) context.getResources().getDimension(R.dimen.statusbar_height);
                                SequentialSubscription subscriptions = spotFragment.subscriptionHolder.subscriptions;
                                // The bitmap is mapped on Schedulers.background, and the result is
                                // delivered on the Android main thread.
                                ImageSingle shareTask = ImageSingle.just(bitmap).observeOn(Schedulers.background).map(new DialogBuilder(statusbarHeight, context, (byte) 1)).observeOn(AndroidSchedulers.mainThread());
                                BitmapShareCallback shareCallback = new BitmapShareCallback(spotFragment, context, (byte) 22);
                                ErrorHandlers errorHandler = ErrorHandlers.DEFAULT;
                                // BitmapShareCallback receives the mapped result and
                                // ErrorHandlers.DEFAULT handles errors. The observer is added to
                                // the fragment's subscriptions so it is tracked with them.
                                LambdaObserver observer = new LambdaObserver(shareCallback, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                shareTask.subscribe(observer);
                                subscriptions.add(observer);
                            }
                        }
                    }
                } else {
                    // Apart from share, the only id handled is the spot-map item. Both events are
                    // logged before any check on the activity or the spot.
                    if (menuItem.getItemId() != R.id.menu_item_spotmap) return false;
                    spotFragment.trackEvent(AnalyticsEvent.SPOT_TO_MAP);
                    spotFragment.getTracker().logEvent("button_click_spot_to_map");
                    // Checking getActivity first avoids requireActivity throwing
                    // IllegalStateException on a detached fragment. A null spot also skips
                    // navigation.
                    if (spotFragment.getActivity() != null) {
                        Spot s = spotFragment.spot;
                        if (s != null) {
                            FragmentActivity requireActivity = spotFragment.requireActivity();
                            // The model argument is null when the spot's features use the default
                            // model, and ForecastModel.GFS otherwise.
                            MapSelection mapSelection = new MapSelection(s, null, s.getFeatures().usesDefaultModel ? null : ForecastModel.GFS, null, null, null, null, 8, false);
                            try {
                                NavController findNavController = Navigation.findNavController(requireActivity, R.id.main_nav_host_fragment);
                                Bundle bstate = new Bundle();
                                // The runtime check stores mapSelection as a Parcelable if it is
                                // one, or else as a Serializable. If it is neither, the bundle has
                                // no "mapSelection" key.
                                if (Parcelable.class.isAssignableFrom(MapSelection.class)) {
                                    bstate.putParcelable("mapSelection", (Parcelable) (Object) mapSelection);
                                } else if (Serializable.class.isAssignableFrom(MapSelection.class)) {
                                    bstate.putSerializable("mapSelection", mapSelection);
                                }
                                findNavController.navigate(R.id.action_global_menuitem_map, bstate, null);
                            } catch (IllegalStateException ex) {
                                Timber.e(ex);
                            }
                        }
                    }
                }
                return true;
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        byte k = kind;
        EventEmitter f = fragment;
        boolean early;
        switch (k) {
            case 0:
                FragmentAlertConfigList listFragment = (FragmentAlertConfigList) f;
                View view = listFragment.layoutAlerts;
                if (view == null) {
                    ArgumentChecks.throwUninitialized("layoutAlerts");
                    throw null;
                }
                // 0 is View.VISIBLE: every item in the menu is shown only while layoutAlerts is
                // visible, and hidden otherwise.
                boolean visible = view.getVisibility() == 0;
                int i = 0;
                // i advances only past non-null items, and a null item throws
                // IndexOutOfBoundsException.
                while (i < menu.size()) {
                    MenuItem item = menu.getItem(i);
                    if (item != null) {
                        item.setVisible(visible);
                        i++;
                    } else {
                        throw new IndexOutOfBoundsException();
                    }
                }
                // Edit is enabled when the adapter has at least one item, while mute also needs
                // the fragment not to be loading. For example, 3 items while loading gives edit
                // enabled and mute disabled.
                MenuItem editItem = menu.findItem(R.id.menu_edit_wind_alert_configs);
                if (editItem != null) {
                    StreamSubscriber listAdapter = listFragment.alertConfigListAdapter;
                    if (listAdapter != null) {
                        editItem.setEnabled(listAdapter.getItemCount() > 0);
                    } else {
                        ArgumentChecks.throwUninitialized("alertConfigListAdapter");
                        throw null;
                    }
                }
                MenuItem muteItem = menu.findItem(R.id.menu_mute_wind_alert_configs);
                if (muteItem != null) {
                    boolean isEnabled;
                    if (!listFragment.isLoading()) {
                        StreamSubscriber listAdapter2 = listFragment.alertConfigListAdapter;
                        if (listAdapter2 != null) {
                            isEnabled = listAdapter2.getItemCount() > 0;
                        } else {
                            ArgumentChecks.throwUninitialized("alertConfigListAdapter");
                            throw null;
                        }
                    } else {
                        isEnabled = false;
                    }
                    muteItem.setEnabled(isEnabled);
                }
                return;
            case 1:
                // A null favorites adapter counts as zero items, so the edit item is disabled.
                FavoritesAdapter favoritesAdapter = ((FragmentFavorites) f).favoritesAdapter;
                early = (favoritesAdapter != null ? favoritesAdapter.items.size() : 0) > 0;
                MenuItem editLiItem = menu.findItem(R.id.menu_edit_favorites);
                if (editLiItem != null) {
                    editLiItem.setEnabled(early);
                }
                return;
            default:
                FragmentSpot spotFragment = (FragmentSpot) f;
                MenuItem spotMapItem = menu.findItem(R.id.menu_item_spotmap);
                if (spotMapItem != null) {
                    // prepareMenuState runs before the flag check whenever the spot-map item
                    // exists.
                    spotFragment.prepareMenuState();
                    // The spot-map item is visible exactly when FeatureFlags2 reports SFM_ENABLE
                    // as not enabled, and in that case disableSpotMap runs first.
                    boolean showSpotMap = !FeatureFlags2.isEnabled("SFM_ENABLE");
                    if (showSpotMap) {
                        spotFragment.disableSpotMap();
                    }
                    spotMapItem.setVisible(showSpotMap);
                }
                // A missing adapter or a null page resolves to NOTGIVEN, and a missing pager reads
                // page index 0.
                ForecastPage page = null;
                ForecastPagerAdapter adapter = spotFragment.forecastAdapter;
                if (adapter != null) {
                    ViewPager2 vp = spotFragment.forecastPager;
                    page = adapter.getPage(vp == null ? 0 : vp.getCurrentItem());
                    if (page == null) {
                        page = ForecastPage.NOTGIVEN;
                    }
                } else {
                    page = ForecastPage.NOTGIVEN;
                }
                // Share is hidden on the WEBCAMS page and when no page could be resolved, and
                // shown on any other page.
                early = (page == ForecastPage.WEBCAMS || page == ForecastPage.NOTGIVEN);
                MenuItem spotShareItem = menu.findItem(R.id.menu_item_share);
                spotShareItem.setVisible(!early);
                return;
        }
    }
}
