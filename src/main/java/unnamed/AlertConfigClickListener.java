/*
 * Handles clicks on the alert configuration screen. The byte given at construction picks one
 * action, and each action works through the held FragmentAlertConfigList: opening settings,
 * billing, account or info pages, calling the view model's b(), or navigating to the favorite
 * chooser. Navigation to the chooser is capped at 50 existing alerts; past that, a one-button
 * dialog replaces it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.studioeleven.galtevia.R;
import com.galtevia.account.ActivityAccount;
import com.galtevia.billing.ActivityBilling;
import com.galtevia.windalertconfig.FragmentAlertConfigList;

public final class AlertConfigClickListener implements View.OnClickListener {
    public final byte actionType;
    public final FragmentAlertConfigList fragment;

    @Override
    public final void onClick(View view) {
        byte actionType = this.actionType;
        final FragmentAlertConfigList fragment = this.fragment;
        switch (actionType) {
            case 0:
                fragment.Q(-1L);
                return;
            case 1:
                // On API 26 and above, this opens the app's own notification settings page, with
                // FLAG_ACTIVITY_NEW_TASK (268435456) and the package name as an extra. Older
                // versions get the general settings screen, because the per-app action is only
                // offered from API 26.
                Intent intent = Build.VERSION.SDK_INT >= 26 ? new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456).putExtra("android.provider.extra.APP_PACKAGE", "com.studioeleven.galtevia") : new Intent("android.settings.SETTINGS");
                fragment.startActivity(intent);
                return;
            case 2:
                AlertConfigViewModel alertConfigViewModel = fragment.o0;
                // The view model must already be set on the fragment; a null one is reported
                // through ArgumentChecks.B and the click ends there.
                if (alertConfigViewModel == null) {
                    ArgumentChecks.B("alertConfigViewModel");
                    throw null;
                }
                alertConfigViewModel.b();
                return;
            case 3:
                fragment.v().b("plus_upsell_alert_config");
                fragment.L().a0(ActivityBilling.class, GalteviaProduct.PLUS);
                return;
            case 4:
                fragment.T("info-sync");
                return;
            case 5:
                fragment.L().a0(ActivityAccount.class, null);
                return;
            case 6:
                fragment.T("info-alerts");
                return;
            case 7:
                fragment.C().e(AnalyticsEvent.O, false);
                AlertConfigViewModel alertConfigViewModel2 = fragment.o0;
                if (alertConfigViewModel2 == null) {
                    ArgumentChecks.B("alertConfigViewModel");
                    throw null;
                }
                // At 50 or more configured alerts the user gets the limit dialog, with 50 also
                // filled into its message. Below that, for example at 49 alerts, navigation to the
                // favorite chooser goes ahead.
                if (alertConfigViewModel2.i.size() >= 50) {
                    final Context context2 = fragment.getContext();
                    // A fragment without a context gets neither the dialog nor the analytics
                    // event.
                    if (context2 != null) {
                        String title = fragment.getString(R.string.wind_alert_config_max_alerts_title);
                        String message = fragment.getString(R.string.wind_alert_config_max_alerts_label, 50);
                        String buttonLabel = fragment.getString(R.string.generic_okay_thanks);

                        DialogClickListener dialogClickListener = new DialogClickListener(new uh0((byte) 26), (byte) 1);

                        AlertDialogWindow alertDialogWindow = new DialogBuilder(context2).b();
                        alertDialogWindow.setTitle(title);
                        alertDialogWindow.setCancelable(false);
                        alertDialogWindow.j(message);
                        alertDialogWindow.i(-3, buttonLabel, dialogClickListener);
                        // A failure to show the dialog is swallowed, so the max-reached event
                        // below is still logged.
                        try {
                            alertDialogWindow.show();
                        } catch (Exception ignored) {
                        }
                        fragment.v().b("alert_config_reached_max");
                    }
                }
                else {
                    mr2 navController = TypefaceLoader.x(fragment.L(), R.id.primary_fragment);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_FILTER_HAVING_SFC", false);
                    navController.d(R.id.action_menuitem_alerts_to_fragmentChooseFavorite, bundle, null);
                }
                return;
            // Any other byte opens the same info-alerts page as case 6.
            default:
                fragment.T("info-alerts");
        }
    }

    public AlertConfigClickListener(FragmentAlertConfigList fragmentAlertConfigList, byte b) {
        this.actionType = b;
        this.fragment = fragmentAlertConfigList;
    }
}
