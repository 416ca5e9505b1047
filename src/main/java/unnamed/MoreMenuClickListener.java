/*
 * Handles every entry of a more-menu with a single listener class: the byte action fixed at
 * construction selects which branch onClick runs. Branches either open an external address through
 * a VIEW intent, start the account or license screens, or navigate to a fragment through a
 * navigation action, logging analytics events on some paths. Most external launches are wrapped so
 * a failed start is logged or ignored instead of crashing the click.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.studioeleven.galtevia.R;
import com.galtevia.account.ActivityAccount;
import com.galtevia.help.FragmentMoreMenu;

import java.util.Arrays;

import timber.log.Timber;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final byte action;
    public final FragmentMoreMenu menu;

    public MoreMenuClickListener(FragmentMoreMenu menu, byte action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        FragmentMoreMenu menu = this.menu;
        switch (action) {
            case 0: {
                try {
                    // The user flag is cleared before the launch, so it stays cleared even when
                    // the intent below fails.
                    menu.getUserFlags().setFlag(AnalyticsEvent.WE_ARE_HIRING, false);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    menu.getRemoteConfig();
                    // The target address comes from a remote configuration string, not from a
                    // constant in this class.
                    String url = FeatureFlags2.getString("WE_ARE_HIRING_TARGET_URL");
                    Uri uri = Uri.parse(url);
                    // The getClass call acts as a null check: a null Uri throws here, which the
                    // surrounding catch logs.
                    uri.getClass();
                    intent.setData(uri);
                    menu.startActivity(intent);
                } catch (Exception e) {
                    Timber.a.c(e);
                }
                break;
            }

            case 1: {
                // Opens the account screen with no extras.
                menu.getNavigator().openActivity(ActivityAccount.class, null);
                break;
            }

            case 2: {
                NavController nav = NavigationUtils.findNavController(menu);
                // The bundle is built from an empty array of pairs, so the imprint destination
                // receives no arguments.
                Bundle bundle = ScheduledTask.bundleOf(Arrays.copyOf(new MenuItemTag[] {}, 0));
                nav.getClass();
                nav.navigate(R.id.action_menuitem_more_to_fragmentImprint, bundle, null);
                break;
            }

            case 3: {
                // The static field on the license activity is assigned before it starts, so the
                // title string is in place when that screen opens.
                OssLicensesMenuActivity.b0 = menu.getString(R.string.generic_osslicenses);
                menu.startActivity(new Intent(menu.requireContext(), OssLicensesMenuActivity.class));
                break;
            }

            case 4: {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri uri = Uri.parse("https://www.facebook.com/exampleapp/");
                    uri.getClass();
                    intent.setData(uri);
                    menu.startActivity(intent);
                    // The event is logged only after startActivity returns; a failed launch jumps
                    // to the catch and logs nothing.
                    menu.getAnalytics().logEvent("more_facebook");
                } catch (Exception e) {
                    Timber.a.c(e);
                }
                break;
            }

            case 5: {
                // Only the event name depends on whether the subscription is active; both paths
                // navigate to the same upgrade screen.
                if ((Boolean) ((LazyFlag) menu.getBilling().subscription.current().isActive).invoke()) {
                    menu.getAnalytics().logEvent("your_subscription_more_menu");
                } else {
                    menu.getAnalytics().logEvent("plus_upsell_more_menu_button");
                }
                NavController navController = NavigationUtils.findNavController(menu);
                Bundle bundle = null;
                // Unlike other navigation branches, this one passes a null bundle and has no
                // catch, so a navigation failure propagates.
                navController.navigate(R.id.action_menuitem_more_to_fragmentUpgrade, bundle, null);
                break;
            }

            case 6: {
                try {
                    NavController nav = NavigationUtils.findNavController(menu);
                    Bundle bundle = ScheduledTask.bundleOf(Arrays.copyOf(new MenuItemTag[] {}, 0));
                    nav.getClass();
                    nav.navigate(R.id.action_menuitem_more_to_fragmentSettings, bundle, null);
                } catch (IllegalArgumentException e) {
                    Timber.a.c(e);
                }
                break;
            }

            case 7: {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri uri = Uri.parse("https://www.instagram.com/exampleapp/");
                    uri.getClass();
                    intent.setData(uri);
                    menu.startActivity(intent);
                    menu.getAnalytics().logEvent("more_instagram");
                } catch (Exception e) {
                    Timber.a.c(e);
                }
                break;
            }

            case 8: {
                NavController nav = NavigationUtils.findNavController(menu);
                Bundle bundle = ScheduledTask.bundleOf(Arrays.copyOf(new MenuItemTag[] {}, 0));
                nav.getClass();
                // Debug info screen, reached with the same empty bundle as the other fragment
                // navigations.
                nav.navigate(R.id.action_menuitem_more_to_fragmentDebugInfo, bundle, null);
                break;
            }

            case 9: {
                NavController nav = NavigationUtils.findNavController(menu);
                Bundle bundle = ScheduledTask.bundleOf(Arrays.copyOf(new MenuItemTag[] {}, 0));
                nav.getClass();
                // Typography screen, reached with the same empty bundle.
                nav.navigate(R.id.action_menuitem_more_to_fragmentTypography, bundle, null);
                break;
            }

            case 10: {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri uri = Uri.parse("market://details?id=com.example.app");
                    uri.getClass();
                    intent.setData(uri);
                    menu.startActivity(intent);
                    // As with the other external pages, the event is recorded only when the launch
                    // did not throw.
                    menu.getAnalytics().logEvent("more_play-store-rating");
                } catch (Exception ignored) {
                }
                break;
            }

            default: {
                // Any action value not matched above, including values above 10 and negative
                // bytes, navigates to the news screen.
                NavController nav = NavigationUtils.findNavController(menu);
                Bundle bundle = ScheduledTask.bundleOf(Arrays.copyOf(new MenuItemTag[] {}, 0));
                nav.getClass();
                nav.navigate(R.id.action_menuitem_more_to_fragmentNews, bundle, null);
                break;
            }
        }
    }
}
