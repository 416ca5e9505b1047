/*
 * Routes clicks from many screens through one listener: the constructor stores two objects and a
 * kind byte, and onClick casts both objects to the types that kind expects before running its
 * handler. The handlers open billing or settings, forward popup and list-item choices, update
 * alert, favorite and update-install state, drive pagers and spinners, show dialogs, and perform
 * an up-navigation that may rebuild the task stack. Most of them check a required field on the
 * host, call into that host, and log an analytics event. A pair of objects that does not match the
 * kind fails with ClassCastException when clicked.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import app.base.GalteviaBaseActivity;
import app.map.controller.MapFragment;
import com.galtevia.billing.ActivityBilling;
import com.galtevia.data.Product;
import com.galtevia.data.Spot;
import com.galtevia.data.WeatherWarningAPIResult;
import com.galtevia.favorites.FragmentFavorites;
import com.galtevia.forecast.FragmentSpotForecastList;
import com.galtevia.windalertconfig.FragmentAlertConfigList;
import com.galtevia.windalertconfig.FragmentWindalertConfig;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;
import com.galtevia.data.announcement.Announcement;
import com.galtevia.service.AnnouncementService;
import com.galtevia.data.alertconfig.AlertConfig;
import alertconfig.AlertConfigViewModel;
import base.BaseFragment;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;

// Shared click listener; "kind" selects which of the handlers below runs.
public final class DispatchingClickListener
        implements View.OnClickListener {

    /**
     * Kinds 0 to 17 have their own cases; any other value runs the default webcam-share handler.
     */
    public final byte kind;

    /**
     * The type and role of first and second depend on kind, and nothing checks them before the
     * casts.
     */
    public final Object first;
    public final Object second;

    public DispatchingClickListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        // index counts deep-link destinations in kind 14, step gives the backward move in kind 10,
        // and missingArgs stays null and serves as the no-match value in kind 14.
        int index = 0;
        int step = -1;
        Bundle missingArgs = null;
        switch (kind) {
            case 0: {
                BannerAdController controller = (BannerAdController) first;
                GalteviaBaseActivity activity = (GalteviaBaseActivity) second;
                // Any exception from logging or from starting the billing screen is logged and
                // swallowed, so the click never throws.
                try {
                    controller.analytics.logEvent("banner_fallback_click");
                    activity.startActivityWithValue(ActivityBilling.class, Product.PLUS);
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;
            }
            case 1: {
                PopupAction action = (PopupAction) first;
                PopupController popup = (PopupController) second;
                // A null action still dismisses the popup.
                if (action != null) {
                    action.onClick.invoke();
                }
                popup.dismiss();
                break;
            }
            case 2: {
                PopupViewAction action = (PopupViewAction) first;
                PopupController popup = (PopupController) second;
                if (action != null) {
                    // getClass only forces a NullPointerException on a null view before it is
                    // handed to the action.
                    view.getClass();
                    action.onClick.invoke(view);
                }
                // Unlike kind 1, this popup stays open unless its menu sets closeOnClick.
                if (popup.menu.closeOnClick) {
                    popup.dismiss();
                }
                break;
            }
            case 3: {
                ItemViewHolder holder = (ChoiceViewHolder) first;
                ChoiceAdapter adapter = (ChoiceAdapter) second;
                ArrayList list = adapter.items;
                int position = holder.getItemPosition();
                // Position -1, or a position past the current end of the list, such as one left
                // over after the list shrank, publishes nothing.
                if (position != -1 && position < list.size()) {
                    ((ItemSubject) adapter.selectionSubject).publish(list.get(position));
                }
                break;
            }
            case 4: {
                FragmentAlertConfigList fragment = (FragmentAlertConfigList) first;
                AlertConfig configItem = (AlertConfig) second;
                AlertConfigViewModel alertConfigViewModel = fragment.alertConfigViewModel;
                // The view model must be set before the item click is forwarded; a null one is
                // reported through throwUninitialized, and throw null ends the branch either way.
                if (alertConfigViewModel == null) {
                    ArgumentChecks.throwUninitialized("alertConfigViewModel");
                    throw null;
                }
                // The item goes to the adapter callback with an empty map as its second argument.
                fragment.getAlertConfigListAdapterCallback().onItemClicked(configItem, java.util.Collections.emptyMap());
                break;
            }
            case 5: {
                AnnouncementDialog dialog = (AnnouncementDialog) first;
                Calendar calendar = (Calendar) second;
                AnnouncementService service = dialog.getAnnouncementService();
                Announcement announcement = dialog.announcement;
                if (announcement == null) {
                    ArgumentChecks.throwUninitialized("announcement");
                    throw null;
                }
                // Marks the announcement shown and stores when it should come back (epoch
                // milliseconds of the chosen reshow time).
                service.close(announcement, calendar.getTimeInMillis());
                // The event is logged only after the reshow time has been stored.
                AnalyticsTracker tracker = dialog.getAnalytics();
                Announcement trackedAnnouncement = dialog.announcement;
                if (trackedAnnouncement == null) {
                    ArgumentChecks.throwUninitialized("announcement");
                    throw null;
                }
                AnalyticsTracker.logEvent$default(tracker, "announcement_later", null, trackedAnnouncement.getId(), null, 8);
                dialog.closeDialog();
                break;
            }
            case 6: {
                AnnouncementDialog dialog = (AnnouncementDialog) first;
                URL url = (URL) second;
                AnnouncementService service = dialog.getAnnouncementService();
                Announcement announcement = dialog.announcement;
                if (announcement == null) {
                    ArgumentChecks.throwUninitialized("announcement");
                    throw null;
                }
                // The null second argument stores no reshow time, unlike kind 5, which passes the
                // chosen calendar time.
                service.close(announcement, null);
                AnalyticsTracker tracker = dialog.getAnalytics();
                Announcement trackedAnnouncement = dialog.announcement;
                if (trackedAnnouncement == null) {
                    ArgumentChecks.throwUninitialized("announcement");
                    throw null;
                }
                AnalyticsTracker.logEvent$default(tracker, "announcement_ok", null, trackedAnnouncement.getId(), null, 8);
                // The URL opens through an ACTION_VIEW intent; the dialog closes only after
                // startActivity returns, so a failure to start leaves it open.
                Intent intent = new Intent("android.intent.action.VIEW");
                String link = url.toString();
                link.getClass();
                Uri uri = Uri.parse(link);
                uri.getClass();
                intent.setData(uri);
                dialog.startActivity(intent);
                dialog.closeDialog();
                break;
            }
            case 7: {
                BaseFragment fragment = (FragmentFavorites) first;
                List spots = (List) second;
                // The whole favorite list is replaced with the spots captured when this listener
                // was built.
                fragment.getFavoriteService().setAll(spots);
                break;
            }
            case 8: {
                FragmentSpotForecastList fragment = (FragmentSpotForecastList) first;
                WeatherWarningAPIResult weatherWarningAPIResult = (WeatherWarningAPIResult) second;
                Spot spot = fragment.spot;
                if (spot == null) {
                    ArgumentChecks.throwUninitialized("spot");
                    throw null;
                }
                // The spot name must be non-null, because getClass on it throws before the dialog
                // is built; the time zone may still be null when it goes into the bundle.
                String name = spot.getName();
                Spot spot2 = fragment.spot;
                if (spot2 == null) {
                    ArgumentChecks.throwUninitialized("spot");
                    throw null;
                }
                String timeZone = spot2.getOlsonTimezone();
                name.getClass();
                WeatherWarningsDialogFragment dialogFragment = new WeatherWarningsDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("SPOT_NAME", name);
                bundle.putString("SPOT_OLSON_TIME_ZONE", timeZone);
                bundle.putParcelable("WEATHER_WARNING_API_RESULT", weatherWarningAPIResult);
                dialogFragment.setArguments(bundle);
                // The dialog is shown in the fragment's child fragment manager under a fixed tag,
                // and the click is logged with the spot's id.
                dialogFragment.show(fragment.getChildFragmentManager(), "WeatherWarningsDialogFragment");
                AnalyticsTracker tracker = fragment.getAnalytics();
                Spot spot3 = fragment.spot;
                if (spot3 == null) {
                    ArgumentChecks.throwUninitialized("spot");
                    throw null;
                }
                AnalyticsTracker.logEvent$default(tracker, "weatherwarnings_click", null, null, spot3.getSpotId(), 6);
                break;
            }
            case 9: {
                SpotReportFragment fragment = (SpotReportFragment) first;
                ArrayAdapter dateSelectionAdapter = (ArrayAdapter) second;
                AdapterView dateSelectionSpinner = fragment.dateSelectionSpinner;
                if (dateSelectionSpinner == null) {
                    ArgumentChecks.throwUninitialized("dateSelectionSpinner");
                    throw null;
                }
                int selectedItemPosition = dateSelectionSpinner.getSelectedItemPosition();
                // Moves to the next date unless the last one is selected; for example, with 5
                // entries, selection 3 becomes 4, and selection 4 stays.
                if (selectedItemPosition < dateSelectionAdapter.getCount() - 1) {
                    AdapterView dateSelectionSpinner2 = fragment.dateSelectionSpinner;
                    if (dateSelectionSpinner2 == null) {
                        ArgumentChecks.throwUninitialized("dateSelectionSpinner");
                        throw null;
                    }
                    dateSelectionSpinner2.setSelection(selectedItemPosition + 1);
                }
                break;
            }
            case 10: {
                WebcamOverlayFragment fragment = (WebcamOverlayFragment) first;
                ImageButton clickedButton = (ImageButton) second;
                ImageButton imageButtonRight = fragment.arrowRight;
                if (imageButtonRight == null) {
                    ArgumentChecks.throwUninitialized("arrowRight");
                    throw null;
                }
                // Only the right arrow counts as forward; any other button passed here moves back.
                boolean forward = ArgumentChecks.areEqual(clickedButton, imageButtonRight);
                ViewPager2 viewPager = fragment.viewPager;
                if (viewPager == null) {
                    ArgumentChecks.throwUninitialized("viewPager");
                    throw null;
                }
                // Pages by one with smooth scrolling; for example, page 2 becomes 3 for the right
                // arrow, or 2 + step = 1 for the left.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + (forward ? 1 : step), true);
                break;
            }
            case 11: {
                FragmentWindalertConfig fragment = (FragmentWindalertConfig) first;
                CompoundButton switchCompat = (SwitchCompat) second;
                WindFCAlertConfigContent windFCAlertConfigContent = fragment.windFCAlertConfigContent;
                if (windFCAlertConfigContent == null) {
                    ArgumentChecks.throwUninitialized("windFCAlertConfigContent");
                    throw null;
                }
                // Gust inclusion in the alert config follows the switch's checked state at click
                // time.
                windFCAlertConfigContent.setIncludeGusts(switchCompat.isChecked());
                break;
            }
            case 12: {
                AppUpdateHelper updateUtils = (AppUpdateHelper) first;
                UpdateListenerHolder listenerHolder = (UpdateListenerHolder) second;
                AppUpdateService manager = updateUtils.updateService;
                String packageName = updateUtils.context.getPackageName();
                ServiceBinder binder = manager.binder;
                // Without a bound service, error code -9 is logged when the PlayCore tag allows
                // error level (6 is Log.ERROR), and a failed Task is created.
                if (binder == null) {
                    PlayCoreLogger logger = AppUpdateService.logger;
                    Object[] args = {-9};
                    logger.getClass();
                    if (Log.isLoggable("PlayCore", 6)) {
                        io.sentry.android.core.SentryLogcatAdapter.e("PlayCore", PlayCoreLogger.format(logger.prefix, "onError(%d)", args));
                    }
                    Tasks.forException(new UpdateException(-9));
                } else {
                    AppUpdateService.logger.info("completeUpdate(%s)", packageName);
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                    // The request runnable (kind 1) is wrapped in a dispatch runnable (kind 2)
                    // posted on the binder's handler, so the update is completed on that handler's
                    // thread with both sharing one TaskCompletionSource.
                    CompletionRunnable request = new CompletionRunnable(manager, taskCompletionSource, taskCompletionSource, packageName, (byte) 1);
                    CompletionRunnable dispatch = new CompletionRunnable(binder, taskCompletionSource, taskCompletionSource, request, (byte) 2);
                    binder.getHandler().post(dispatch);
                    taskCompletionSource.getTask();
                }
                // Whether or not completion was requested, any registered install listener is
                // unregistered and the holder is cleared, so a second click does not unregister it
                // again.
                InstallStateListener listener = (InstallStateListener) listenerHolder.listener;
                if (listener != null) {
                    updateUtils.unregisterListener(listener);
                }
                listenerHolder.listener = null;
                break;
            }
            case 13: {
                MapFragment mapFragment = (MapFragment) first;
                Context context = (GalteviaBaseActivity) second;
                if (mapFragment.isAdded()) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    mapFragment.startActivity(intent);
                }
                break;
            }
            case 14: {
                NavigateUpHandler handler = (NavigateUpHandler) first;
                BillingNavigationHolder navigationHolder = (BillingNavigationHolder) second;
                NavStack stack = handler.stack;
                stack.getCurrentDestination();
                Activity activity = handler.activity;
                // With only one back-stack entry, up cannot pop, so it either follows the deep
                // link or relaunches the task at a parent graph.
                if (handler.getBackStackCount() == 1) {
                    Intent current;
                    if (activity != null) {
                        current = activity.getIntent();
                    } else {
                        current = null;
                    }
                    BaseBundle extras;
                    if (current != null) {
                        extras = current.getExtras();
                    } else {
                        extras = null;
                    }
                    // A missing deepLinkIds extra, or a handleDeepLink call that returns false,
                    // leads to the parent walk; the explicit deep-link stack is used only when
                    // handling succeeds and deepLinkHandled is set.
                    if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null)
                            == null || !handler.handleDeepLink(current)) {
                        // Relaunch up to the first enclosing graph whose start destination differs
                        Destination currentDestination = stack.getCurrentDestination();
                        currentDestination.getClass();
                        int destinationId = currentDestination.info.id;
                        // destinationId tracks the child just left. For example, for current
                        // destination A in graph G with start S, the task relaunches at G if S
                        // differs from A; if S is A, destinationId becomes G's id and G's parent
                        // is checked next.
                        for (DestinationGraph parent = currentDestination.parent; parent != null; parent = parent.parent) {
                            DestinationInfo parentInfo = parent.info;
                            if (parent.startInfo.id != destinationId) {
                                Bundle build = BundleUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                                // Only a launch intent that carries data is passed along, together
                                // with the arguments of the deep link it matches in the current
                                // graph.
                                if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                                    Intent launchIntent = activity.getIntent();
                                    launchIntent.getClass();
                                    build.putParcelable("android-support-nav:controller:deepLinkIntent", launchIntent);
                                    DestinationGraph graph = stack.getGraph();
                                    Intent requestIntent = activity.getIntent();
                                    requestIntent.getClass();
                                    DeepLinkMatch match = graph.matchDeepLink(new UriRequest(requestIntent.getData(), requestIntent.getAction(), requestIntent.getType(),
                                            (byte) 17), graph);
                                    // A missing match yields null here, so no matched arguments
                                    // are merged.
                                    if ((match != null ? match.matchingArgs : missingArgs) != null) {
                                        Bundle bundle = match.destination.mergeDefaultArguments(match.matchingArgs);
                                        if (bundle != null) {
                                            build.putAll(bundle);
                                        }
                                    }
                                }
                                DeepLinkBuilder builder = new DeepLinkBuilder(handler);
                                DeepLinkBuilder.setDestination(builder, parentInfo.id);
                                builder.setArguments(build);
                                // A new task stack is started at the parent, and this activity
                                // finishes so the old task does not remain behind it.
                                builder.createTaskStack().startActivities();
                                if (activity != null) {
                                    activity.finish();
                                }
                                return;
                            }
                            destinationId = parentInfo.id;
                        }
                    } else if (handler.deepLinkHandled) {
                        // Relaunch with the explicit back stack stored in the deep link extras
                        activity.getClass();
                        Intent launchIntent = activity.getIntent();
                        Bundle launchExtras = launchIntent.getExtras();
                        launchExtras.getClass();
                        int[] deepLinkIds = launchExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                        deepLinkIds.getClass();
                        ArrayList destIds = new ArrayList<>(deepLinkIds.length);
                        for (int value : deepLinkIds) {
                            destIds.add(Integer.valueOf(value));
                        }
                        ArrayList parcelableArrayList = launchExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                        // At least two ids are needed, because the last one is the current screen
                        // and the rest form the stack to rebuild; for example, [1, 5, 9] keeps [1,
                        // 5] when 9 matches the current destination.
                        if (destIds.size() >= 2) {
                            int destinationId = ((Number) destIds.remove(destIds.size() - 1)).intValue();
                            if (parcelableArrayList != null) {
                                // The last argument bundle is removed along with the last id, so
                                // the argument list stays aligned with destIds by index.
                                Bundle lastArgs = (Bundle) parcelableArrayList.remove(parcelableArrayList.size() - 1);
                            }
                            Destination childDest = NavStack.findDestination(destinationId, stack.getRootNode(), null, false);
                            if (childDest instanceof DestinationGraph) {
                                int stability = DestinationGraph.stability;
                                // A graph id is replaced by its start destination's id, because
                                // the comparison below is against the current destination, not the
                                // graph.
                                destinationId = GraphUtils.findStartDestination((DestinationGraph) childDest).info.id;
                            }
                            Destination currentDestination = stack.getCurrentDestination();
                            // If the stored last id is not the current destination, nothing is
                            // relaunched, and control falls through to finishing the billing
                            // activity.
                            if (currentDestination != null && destinationId == currentDestination.info.id) {
                                DeepLinkBuilder builder = new DeepLinkBuilder(handler);
                                Bundle bundle2 = BundleUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                                bundle2.putParcelable("android-support-nav:controller:deepLinkIntent", launchIntent);
                                Bundle deepLinkExtras = launchExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                                if (deepLinkExtras != null) {
                                    bundle2.putAll(deepLinkExtras);
                                }
                                builder.setArguments(bundle2);
                                for (Object item : destIds) {
                                    int nextIndex = index + 1;
                                    // index goes negative only after int overflow, and in that
                                    // case the helper is called.
                                    if (index < 0) {
                                        CollectionChecks.throwIndexOverflow();
                                        throw null;
                                    }
                                    int id = ((Number) item).intValue();
                                    // Each rebuilt entry takes the argument bundle at the same
                                    // position, or none when the intent carried no argument list.
                                    Bundle parentDeepLinkArgs = parcelableArrayList != null
                                            ? (Bundle) parcelableArrayList.get(index) : null;
                                    ((ArrayList) builder.destinations).add(new DeepLinkDestination(id, parentDeepLinkArgs));
                                    if ((DestinationGraph) builder.graph != null) {
                                        // Each new destination is verified against the graph right
                                        // after it is added, whenever the builder has a graph.
                                        builder.verifyAllDestinations();
                                    }
                                    index = nextIndex;
                                }
                                builder.createTaskStack().startActivities();
                                activity.finish();
                                return;
                            }
                        }
                    }
                } else if (!stack.backStack.isEmpty()) {
                    Destination currentDestination = stack.getCurrentDestination();
                    currentDestination.getClass();
                    // The current destination is popped inclusively, and the method returns only
                    // if the pop succeeds and the change is dispatched.
                    if (stack.popBackStack(currentDestination.info.id, true, false) && stack.dispatchDestinationChanged()) {
                        return;
                    }
                }
                // When no relaunch or pop has returned, the billing activity behind the callback
                // is finished instead, if a callback is set.
                ActivityBillingCallback billingCallback = (ActivityBillingCallback) navigationHolder.callback;
                if (billingCallback != null) {
                    Activity billingActivity = (ActivityBilling) billingCallback.activity;
                    billingActivity.finish();
                }
                break;
            }
            case 15: {
                PopupMenuItemViewHolder holder = (PopupMenuItemViewHolder) first;
                WarningAdapter adapter = (WarningAdapter) second;
                int position = holder.getItemPosition();
                // Same guard as kind 3: a stale or -1 position sends nothing to the subject.
                if (position != -1 && position < ((List) adapter.items).size()) {
                    ((io.reactivex.rxjava3.subjects.PublishSubject) adapter.host).onNext(((List) adapter.items).get(position));
                }
                break;
            }
            case 16: {
                com.galtevia.billing.ProductItemViewHolder holder = (com.galtevia.billing.ProductItemViewHolder) first;
                com.galtevia.billing.ProductListAdapter adapter = (com.galtevia.billing.ProductListAdapter) second;
                // pick ignores a position off the list.
                adapter.pick(holder.position);
                break;
            }
            case 17: {
                BottomSheetBase sheet = (ActionSheet) first;
                ((View.OnClickListener) second).onClick(view);
                sheet.close(1);
                break;
            }
            default: {
                // Every kind above 17 lands here, so first and second must then be a webcam
                // adapter and item.
                WebcamListAdapter adapter = (WebcamListAdapter) first;
                WebcamItem item = (WebcamItem) second;
                // The built webcams page shares the webcam's name and page.
                ShareClickListener.share(view.getContext(), adapter.host, item.webcam);
                break;
            }
        }
    }
}
