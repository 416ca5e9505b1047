/*
 * Kotlin callback that turns each LoadResult emitted for an alert-config list fragment into UI
 * changes, with the type byte fixed at construction choosing the handler. Both handlers call the
 * fragment's progress indicator with show on WAITING and hide on STOPWAITING, each under its own
 * key, so an update and a list load can overlap without one hiding the other's indicator. The
 * update handler otherwise only passes errors to the host activity. The list handler, on SUCCESS
 * with data, refills the adapter and sets the visibility of the list, empty-state, unmute and
 * muted-notification views; on ERROR it hands the error to an error-state view. Every call returns
 * Unit.
 */
package unnamed;

import app.base.GalteviaBaseActivity;
import kotlin.jvm.functions.Function1;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.windalertconfig.FragmentAlertConfigList;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class AlertConfigListObserver implements Function1 {

    // 0 handles update results, any other value handles list load results.
    public final byte type;

    public final FragmentAlertConfigList fragment;

    public AlertConfigListObserver(FragmentAlertConfigList fragmentAlertConfigList, byte type) {
        this.type = type;
        this.fragment = fragmentAlertConfigList;
    }

    /**
     * The argument must be a LoadResult or the cast throws ClassCastException. States are tested
     * with separate ifs, but a state equals at most one constant, so only one branch acts per
     * call.
     */
    @Override
    public final Object invoke(Object obj) {
        byte type = this.type;
        FragmentAlertConfigList fragmentAlertConfigList = this.fragment;
        Unit unit = Unit.INSTANCE;
        LoadState errorState = LoadState.ERROR;
        LoadState stopWaiting = LoadState.STOPWAITING;
        LoadState waiting = LoadState.WAITING;
        switch (type) {
            case 0:
                LoadResult loadResult = (LoadResult) obj;
                GalteviaException galteviaException = loadResult.error;
                LoadState loadState3 = loadResult.state;
                if (loadState3 == waiting) {
                    ui.ProgressIndicator progressListener = fragmentAlertConfigList.progressListener;
                    if (progressListener != null) {
                        progressListener.show(300, "PROGRESS_KEY_UPDATE");
                    }
                }
                if (loadState3 == stopWaiting) {
                    ui.ProgressIndicator progressListener2 = fragmentAlertConfigList.progressListener;
                    if (progressListener2 != null) {
                        progressListener2.hide("PROGRESS_KEY_UPDATE");
                    }
                }
                // An ERROR result that carries no exception reports nothing.
                if (loadState3 == errorState && galteviaException != null && fragmentAlertConfigList.getHostActivity() != null) {
                    GalteviaBaseActivity baseActivity = fragmentAlertConfigList.getHostActivity();
                    if (baseActivity != null) {
                        baseActivity.reportError(galteviaException);
                    }
                }
                return unit;
            default:
                LoadResult loadResult2 = (LoadResult) obj;
                Object obj2 = loadResult2.data;
                LoadState loadState4 = loadResult2.state;
                if (loadState4 == waiting) {
                    ui.ProgressIndicator progressListener3 = fragmentAlertConfigList.progressListener;
                    if (progressListener3 != null) {
                        progressListener3.show(300, "PROGRESS_KEY_LOAD_LIST");
                    }
                }
                if (loadState4 == stopWaiting) {
                    ui.ProgressIndicator progressListener4 = fragmentAlertConfigList.progressListener;
                    if (progressListener4 != null) {
                        progressListener4.hide("PROGRESS_KEY_LOAD_LIST");
                    }
                }
                // A SUCCESS with null data changes only the progress indicator; the data is cast
                // to List, so any other type throws ClassCastException.
                if (loadState4 == LoadState.SUCCESS && obj2 != null) {
                    List list = (List) obj2;
                    WindAlertConfigAdapter listAdapter = fragmentAlertConfigList.alertConfigListAdapter;
                    if (listAdapter == null) {
                        // If throwUninitialized returns, throw null raises a NullPointerException,
                        // so an unset view field never reaches the dereference below.
                        PropertyChecks.throwUninitialized("alertConfigListAdapter");
                        throw null;
                    }
                    // The adapter receives its own copy, so later changes to the emitted list do
                    // not reach it.
                    listAdapter.items = new ArrayList<>(list);
                    AlertListAdapterBase listAdapter2 = fragmentAlertConfigList.alertConfigListAdapter;
                    if (listAdapter2 == null) {
                        PropertyChecks.throwUninitialized("alertConfigListAdapter");
                        throw null;
                    }
                    // notifyDataSetChanged rebinds every visible row, since no per-item change is
                    // worked out here.
                    listAdapter2.notifyDataSetChanged();
                    // isEmpty drives four later visibility choices: empty layout, recycler, unmute
                    // layout and muted banner.
                    boolean isEmpty = list.isEmpty();
                    // Empty list: the empty-state layout becomes VISIBLE (0) and the recycler GONE
                    // (8); a non-empty list gets the reverse.
                    if (isEmpty) {
                        View view = fragmentAlertConfigList.layoutAlertsEmptyState;
                        if (view == null) {
                            PropertyChecks.throwUninitialized("layoutAlertsEmptyState");
                            throw null;
                        }
                        view.setVisibility(0);
                        RecyclerView recyclerView = fragmentAlertConfigList.recyclerViewAlertList;
                        if (recyclerView == null) {
                            PropertyChecks.throwUninitialized("recyclerViewAlertList");
                            throw null;
                        }
                        recyclerView.setVisibility(8);
                    } else {
                        RecyclerView recyclerView2 = fragmentAlertConfigList.recyclerViewAlertList;
                        if (recyclerView2 == null) {
                            PropertyChecks.throwUninitialized("recyclerViewAlertList");
                            throw null;
                        }
                        recyclerView2.setVisibility(0);
                        View view2 = fragmentAlertConfigList.layoutAlertsEmptyState;
                        if (view2 == null) {
                            PropertyChecks.throwUninitialized("layoutAlertsEmptyState");
                            throw null;
                        }
                        view2.setVisibility(8);
                    }
                    View view3 = fragmentAlertConfigList.layoutUnmute;
                    if (view3 == null) {
                        PropertyChecks.throwUninitialized("layoutUnmute");
                        throw null;
                    }
                    // Shown only when the fragment allows unmuting and there are alerts; allowed
                    // with 2 alerts gives 0 (VISIBLE), allowed with 0 alerts gives 8 (GONE).
                    view3.setVisibility(fragmentAlertConfigList.isUnmuteAllowed() && !isEmpty ? 0 : 8);
                    Context context = fragmentAlertConfigList.requireContext();
                    String string = fragmentAlertConfigList.getString(R.string.wind_alert_notification_channel_id);
                    // Notifications count as muted when the app or the alert channel is blocked.
                    boolean pushDisabled;
                    // Notification channels exist only from API 26, so only there is the
                    // per-channel importance consulted.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (!TextUtils.isEmpty(string)) {
                            Object systemService = context.getSystemService("notification");
                            NotificationManager manager;
                            if (systemService instanceof NotificationManager) {
                                manager = (NotificationManager) systemService;
                            } else {
                                manager = null;
                            }
                            // A missing NotificationManager also counts as disabled; importance 0
                            // is NotificationManager.IMPORTANCE_NONE.
                            pushDisabled = manager == null
                                    || manager.getNotificationChannel(string).getImportance() == 0
                                    || !new NotificationAccess(context).manager.areNotificationsEnabled();
                        } else {
                            // An empty channel id on API 26 or later is treated as disabled
                            // without asking the system.
                            pushDisabled = true;
                        }
                    } else {
                        // Before API 26 only the app-wide notification switch applies.
                        pushDisabled = !new NotificationAccess(context).manager.areNotificationsEnabled();
                    }
                    View view4 = fragmentAlertConfigList.layoutNotificationsMuted;
                    if (view4 == null) {
                        PropertyChecks.throwUninitialized("layoutNotificationsMuted");
                        throw null;
                    }
                    // The muted banner shows only when notifications are disabled and the list has
                    // items; disabled with 3 alerts gives VISIBLE, while enabled, or an empty
                    // list, gives GONE.
                    view4.setVisibility((!pushDisabled || isEmpty) ? 8 : 0);
                    HostActivity hostActivity = fragmentAlertConfigList.getHostActivity();
                    if (hostActivity != null) {
                        // Asks the host to rebuild its options menu for the new list state.
                        hostActivity.invalidateOptionsMenu();
                    }
                    View view5 = fragmentAlertConfigList.emptyState;
                    if (view5 == null) {
                        PropertyChecks.throwUninitialized("emptyState");
                        throw null;
                    }
                    RecyclerView recyclerView3 = fragmentAlertConfigList.recyclerViewAlertList;
                    if (recyclerView3 == null) {
                        PropertyChecks.throwUninitialized("recyclerViewAlertList");
                        throw null;
                    }
                    // emptyState is set to GONE and each non-null view in this array to VISIBLE;
                    // the array holds only the recycler.
                    View[] viewArr = {recyclerView3};
                    view5.setVisibility(8);
                    for (int i12 = 0; i12 < 1; i12++) {
                        View view6 = viewArr[i12];
                        if (view6 != null) {
                            view6.setVisibility(0);
                        }
                    }
                    FloatingActionButton floatingActionButton = fragmentAlertConfigList.actionButtonAddWindAlertConfig;
                    if (floatingActionButton == null) {
                        PropertyChecks.throwUninitialized("actionButtonAddWindAlertConfig");
                        throw null;
                    }
                    floatingActionButton.f(true);
                }
                // The error view receives the exception, a click listener built with type 2, and
                // the recycler; list data and adapter stay untouched on this path.
                if (loadState4 == errorState) {
                    FloatingActionButton floatingActionButton2 = fragmentAlertConfigList.actionButtonAddWindAlertConfig;
                    if (floatingActionButton2 == null) {
                        PropertyChecks.throwUninitialized("actionButtonAddWindAlertConfig");
                        throw null;
                    }
                    floatingActionButton2.d(true);
                    View view7 = fragmentAlertConfigList.emptyState;
                    if (view7 == null) {
                        PropertyChecks.throwUninitialized("emptyState");
                        throw null;
                    }
                    GalteviaException galteviaException2 = loadResult2.error;
                    AlertConfigClickListener alertConfigClickListener = new AlertConfigClickListener(fragmentAlertConfigList, (byte) 2);
                    RecyclerView recyclerView4 = fragmentAlertConfigList.recyclerViewAlertList;
                    if (recyclerView4 == null) {
                        PropertyChecks.throwUninitialized("recyclerViewAlertList");
                        throw null;
                    }
                    EmptyStateViews.showErrorState(view7, galteviaException2, alertConfigClickListener, recyclerView4);
                }
                return unit;
        }
    }
}
