/*
 * Holds three untyped slots (primary, secondary, tertiary) plus a kind byte, and each method casts
 * the slots to the types its role needs. The roles include content info (Uri and description),
 * RxJava consumers for the billing upsell, the map badge, loader errors and the autocomplete list,
 * androidx startup component discovery, preference storage, FCM topic subscription, transport
 * context building, emoji segmentation and deletion, and window layout fan-out. Constructors fill
 * the slots per kind, and no method checks kind before casting, so calling a method on a holder
 * built for another role fails with ClassCastException or NullPointerException. Static helpers
 * cover the app set ID preferences, task waiting and the singleton.
 */
package unnamed;

import app.ui.util.ViewHelpers;
import com.galtevia.data.GalteviaProduct;
import com.google.android.material.motion.MaterialBackHandler;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.studioeleven.galtevia.R;
import com.galtevia.api.data.AutoCompleteSearchResult;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.billing.FragmentBillingChooseProduct;
import com.galtevia.common.tuples.Tuple5;
import com.galtevia.data.ApiResult;
import com.galtevia.data.FloatingDialog;
import com.galtevia.data.Optional;
import com.galtevia.data.Region;
import com.galtevia.data.Spot;
import com.galtevia.search.SearchFilter;
import com.galtevia.forecast.map.FragmentNorteVio;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;

import timber.log.Timber;
import kotlin.jvm.functions.Function0;
import androidx.startup.Initializer;
import kotlin.collections.EmptyList;
import androidx.emoji2.text.EmojiSpan;
import androidx.startup.StartupException;
import base.BaseFragment;

// Shared holder whose role and the meaning of its three slots depend on {@code kind}.
public class MultiRoleHolder implements ContentInfoSource, io.reactivex.rxjava3.functions.Consumer, TaskSource, InstanceProvider, ProgressCallback {
  /**
   * Role-dependent slot, for example the Uri for getUri, the Context for startup initialization,
   * the SharedPreferences for the preference methods, or the backend name for build.
   */
  public Object primary;
  public Object secondary;
  /**
   * Role-dependent slot, for example the fallback Uri, the executor, the discovered-initializer
   * set, the lazily created preferences editor or the transport priority.
   */
  public Object tertiary;

  @Override
  public Uri getUri() {
    // The cast assumes the content-info role, so a holder from any other constructor throws
    // ClassCastException here.
    return (Uri) this.primary;
  }

  @Override
  public ClipDescription getDescription() {
    return (ClipDescription) this.secondary;
  }

  @Override
  public void onDetached() {}

  @Override
  public Uri getFallbackUri() {
    return (Uri) this.tertiary;
  }

  @Override
  public Task startFetchTask() {
    // The returned task completes only when AppSetIdTask sets a result or error on this source,
    // and the tertiary slot must be the single-thread executor created by the Context
    // constructor's non-startup branch.
    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    ((ExecutorService) tertiary).execute(new AppSetIdTask(this, taskCompletionSource, (byte) 1));
    return taskCompletionSource.getTask();
  }

  @Override
  public void accept(Object object) {
    // Dispatches on kind: 9 fills the billing upsell block, 10 drives the map Plus badge, 13 and
    // 14 publish loader errors, and every other kind treats the value as the autocomplete Tuple5.
    switch (this.kind) {
      case 9:
        {
          // The emitted value decides whether the upsell block is shown; the slots hold the
          // billing fragment, the chosen product and the root view.
          Boolean showUpsell = (Boolean) object;
          View rootView = (View) this.tertiary;
          Fragment fragment = (FragmentBillingChooseProduct) this.primary;
          // A detached fragment has no context, and requireContext would throw, so the emission is
          // ignored.
          if (fragment.getContext() != null) {
            Context context = fragment.requireContext();
            // Ordinal 0 maps to the remove-ads name, 1 to the supporter name and 2 to the Plus
            // name; any other ordinal calls Failures.unexpectedValue and returns before any view
            // is touched.
            int ordinal = ((GalteviaProduct) this.secondary).ordinal();
            String productName;
            if (ordinal != 0) {
              if (ordinal != 1) {
                if (ordinal != 2) {
                  Failures.unexpectedValue();
                  return;
                }
                productName = context.getString(R.string.product_name_galtevia_plus);
              } else {
                productName = context.getString(R.string.product_name_supporter);
              }
            } else {
              productName = context.getString(R.string.generic_remove_ads);
            }
            View upsellLayout = rootView.findViewById(R.id.layout_billing_upsell_info);
            TextView headerView = (TextView) rootView.findViewById(R.id.textview_checkout_upsell_header);
            TextView infoView = (TextView) rootView.findViewById(R.id.textview_checkout_upsell_infotext);
            // If the layout lacks any of the three views, the emission changes nothing.
            if (upsellLayout != null && infoView != null && headerView != null) {
              headerView.setText(fragment.getString(R.string.billing_upgrade_info_header, productName));
              infoView.setText(
                  fragment.getString(R.string.billing_upgrade_info_description, productName, productName));
              // Visibility is set on every emission, so a later false hides a block that an
              // earlier true showed.
              upsellLayout.setVisibility(showUpsell.booleanValue() ? View.VISIBLE : View.GONE);
            }
          }
          return;
        }
      case 10:
        {
          UpsellBadgeState badgeState = (UpsellBadgeState) object;
          Button badgeButton = (Button) this.secondary;
          FragmentNorteVio fragment = (FragmentNorteVio) this.primary;
          AppComponent component = ((com.galtevia.app.GalteviaApplication) fragment.requireContext().getApplicationContext()).component;
          // Users authorized for the Plus feature never see the badge, so the whole branch is
          // skipped for them.
          if (!component.paymentAuthorizationServiceProvider.get().isAuthorized(com.galtevia.service.AppFeature.PLUS)) {
            // First mirrors the stored visible flag onto the button, so a badge that was already
            // revealed stays shown when the view is rebuilt.
            if (badgeState.visible) {
              badgeButton.setVisibility(View.VISIBLE);
              badgeButton.setAlpha(1.0F);
            } else {
              badgeButton.setVisibility(View.INVISIBLE);
              badgeButton.setAlpha(0.0F);
            }
            int interactionCount = badgeState.interactionCount;
            com.galtevia.service.RemoteConfigService remoteConfig = component.remoteConfigServiceProvider.get();
            // The reveal starts only when the interaction count exactly equals the remote config
            // value and the badge is still hidden; with a config of 5, counts 4 and 6 do nothing
            // and only 5 triggers it.
            if (interactionCount == (int) remoteConfig.getLong("MAP_PLUS_UPSELL_INTERACTIONS")
                && badgeButton.getVisibility() == View.INVISIBLE) {
              StateHolder badgeStateHolder = SharedStates.mapUpsellBadge;
              int currentCount = ((UpsellBadgeState) badgeStateHolder.value).interactionCount;
              // Writes visible=true back with the unchanged count, so later emissions take the
              // visible branch at the top and the animation is not replayed.
              badgeStateHolder.update(new UpsellBadgeState(currentCount, true));
              int[] widths = new int[2];
              // The width is read before the layout params shrink the button, so it is the last
              // laid-out full width and becomes the end value of the expansion.
              int width = badgeButton.getWidth();
              // 32 dp in pixels from the system density; at density 2.0 this is 64 px, so the
              // width animates from 64 px to the measured width.
              int collapsedWidth = (int) (Resources.getSystem().getDisplayMetrics().density * 32.0F);
              badgeButton.getLayoutParams().width = collapsedWidth;
              widths[0] = collapsedWidth;
              widths[1] = width;
              ((View) this.tertiary).requestLayout();
              fragment.getAnalytics().logEvent("plus_upsell_map_badge_display");
              badgeButton.setVisibility(View.VISIBLE);
              // fade the badge in, then expand it to its full width
              ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
              // The fade starts at once and ends at 300 ms, while the badge is still at its
              // collapsed width.
              fadeAnimator.setDuration(300L);
              fadeAnimator.setInterpolator(new LinearInterpolator());
              fadeAnimator.addUpdateListener(new BadgeAnimationListener(badgeButton, (byte) 0));
              fadeAnimator.start();
              ValueAnimator widthAnimator = ValueAnimator.ofInt(widths);
              widthAnimator.setDuration(300L);
              // The 2000 ms delay keeps the badge collapsed for about two seconds after it
              // appears; the expansion then runs from 2000 ms to 2300 ms with an ease-in-out
              // curve.
              widthAnimator.setStartDelay(2000L);
              widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
              widthAnimator.addUpdateListener(new BadgeAnimationListener(badgeButton, (byte) 1));
              widthAnimator.start();
            }
          }
          return;
        }
      case 13:
        {
          // Wraps the loader failure under error code LL01 and publishes an error state whose
          // retry action captures the same state holder, loader and scope, so a retry reruns the
          // same fetch into the same state.
          Throwable throwable = (Throwable) object;
          StateHolder state = (StateHolder) this.primary;
          GalteviaUnexpectedErrorException exception =
              new GalteviaUnexpectedErrorException("LL01", throwable);
          ApiResult result = ApiResult.Companion.error(exception);
          Function0 loader = (Function0) this.secondary;
          LoaderScope scope = (LoaderScope) this.tertiary;
          LoaderRetryAction retry = new LoaderRetryAction(state, loader, scope, (byte) 2);
          // Replaces the current value of the state holder, so observers see the error result in
          // place of any earlier data.
          state.update(new LoaderState(false, true, true, result, retry, "onError"));
          Timber.e("Loader: Unexpected error in fetching function. Error code: ".concat("LL01"));
          return;
        }
      case 14:
        {
          // Same flow as kind 13, for a loader that takes an input: the retry action captures the
          // loader function and its input so the retry repeats the call with the same argument.
          Throwable throwable = (Throwable) object;
          StateHolder state = (StateHolder) this.primary;
          GalteviaUnexpectedErrorException exception =
              new GalteviaUnexpectedErrorException("LL01", throwable);
          ApiResult result = ApiResult.Companion.error(exception);
          LoaderFunction loader = (LoaderFunction) this.secondary;
          LoaderInput input = (LoaderInput) this.tertiary;
          ParamLoaderRetryAction retry = new ParamLoaderRetryAction(state, loader, input, (byte) 2);
          state.update(new ParamLoaderState(false, true, true, result, retry, "onError"));
          Timber.e("Loader: Unexpected error in fetching function. Error code: ".concat("LL01"));
          return;
        }
      default:
        {
          // Tuple layout: first the search ApiResult, second the SearchFilter, third an Optional
          // filter text, fourth the favorite spot IDs, fifth the ApiResult holding the user's own
          // spots.
          Tuple5 autoCompleteData = (Tuple5) object;
          // getClass is used only to throw NullPointerException early on a null tuple.
          autoCompleteData.getClass();

          // dynamic height calculation
          AutoCompleteController autoCompleteFragment = (AutoCompleteController) this.primary;
          View rootView = (RecyclerView) this.secondary;
          View searchView = autoCompleteFragment.containerView;
          ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
          // Height left for the list inside the container; with a container 800 px high at top 100
          // and the list at top 150, the list gets 800 - 150 - 100 = 550 px. Without layout params
          // the height is not changed.
          int availableHeight =
              (layoutParams != null)
                  ? (searchView.getHeight() - rootView.getTop() - searchView.getTop())
                  : 0;
          if (layoutParams != null) {
            layoutParams.height = availableHeight;
            rootView.setLayoutParams(layoutParams);
          }

          // data model generation
          ApiResult apiResult = (ApiResult) autoCompleteData.getFirst();
          AutoCompleteSearchResult autoCompleteSearchResult = (AutoCompleteSearchResult) apiResult.getDataValue();
          GalteviaException error = apiResult.getError();
          View progressIndicator = (View) this.tertiary;
          // A null error takes the data path; any error shows the error state and leaves the
          // adapter's items as they were.
          if (error == null) {
            View[] views = new View[] {rootView};
            if (progressIndicator != null) {
              progressIndicator.setVisibility(View.GONE);
            }

            View view = views[0];
            if (view != null) {
              view.setVisibility(View.VISIBLE);
            }
            // filter the search results
            AutoCompleteSearchResult filteredAutoCompleteSearchResult = null;
            // No search data means no filtered result, which selects the default list of the
            // user's spots below.
            if (autoCompleteSearchResult != null) {
              SearchFilter searchFilter = ((SearchFilter) autoCompleteData.getSecond());
              filteredAutoCompleteSearchResult = searchFilter.filterSpots(autoCompleteSearchResult);
            }

            AutoCompleteAdapter myAutoCompleteAdapter = autoCompleteFragment.adapter;
            // view model generation
            List<String> myFavoritesIds = (List<String>) autoCompleteData.getFourth();
            // Throws NullPointerException on a null favorites list before any item is built.
            myFavoritesIds.getClass();
            List<Spot> mySpots = (List<Spot>) ((ApiResult) autoCompleteData.getFifth()).getDataValue();
            // A missing spot list becomes empty, so the empty check below picks the no-spots item
            // instead of failing.
            mySpots = (mySpots != null) ? mySpots : (List) EmptyList.INSTANCE;
            // Read from the view model's current filter state, not from the tuple's filter, to
            // decide which empty-result message to show.
            boolean noActiveFilters =
                ((Collection) ((SearchFilter) autoCompleteFragment.viewModel.searchFilterState.value)
                        .getSearchFilterCriteria())
                    .isEmpty();
            String filterText = (String) ((Optional) autoCompleteData.getThird()).getValue();
            myAutoCompleteAdapter.dataLoaded = true;

            ArrayList<AutoCompleteItem> autoCompleteItems = new ArrayList<>();
            // Without a search result the list is a header (type 3) followed by the user's spots
            // (type 4), or type 102 when the user has none, and in both cases ends with the
            // feedback hint (type 6).
            if (filteredAutoCompleteSearchResult == null) {
              if (!mySpots.isEmpty()) {
                autoCompleteItems.add(
                    new AutoCompleteItem(3, 0, "", null, false, false, null, null, 232));
                // Each section numbers its rows from 0, so positions are relative to the section,
                // not the whole list.
                int mySpotIndex = 0;
                for (Spot mySpot : mySpots) {
                  autoCompleteItems.add(
                      new AutoCompleteItem(
                          4,
                          mySpotIndex++,
                          mySpot.getSpotId(),
                          mySpot,
                          myFavoritesIds.contains(mySpot.getSpotId()),
                          ArgumentChecks.areEqual(mySpot.getSpotId(), filterText),
                          null,
                          null,
                          192));
                }
              } else {
                autoCompleteItems.add(new AutoCompleteItem(102, 0, "", null, false, false, null, null, 232));
              }
              autoCompleteItems.add(
                  new AutoCompleteItem(6, 0, "VIEW_TYPE_FEEDBACK_HINT", null, false, false, null, null, 192));
            } else {
              if (filteredAutoCompleteSearchResult.isEmpty()) {
                // An empty result shows type 101 when filters are active and type 100 when none
                // are, so the message can tell the user whether filters caused the empty result.
                int type = (!noActiveFilters) ? 101 : 100;
                autoCompleteItems.add(new AutoCompleteItem(type, 0, "", null, false, false, null, null, 232));
              } else {
                List<Spot> spotsList = filteredAutoCompleteSearchResult.getSpots();
                List<Region> regionsList = filteredAutoCompleteSearchResult.getRegions();
                // Regions are sorted by name with String.compareTo, which is case-sensitive, so
                // "Zeeland" sorts before "alps".
                regionsList = kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.sortedWith(regionsList, (first, second) -> first.getName().compareTo(second.getName())));
                List<Region> orderedSubRegions = filteredAutoCompleteSearchResult.getCountries();
                // Countries are sorted the same way, while spots below keep the order of the
                // filtered result.
                orderedSubRegions = kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.sortedWith(orderedSubRegions, (first, second) -> first.getName().compareTo(second.getName())));
                int spotsPosition = 0;
                for (Spot spot : spotsList) {
                  autoCompleteItems.add(
                      new AutoCompleteItem(
                          0,
                          spotsPosition++,
                          spot.getSpotId(),
                          spot,
                          myFavoritesIds.contains(spot.getSpotId()),
                          ArgumentChecks.areEqual(spot.getSpotId(), filterText),
                          null,
                          null,
                          192));
                }
                // One separator item (type 5) goes in only when at least one region or country
                // follows.
                if (!regionsList.isEmpty() || !orderedSubRegions.isEmpty()) {
                  autoCompleteItems.add(
                      new AutoCompleteItem(5, 0, "", null, false, false, null, null, 200));
                }
                if (!regionsList.isEmpty()) {
                  int regionsPosition = 0;
                  for (Region region : regionsList) {
                    // Region rows carry the Region in the seventh argument and country rows in the
                    // eighth, and neither is ever marked as a favorite.
                    autoCompleteItems.add(
                        new AutoCompleteItem(
                            1,
                            regionsPosition++,
                            region.getId(),
                            null,
                            false,
                            ArgumentChecks.areEqual(region.getId(), filterText),
                            region,
                            null,
                            136));
                  }
                }
                if (!orderedSubRegions.isEmpty()) {
                  int subRegionsPosition = 0;
                  for (Region subRegion : orderedSubRegions) {
                    autoCompleteItems.add(
                        new AutoCompleteItem(
                            2,
                            subRegionsPosition++,
                            subRegion.getId(),
                            null,
                            false,
                            ArgumentChecks.areEqual(subRegion.getId(), filterText),
                            null,
                            subRegion,
                            72));
                  }
                }
              }
            }
            // Wrapping prevents the differ's list from being changed through this method's local
            // list.
            List<AutoCompleteItem> unmodifiableItems = Collections.unmodifiableList(autoCompleteItems);
            // submit the items to the adapter
            myAutoCompleteAdapter.listDiffer.submit(unmodifiableItems);
            // store the current state on the adapter
            myAutoCompleteAdapter.searchResult = filteredAutoCompleteSearchResult;
            // The filtered result, favorites and spots are kept on the adapter next to the
            // submitted items, so the adapter can later read the data that produced them.
            myAutoCompleteAdapter.favoriteIds = myFavoritesIds;
            myAutoCompleteAdapter.mySpots = mySpots;
          } else {
            // On error the retry listener is bound to the autocomplete controller, and the
            // progress and list views are handed over for the error display.
            ViewHelpers.showErrorState(
                progressIndicator,
                error,
                new RetryListener(autoCompleteFragment, (byte) 4),
                rootView);
          }
          return;
        }
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Kind 29 builds a new holder from a clone of the primary record, whose constructor clones it
    // again for the secondary slot, then adds a clone of each record from this holder's list;
    // other kinds use Object.clone.
    switch (this.kind) {
        case 29: {
            MultiRoleHolder holder = new MultiRoleHolder(((TimedRecord) primary).clone());

            for (TimedRecord periodic : (ArrayList<TimedRecord>) tertiary) {
                ((ArrayList) holder.tertiary).add(periodic.clone());
            }
            return holder;
        }
        default:
            return super.clone();
    }
  }

  @Override
  public Object get() {
    // The API client is resolved once, when the request is built, while the user-state lambda
    // calls the tertiary provider each time it runs, so it reads the user state current at that
    // moment.
    return new SettingsSyncRequest(
        ((ApiClient) ((InstanceProvider) this.secondary).get()),
        "v2/users/%s/settings/",
        () -> ((com.galtevia.service.UserService) ((InstanceProvider) this.tertiary).get()).getUserState());
  }

  public Object getOptionalValue() {
    return null;
  }

  /**
   * Only metadata entries whose value equals the androidx_startup string count; each such key is
   * loaded as a class, and classes that do not implement Initializer are skipped silently. A null
   * bundle does nothing, and an unknown class name becomes a StartupException.
   */
  public void initializeComponents(Bundle meta) {
    HashSet<Class<? extends Initializer>> discoveredComponents =
        (HashSet<Class<? extends Initializer>>) this.tertiary;
    String startupValue = ((Context) primary).getString(R.string.androidx_startup);

    try {
      if (meta != null) {
        // One in-progress set is shared across all roots, so a dependency cycle that spans several
        // discovered components is still detected.
        HashSet currentlyInitializing = new HashSet();
        for (String key : meta.keySet()) {
          String value = meta.getString(key, null);
          if (startupValue.equals(value)) {
            Class<?> clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              Class<? extends Initializer> component = (Class<? extends Initializer>) clazz;
              discoveredComponents.add(component);
            }
          }
        }
        // The discovered set lives in the tertiary slot, so classes found by an earlier call are
        // initialized again on later calls, though the cache below returns their existing results.
        for (Class<? extends Initializer> componentClass : discoveredComponents) {
          initializeComponent(componentClass, currentlyInitializing);
        }
      }
    } catch (ClassNotFoundException ex) {
      throw new StartupException(ex);
    }
  }

  /**
   * Initializes a component depth-first: its dependencies are created first, then create runs with
   * the application context, and results are cached in the secondary map so each class is created
   * once per holder. For a cycle where A needs B and B needs A, A and B enter the in-progress set,
   * the nested call for A hits the cycle check, and the outer catch wraps that
   * IllegalStateException in a StartupException.
   */
  public Object initializeComponent(Class cls, HashSet currentlyInitializing) {
    Object result = null;
    HashMap initializedComponents = (HashMap) this.secondary;
    boolean shouldTrace = androidx.tracing.Trace.isEnabled();
    try {
      if (shouldTrace) {
        String traceSectionName = cls.getSimpleName();
        // Android trace section names are limited to 127 characters, so longer simple names are
        // cut.
        if (traceSectionName.length() > 127) {
          traceSectionName = traceSectionName.substring(0, 127);
        }
        Trace.beginSection(traceSectionName);
      }
      if (currentlyInitializing.contains(cls)) {
        String message = "Cannot initialize " + cls.getName() + ". Cycle detected.";
        throw new IllegalStateException(message);
      }
      if (!initializedComponents.containsKey(cls)) {
        currentlyInitializing.add(cls);
        try {
          Initializer component =
              (Initializer) cls.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
          List<Class<? extends Initializer>> dependencies = component.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer> clazz : dependencies) {
              if (!initializedComponents.containsKey(clazz)) {
                initializeComponent(clazz, currentlyInitializing);
              }
            }
          }
          result = component.create((Context) primary);
          // The class leaves the in-progress set only after create succeeds, so the cached result
          // is stored only for a fully created component.
          currentlyInitializing.remove(cls);
          initializedComponents.put(cls, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        // A cached class returns its stored result without running create again.
        result = initializedComponents.get(cls);
      }
    } finally {
      Trace.endSection();
    }
    return result;
  }

  public void logEvent(String eventName, String contentType, Object event) {
    // The event is passed as its toString text, so a null event throws NullPointerException.
    AnalyticsTracker.logEvent$default((AnalyticsTracker) this.secondary, eventName, event.toString(), contentType, null, 8);
  }

  /**
   * Returns the default when the key is missing; otherwise the stored value is reversed with the
   * key as extra input, and any failure is logged as a warning and the default is returned.
   */
  public String getSecurePreference(String str, String str2) {
    String str3 = ((SharedPreferences) this.primary).getString(str, null);
    if (str3 != null) {
      try {
        str2 = ((LicenseObfuscator) this.secondary).unobfuscate(str3, str);
      } catch (Exception e) {
        io.sentry.android.core.SentryLogcatAdapter.w(
            "PreferenceObfuscator",
            "Validation error while reading preference: ".concat(str));
      }
    }
    return str2;
  }

  /**
   * The editor is created on first use and kept in the tertiary slot, so several puts share one
   * editor; this method only stages values and never commits or applies it.
   */
  public void putEncryptedString(String str, String str2) {
    if (((SharedPreferences.Editor) this.tertiary) == null) {
      tertiary = (((SharedPreferences) this.primary).edit());
    }
    LicenseObfuscator obfuscator = (LicenseObfuscator) this.secondary;
    if (str2 != null) {
      try {
        // A fixed header string, the key and the value are joined and encrypted as UTF-8 bytes,
        // then Base64-encoded without line breaks so the stored value is a single line. A null
        // value skips encryption and is staged as null, which the editor treats as a removal.
        str2 =
            android.util.Base64.encodeToString(
                ((Cipher) obfuscator.cipher)
                    .doFinal(
                        ("com.google.android.vending.licensing.AESObfuscator-1|" + str + str2)
                            .getBytes(StandardCharsets.UTF_8)), android.util.Base64.NO_WRAP);
      } catch (GeneralSecurityException e) {
        // A cipher failure is reported and nothing is staged for the key.
        ErrorLogger.fail("Invalid environment", e);
        return;
      }
    }
    ((SharedPreferences.Editor) tertiary).putString(str, str2);
  }

  /**
   * Sends a POST with no body to the FCM registrations endpoint, authenticated by the API key and
   * the installation token headers. A 2xx response is success, 403 and 404 report the response
   * message, other codes below 500 throw IOException with the status, and 500 or above reports
   * INTERNAL_SERVER_ERROR; for example 429 gives "failed with status: 429".
   */
  public void subscribeToTopic(String topicName, String fisToken, String fisId, String upperCaseTopic)
      throws IOException {
    com.google.firebase.FirebaseApp firebaseInstanceId = (com.google.firebase.FirebaseApp) this.secondary;
    // Both installation values are needed for the header and the URL path, so a missing one stops
    // before any request.
    if (fisToken == null || fisId == null) {
      Failures.ioError("FIS auth token or FIS ID is empty");
      return;
    }
    // getOptions checks that the app was not deleted.
    com.google.firebase.FirebaseOptions options = firebaseInstanceId.getOptions();
    String projectNumber = options.getProjectId();
    String appId = options.getApiKey();

    if (projectNumber == null) {
      Failures.ioError("Project ID or API Key is missing");
      return;
    }
    String urlString = "https://fcmregistrations.googleapis.com/v1/projects/";
    StringBuilder url =
        new StringBuilder(urlString).append(projectNumber).append("/registrations/").append(fisId).append("/topicSubscriptions/");
    // The path ends in topicSubscriptions/ followed by the topic name, a colon and the upper-case
    // topic argument.
    urlString = url.append(topicName).append(":").append(upperCaseTopic).toString();
    URL urlInstance = new URL(urlString);
    if (Log.isLoggable("FirebaseMessaging", 3)) { // DEBUG
      StringBuilder strBuilder =
          new StringBuilder("Topic ").append(upperCaseTopic).append(" for: ").append(topicName).append(" with url: ");
      strBuilder.append(urlInstance);
      Log.d("FirebaseMessaging", strBuilder.toString());
    }
    HttpURLConnection urlConnection = (HttpURLConnection) urlInstance.openConnection();
    urlConnection.setRequestMethod("POST");
    urlConnection.setRequestProperty("x-goog-api-key", appId);
    urlConnection.setRequestProperty("x-goog-firebase-installations-auth", fisToken);
    urlConnection.setDoOutput(false);
    int responseCode;
    String responseMessage;
    try {
      // Any I/O failure while reading the response becomes SERVICE_NOT_AVAILABLE, keeping the
      // cause.
      responseCode = urlConnection.getResponseCode();
      responseMessage = urlConnection.getResponseMessage();
    } catch (IOException e) {
      throw new IOException("SERVICE_NOT_AVAILABLE", e);
    } finally {
      // Runs whether or not the response was read; getInputStream throws for error statuses, which
      // is why each close sits in its own ignoring try before disconnect.
      try {
        InputStream inputStream = urlConnection.getInputStream();
        if (inputStream != null) {
            inputStream.close();
        }
      } catch (IOException ignored) {
      }
      try {
        InputStream inputStream = urlConnection.getErrorStream();
        if (inputStream != null) {
            inputStream.close();
        }
      } catch (IOException ignored) {
      }
      urlConnection.disconnect();
    }

    if (responseCode >= 200 && responseCode < 300) {
      if (Log.isLoggable("FirebaseMessaging", 3)) { // DEBUG
          String subscriptionSuccessString =
              "Topic " + upperCaseTopic + " for: " + topicName + " succeeded.";
          Log.d("FirebaseMessaging", subscriptionSuccessString);
      }
      return;
    }
    if (responseCode != 404 && responseCode != 403) {
      if (responseCode < 500) {
        String errorString = "Topic " + upperCaseTopic + " failed with status: " + responseCode;
        throw new IOException(errorString);
      }
      Failures.ioError("INTERNAL_SERVER_ERROR");
      return;
    }
    if (Log.isLoggable("FirebaseMessaging", 3)) {
        String errorLogString = "Topic " + upperCaseTopic + " failed: " + responseMessage;
        Log.d("FirebaseMessaging", errorLogString);
    }
    String errorString = "Topic " + upperCaseTopic + " failed: " + responseMessage;
    Failures.ioError(errorString);
  }

  public com.google.android.datatransport.runtime.TransportContext build() {
    // Collects every missing required property before failing, so with both absent the message is
    // "Missing required properties: backendName priority"; extras may stay null.
    String missingProperties = "";
    if (((String) this.primary) == null) {
      missingProperties = " backendName";
    }
    if (((com.google.android.datatransport.Priority) this.tertiary) == null) {
      missingProperties = missingProperties.concat(" priority");
    }
    if (!missingProperties.isEmpty()) {
      throw new IllegalStateException("Missing required properties:".concat(missingProperties));
    }
    return com.google.android.datatransport.runtime.TransportContext.builder().setBackendName((String) this.primary)
        .setExtras((byte[]) this.secondary).setPriority((com.google.android.datatransport.Priority) this.tertiary).build();
  }

  @Override
  public void updateProgressList() {
    // Null entries are dropped first; when none remain, the webcam progress is hidden, otherwise
    // the remaining tile names are shown.
    List<String> notLoadedTiles = kotlin.collections.CollectionsKt.filterNotNull(((List<String>) this.secondary));
    if (notLoadedTiles.isEmpty()) {
      ((ui.ProgressIndicator) this.primary).hide("PROGRESS_KEY_WEBCAM");
      return;
    }
    ((WebcamTileProgress) tertiary).showTiles(notLoadedTiles);
  }

  @Override
  public void hideProgress() {
    ((ui.ProgressIndicator) this.primary).hide("PROGRESS_KEY_WEBCAM");
  }

  public static final SharedPreferences getAppSetIdPrefs(Context appContext) {
    // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
    return appContext.getSharedPreferences("app_set_id_storage", 0);
  }

  public static final void storeAppSetIdLastUsedTime(Context appContext) {
    try {
      SharedPreferences prefs = getAppSetIdPrefs(appContext);
      long currentTimeMillis = System.currentTimeMillis();
      // commit writes synchronously and returns false on failure, which is logged and turned into
      // a FormatException.
      if (!prefs.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
        StringBuilder msg = new StringBuilder(63);
        msg.append("Failed to store app set ID last used time for App ");
        msg.append(appContext.getPackageName());
        io.sentry.android.core.SentryLogcatAdapter.e("AppSet", msg.toString());
        throw new FormatException("Failed to store the app set ID last used time.");
      }
    } catch (Throwable undeclared) {
      // Rethrows any throwable unchanged, including checked ones, without wrapping it.
      throw rethrow$(undeclared);
    }
  }

  public static Object awaitTask(Task task) throws IOException {
    try {
      // Waits at most 30 seconds; an IOException or RuntimeException cause is rethrown as is, any
      // other cause is wrapped in IOException, and an interrupt or timeout becomes
      // SERVICE_NOT_AVAILABLE.
      return Tasks.await(task, 30, TimeUnit.SECONDS);
    } catch (ExecutionException exception) {
      Throwable cause = exception.getCause();
      if (cause instanceof IOException) {
        throw (IOException) cause;
      } else if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      } else {
        throw new IOException(exception);
      }
    } catch (InterruptedException | TimeoutException exception) {
      throw new IOException("SERVICE_NOT_AVAILABLE", exception);
    }
  }

  // Deletes a whole emoji span when a delete key hits it at the cursor.
  public static boolean handleDeleteKey(Editable editable, KeyEvent event, boolean forwardDelete) {
    // Acts only on key presses without modifiers and on a collapsed cursor; a selection falls
    // through to false.
    if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
      int selectionStart = Selection.getSelectionStart(editable);
      int selectionEnd = Selection.getSelectionEnd(editable);
      if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
        EmojiSpan[] spans =
            editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
        if (spans != null && spans.length > 0) {
          for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            // With a span at 3..5, backspace at 5 matches the span end, forward delete at 3
            // matches its start, and a cursor at 4 is inside; each case deletes 3..5 and consumes
            // the key.
            if ((forwardDelete && spanStart == selectionStart)
                || (!forwardDelete && spanEnd == selectionStart)
                || (selectionStart > spanStart && selectionStart < spanEnd)) {
              editable.delete(spanStart, spanEnd);
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  public static MultiRoleHolder getInstance(Context context) {
    // Double-checked locking: the volatile field lets the unlocked first check see a fully built
    // holder, and the second check under the lock stops two threads from both creating one.
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new MultiRoleHolder(context, (byte) 1);
        }
      }
    }
    return instance;
  }

  // Deletes text around the cursor, widened so that emoji spans are removed whole.
  public static boolean deleteSurroundingText(
      android.view.inputmethod.InputConnection connection,
      Editable editable,
      int beforeLength,
      int afterLength,
      boolean inCodePoints) {
    // Null text or negative lengths return false without changing anything.
    if (editable != null && beforeLength >= 0 && afterLength >= 0) {
      int selectionStart = Selection.getSelectionStart(editable);
      int selectionEnd = Selection.getSelectionEnd(editable);
      if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
        int start;
        int end;
        if (inCodePoints) {
          // walk backwards by code points; -1 marks a broken surrogate pair
          int remainingBefore = Math.max(beforeLength, 0);
          int textLength = editable.length();
          start = selectionStart;
          // Counts code points backwards from the cursor; with "a" followed by one surrogate pair
          // and the cursor at 3, one code point back lands on the low surrogate at 2, waits, then
          // the high surrogate at 1 ends the walk with start 1.
          if (start < 0 || textLength < start || remainingBefore < 0) {
            start = -1;
          } else {
            boolean waitingForHighSurrogate = false;
            while (remainingBefore != 0) {
              start--;
              if (start < 0) {
                // Running off the text start is fine, unless it happens halfway through a pair.
                start = waitingForHighSurrogate ? -1 : 0;
                break;
              }
              char ch = editable.charAt(start);
              if (waitingForHighSurrogate) {
                if (!Character.isHighSurrogate(ch)) {
                  start = -1;
                  break;
                }
                remainingBefore--;
                waitingForHighSurrogate = false;
              } else if (!Character.isSurrogate(ch)) {
                remainingBefore--;
              } else if (Character.isHighSurrogate(ch)) {
                start = -1;
                break;
              } else {
                waitingForHighSurrogate = true;
              }
            }
          }
          // walk forwards by code points; -1 marks a broken surrogate pair
          int remainingAfter = Math.max(afterLength, 0);
          textLength = editable.length();
          // Counts code points forwards from the cursor the same way, expecting a high surrogate
          // first and a low one after it.
          if (selectionEnd < 0 || textLength < selectionEnd || remainingAfter < 0) {
            end = -1;
          } else {
            int index = selectionEnd;
            boolean waitingForLowSurrogate = false;
            while (true) {
              if (remainingAfter == 0) {
                end = index;
                break;
              }
              if (index >= textLength) {
                end = waitingForLowSurrogate ? -1 : textLength;
                break;
              }
              char ch = editable.charAt(index);
              if (waitingForLowSurrogate) {
                if (!Character.isLowSurrogate(ch)) {
                  end = -1;
                  break;
                }
                remainingAfter--;
                index++;
                waitingForLowSurrogate = false;
              } else if (!Character.isSurrogate(ch)) {
                remainingAfter--;
                index++;
              } else if (Character.isLowSurrogate(ch)) {
                end = -1;
                break;
              } else {
                index++;
                waitingForLowSurrogate = true;
              }
            }
          }
          // An unmatched surrogate on either side stops the operation and deletes nothing.
          if (start == -1 || end == -1) {
            return false;
          }
        } else {
          // In UTF-16 units the range is clamped to the text bounds instead of being validated.
          start = Math.max(selectionStart - beforeLength, 0);
          end = Math.min(selectionEnd + afterLength, editable.length());
        }
        // Returns false without deleting when no emoji span overlaps the range.
        EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
        if (spans != null && spans.length > 0) {
          for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            // The range is widened to cover every overlapping span, so a partial emoji is never
            // left behind.
            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
          }
          int deleteStart = Math.max(start, 0);
          int deleteEnd = Math.min(end, editable.length());
          // The batch edit groups the deletion into one update for the input method.
          connection.beginBatchEdit();
          editable.delete(deleteStart, deleteEnd);
          connection.endBatchEdit();
          return true;
        }
      }
    }
    return false;
  }

  public static MultiRoleHolder sharedInstance;
  /**
   * Volatile is required for the double-checked locking in getInstance.
   */
  public static volatile MultiRoleHolder instance;
  public static final Object LOCK = new Object();
  public static final RetryAction shortTimeoutSpec = new RetryAction(2, -9223372036854775807L);
  public static final RetryAction longTimeoutSpec = new RetryAction(3, -9223372036854775807L);
  /**
   * Selects the role, and with it how the slots are read by the dispatching methods.
   */
  public final byte kind;

  public boolean isAllowed() {
    // Kind 25: the tertiary slot holds the State value captured at construction. While the State
    // still holds that value the answer comes from the fallback chain, false when no fallback
    // exists; once the value has changed the answer is true.
    if (((androidx.compose.runtime.State) primary).getValue() == tertiary) {
      MultiRoleHolder fallback = (MultiRoleHolder) this.secondary;
      if (fallback == null || !fallback.isAllowed()) {
        return false;
      }
    }
      return true;
  }

  public void notifyActivityState(Activity activity, androidx.window.layout.WindowLayoutInfo state) {
    // The lock guards the weak map of last layouts per activity; the map does not keep activities
    // alive, and an equal layout for the same activity returns early without notifying anyone.
    WeakHashMap stateMap = (WeakHashMap) this.tertiary;
    activity.getClass();
    ReentrantLock lock = (ReentrantLock) this.secondary;
    lock.lock();
    try {
      if (state.equals((androidx.window.layout.WindowLayoutInfo) stateMap.get(activity))) {
        return;
      }
      stateMap.put(activity, state);
    } finally {
      lock.unlock();
    }
    // Listeners are notified after the lock is released, so a listener callback cannot block other
    // layout updates while holding it.
    LayoutTracker outer = (LayoutTracker) this.primary;
    Iterator iterator = ((ListenerRegistry) outer.registry).listeners.iterator();
    iterator.getClass();
    while (iterator.hasNext()) {
      ActivityListener listener = (ActivityListener) iterator.next();
      // Only listeners registered for this activity receive the layout, and each records it as its
      // last value before its consumer is called.
      if (!listener.activity.equals(activity)) {
        continue;
      }
      listener.lastValue = state;
      listener.consumer.accept(state);
    }
  }

  public boolean hasGlyphFor(CharSequence data, int start, int limit, EmojiGlyph emojiMetadata) {
    // The low two bits cache the result: 1 means no glyph, 2 means a glyph exists, and 0 means not
    // yet checked; bit 4 is kept as it was.
    if ((emojiMetadata.cacheFlags & 3) == 0) {
      GlyphChecker compat = (GlyphChecker) tertiary;
      FlatTable buffer = emojiMetadata.getMetadataTable();
      int offset = buffer.fieldOffset(8);
      if (offset != 0) {
        ((ByteBuffer) buffer.byteBuffer).getShort(offset + buffer.tablePosition);
      }
      compat.getClass();
      // A per-thread builder is reused and reset to length 0, so each call builds the string
      // without allocating a new builder.
      ThreadLocal stringBuilderThreadLocal = GlyphChecker.STRING_BUILDER;
      if (stringBuilderThreadLocal.get() == null) {
        stringBuilderThreadLocal.set(new StringBuilder());
      }
      StringBuilder builder = (StringBuilder) stringBuilderThreadLocal.get();
      builder.setLength(0);
      for (; start < limit; start++) {
        char c = data.charAt(start);
        builder.append(c);
      }
      boolean hasGlyph = compat.paint.hasGlyph(builder.toString());
      int initialState = emojiMetadata.cacheFlags & 4;
      // Starting from flags 4 with the glyph present, the flags become 6, and later calls compute
      // 6 & 3 = 2 and return true without asking the paint again.
      emojiMetadata.cacheFlags = hasGlyph ? initialState | 2 : initialState | 1;
    }
    return (emojiMetadata.cacheFlags & 3) == 2;
  }

  // Walks the text through the emoji state machine: action 1 = no emoji, restart after the
  // first code point; 2 = keep matching; 3 = a complete emoji ends here.
  public Object segmentEmoji(
      CharSequence data, int start, int limit, int maxEmojiCount, boolean metadataRepair,
      EmojiProcessCallback callback) {
    // A code point with no trie child while idle resets and moves one code point on; U+FE0E during
    // a match abandons it as text presentation, and U+FE0F is stepped over without changing the
    // node.
    EmojiStateMachine emojiTracker =
        new EmojiStateMachine((EmojiNode) ((EmojiMetadataRepository) secondary).rootNode);
    boolean canContinue = true;
    int currentStartIndex = start;
    int emojiCount = 0;
    int emojiCodePoint = Character.codePointAt(data, currentStartIndex);
    while (currentStartIndex < limit && emojiCount < maxEmojiCount && canContinue) {
      int action;
      EmojiNode metadata = (EmojiNode) emojiTracker.currentNode.children.get(emojiCodePoint);
      if (emojiTracker.state == 2) {
        if (metadata != null) {
          emojiTracker.currentNode = metadata;
          emojiTracker.depth += 1;
          action = 2;
        } else if (emojiCodePoint == 65038) {
          emojiTracker.reset();
          action = 1;
        } else if (emojiCodePoint == 65039) {
          action = 2;
        } else {
          EmojiNode prevEmojiCandidate = emojiTracker.currentNode;
          if (prevEmojiCandidate.metadata != null) {
            // A single code point counts as an emoji only when it uses emoji presentation; longer
            // sequences that reach a node with metadata always count.
            if (emojiTracker.depth == 1) {
              boolean shouldLoad = emojiTracker.usesEmojiPresentation();
              if (shouldLoad) {
                emojiTracker.flushNode = emojiTracker.currentNode;
                emojiTracker.reset();
                action = 3;
              } else {
                emojiTracker.reset();
                action = 1;
              }
            } else {
              emojiTracker.flushNode = prevEmojiCandidate;
              emojiTracker.reset();
              action = 3;
            }
          } else {
            emojiTracker.reset();
            action = 1;
          }
        }
      } else if (metadata != null) {
        emojiTracker.state = 2;
        emojiTracker.currentNode = metadata;
        emojiTracker.depth = 1;
        action = 2;
      } else {
        emojiTracker.reset();
        action = 1;
      }
      // The last code point is recorded before acting, which usesEmojiPresentation can then
      // consult.
      emojiTracker.lastCodePoint = emojiCodePoint;
      switch (action) {
        case 2:
          currentStartIndex += Character.charCount(emojiCodePoint);
          if (currentStartIndex < limit) {
            emojiCodePoint = Character.codePointAt(data, currentStartIndex);
          }
          continue;
        case 3:
          // The callback is called, and the count raised, only when repair is requested or the
          // font lacks a glyph, so emojis the font can draw are skipped. The index stays put, so
          // the code point that ended the match is read again from the reset state.
          if (metadataRepair || !hasGlyphFor(data, start, currentStartIndex, emojiTracker.flushNode.metadata)) {
            canContinue = callback.handleEmoji(data, start, currentStartIndex, emojiTracker.flushNode.metadata);
            emojiCount++;
          }
          start = currentStartIndex;
          continue;
        case 1:
        default:
          // Backs up to the start of the failed match and moves one code point past it, so a
          // partial match is retried from the next code point.
          currentStartIndex = start;
          currentStartIndex += Character.charCount(Character.codePointAt(data, currentStartIndex));
          if (currentStartIndex < limit) {
            emojiCodePoint = Character.codePointAt(data, currentStartIndex);
          }
          start = currentStartIndex;
      }
    }
    // A match still open at the limit is reported if it qualifies under the same depth and
    // presentation rule and the callback has not asked to stop.
    if (emojiTracker.state == 2
        && emojiTracker.currentNode.metadata != null
        && (emojiTracker.depth > 1 || emojiTracker.usesEmojiPresentation())
        && emojiCount < maxEmojiCount
        && canContinue) {
      if (metadataRepair || !hasGlyphFor(data, start, currentStartIndex, emojiTracker.currentNode.metadata)) {
        callback.handleEmoji(data, start, currentStartIndex, emojiTracker.currentNode.metadata);
      }
    }
    return callback.getResult();
  }

  public void removeItem() {
    // Removes the tertiary listener from the list stored under the key, and puts the list back
    // only when listeners remain.
    ObjectMap map = (ObjectMap) primary;
    String key = (String) secondary;
    List eventListeners = (List) map.getEntry(key);
    if (eventListeners != null) {
      eventListeners.remove((Function0) tertiary);
    }
    if (eventListeners != null && !eventListeners.isEmpty()) {
      map.putEntry(key, eventListeners);
    }
  }

  public void setBackendName(String backendName) {
    // A null name is reported through ErrorReporter and leaves the primary slot unchanged.
    if (backendName != null) {
      primary = backendName;
      return;
    }
    ErrorReporter.nullValue("Null backendName");
  }

  public boolean showDialog(
      com.galtevia.data.FloatingDialogPosition id, com.galtevia.data.Position placement, String optionsTransformationName, boolean showImmediately,
      boolean isTransition) {
    id.getClass();
    // The result reflects only whether a dialog was found; showing happens later on the main
    // thread, after 1000 ms for a transition or on the next loop otherwise.
    FloatingDialog floatingDialog = ((FloatingDialogRepository) primary).findDialog(id, placement, optionsTransformationName);
    if (floatingDialog != null) {
      new Handler(Looper.getMainLooper())
          .postDelayed(
              new FloatingDialogTask(this, floatingDialog, placement, optionsTransformationName, showImmediately),
              isTransition ? 1000L : 0L);
    }
    return floatingDialog != null;
  }

  public boolean validateField(String fieldInput) {
    // Throws NullPointerException on null input before validation.
    fieldInput.getClass();
    boolean isValid = ((CredentialValidator) primary).isNotEmpty(fieldInput);
    TextInputLayout textInputLayout = (TextInputLayout) secondary;
    if (!isValid) {
      // The tertiary slot holds the error message, and a valid input clears any earlier error.
      textInputLayout.setError((String) tertiary);
    } else {
      textInputLayout.setError(null);
    }
    return isValid;
  }

  /**
   * T is inferred as an unchecked type at the call site, so checked throwables pass without being
   * declared; the return type lets callers write throw in front of the call.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable cause) throws T {
    throw (T) cause;
  }

  public MultiRoleHolder(byte kind) {
    this.kind = kind;
    // Kind 28 starts with both lists empty, kind 29 with two empty records and an empty list, and
    // every other kind with a wrapped single-thread executor in the primary slot.
    switch (kind) {
      case 28:
        this.secondary = this.primary = Collections.EMPTY_LIST;
        return;
      case 29:
        this.primary = new TimedRecord("", 0L, null);
        this.secondary = new TimedRecord("", 0L, null);
        this.tertiary = new ArrayList<>();
        return;
      default:
        {
          String deviceSummary = BuildInfo.deviceSummary;
          ExecutorService service =
              Executors.newSingleThreadExecutor(
                  new NamedThreadFactory2("ExoPlayer:Loader:ProgressiveMediaPeriod", false));
          this.primary = new ExecutorWrapper(service, (byte) 1);
          return;
        }
    }
  }

  public MultiRoleHolder(
      Object primary, Object secondary, Object tertiary, byte kind) {
    // Sets the slots exactly as given, for roles whose slot values the caller builds.
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  public MultiRoleHolder(Context context, byte kind) {
    this.kind = kind;
    // Kind 1 is the startup role that getInstance builds: the application context, an empty set of
    // discovered initializer classes and an empty map of results. Any other kind creates a
    // scheduler, a single-thread executor for startFetchTask, and the daily app set ID task.
    switch (this.kind) {
      case 1:
        this.primary = context.getApplicationContext();
        this.tertiary = new HashSet();
        this.secondary = new HashMap();
        break;
      default:
        this.secondary = Executors.newSingleThreadScheduledExecutor();
        tertiary = Executors.newSingleThreadExecutor();
        this.primary = context;
        // runs once right away, then once a day
        ((ScheduledExecutorService) this.secondary).scheduleAtFixedRate(
                new AppSetIdTask(this, (byte) 1), 0L, 86400L, TimeUnit.SECONDS);
    }
  }

  public MultiRoleHolder(
      androidx.compose.runtime.State emoji,
      MultiRoleHolder listener) {
    // Captures the State's current value, which isAllowed compares against later.
    this.kind = 25;
    this.primary = emoji;
    this.secondary = listener;
    this.tertiary = emoji.getValue();
  }

  public MultiRoleHolder(TimedRecord periodic) {
    this.kind = 29;
    this.primary = periodic;
    // The secondary slot starts as a clone of the given record, and the list starts empty.
    this.secondary = periodic.clone();
    this.tertiary = new ArrayList();
  }

  public MultiRoleHolder(NetworkMessage dSCNetworkMessage) {
    this.kind = 17;
    this.primary = new androidx.collection.ArrayMap(0);
    // The message handler receives this holder, so it can reach the map and queue in the other
    // slots.
    this.secondary = new PendingQueue();
    this.tertiary = new MessageHandler(this, dSCNetworkMessage, (byte) 0);
  }

  public MultiRoleHolder(
      SharedPreferences prefs, LicenseObfuscator obfuscator) {
    this.kind = 18;
    this.primary = prefs;
    this.secondary = obfuscator;
    // The editor stays null until putEncryptedString first needs it.
    this.tertiary = null;
  }

  public MultiRoleHolder(
      MaterialBackHandler disabler,
      View v) {
    this.kind = 15;
    // Picks the back-handling owner by platform level: one type from API 34, another on API 33,
    // and none below.
    if (Build.VERSION.SDK_INT >= 34) {
      this.primary = new BackGestureOwner();
    } else if (Build.VERSION.SDK_INT >= 33) {
      this.primary = new BackInvokedOwner();
    } else {
      this.primary = null;
    }
    this.secondary = disabler;
    this.tertiary = v;
  }

  public MultiRoleHolder(
      com.google.firebase.FirebaseApp fisInstance,
      FirebaseMessaging firebaseMessaging,
      TopicStore periodicContext) {
    this.kind = 24;
    // The topic store, Firebase app and messaging instance fill the slots; subscribeToTopic reads
    // the app from the secondary slot.
    this.primary = periodicContext;
    this.secondary = fisInstance;
    this.tertiary = firebaseMessaging;
  }

  public MultiRoleHolder(
      EmojiMetadataRepository metadataRepository, AppHelper helper, GlyphChecker compat, Set emojiCodes) {
    this.kind = 7;
    this.primary = helper;
    // The slots must be set before the loop, since segmentEmoji reads the metadata repository from
    // the secondary slot. Each code point array is run with repair on and a limit of one emoji, so
    // the glyph check is never reached here.
    this.secondary = metadataRepository;
    this.tertiary = compat;
    if (!emojiCodes.isEmpty()) {
      Iterator<int[]> it = emojiCodes.iterator();
      while (it.hasNext()) {
        int[] codePoints = it.next();
        String emoji = new String(codePoints, 0, codePoints.length);
        EmojiProcessCallback processor = new EmojiCollector(emoji, (byte) 6);
        segmentEmoji(emoji, 0, emoji.length(), 1, true, processor);
      }
    }
  }

  public MultiRoleHolder(LayoutTracker subject) {
    this.kind = 21;
    this.primary = subject;
    // The lock and weak map back notifyActivityState, and the tracker in the primary slot supplies
    // its listeners.
    this.secondary = new ReentrantLock();
    this.tertiary = new WeakHashMap();
  }

  public MultiRoleHolder(byte kind, boolean unused) {
    // Only the kind is set; all three slots stay null until assigned directly.
    this.kind = kind;
  }
}
