/*
 * Shows a single spot on a map with forecast overlays and a point picker. onCreate reads the spot
 * and an optional forecast model from the arguments, builds the view model and starts listening to
 * preferences. onViewCreated finds the views, builds the picker panel and attaches or reuses the
 * child MapFragment. bindSubscriptions publishes the spot to the map state and subscribes the view
 * to the view model's and map's streams, tracking its own observers in the shared subscriptions,
 * which it clears on entry. Map clicks, marker clicks and camera movement publish new picker
 * states, camera moves also toggle the recenter button, and most callbacks need the viewModel
 * field already set.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.map.controller.MapFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.galtevia.data.MapMarker;
import com.galtevia.data.Optional;
import com.galtevia.data.Position;
import com.jakewharton.rxbinding4.internal.Preconditions;
import app.base.GalteviaBaseActivity;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.Spot;
import com.galtevia.map.data.MapMovingState;
import com.galtevia.map.data.MapScope;
import com.galtevia.spot.map.MapLegendView;
import com.galtevia.spot.map.data.PickerState;
import com.galtevia.forecast.view.SwitchButton;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.forecast.map.data.PickerType;

public final class LocalMapFragment extends EventEmitter implements MapEventListener, SharedPreferences.OnSharedPreferenceChangeListener {
   /**
    * Set only in onCreate. Every read checks it for null first and calls
    * ArgumentChecks.throwUninitialized, so it must exist before any view, map or resume callback
    * uses it.
    */
   public SpotMapViewModel viewModel;
   public final String screenName;
   public SwitchButton viewSwitchButton;
   public Button recenterButton;
   public ImageButton menuButton;
   public Button infoButton;
   public MapLegendView legendView;
   /**
    * Built in onViewCreated. onDestroy clears its disposables, so it may still be null there if no
    * view was ever created.
    */
   public MapPickerPanel pickerController;
   /**
    * The child map, reused when the child fragment manager already holds one under fragment_map.
    * Map callbacks and bindSubscriptions skip their map work while it is null.
    */
   public MapFragment mapFragment;
   public MultiTypeDelegate spotHolder;
   public View spotForecastContent;
   /**
    * Supplies the forward and backward buttons for the map's time steps and receives
    * forecastHolder updates once bound.
    */
   public MapMenuShortcutBinding mapBinding;

   public LocalMapFragment() {
      this.screenName = "localmap";
   }

   @Override
   public final String getScreenName() {
      return this.screenName;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // Calling getClass on the view throws NullPointerException at once when it is null, before
      // any lookup.
      view.getClass();
      Button infoButton = (Button) view.findViewById(com.studioeleven.galtevia.R.id.button_info);
      this.infoButton = infoButton;
      // The info button may be absent from the layout, so its listener is set only when the button
      // is found.
      if (infoButton != null) {
         infoButton.setOnClickListener(new LocalMapClickListener(this, (byte) 0));
      }

      this.viewSwitchButton = (SwitchButton) view.findViewById(com.studioeleven.galtevia.R.id.button_switch_view);
      this.mapBinding = new MapMenuShortcutBinding(view);
      this.legendView = (MapLegendView) view.findViewById(com.studioeleven.galtevia.R.id.map_legend_view);
      this.recenterButton = (Button) view.findViewById(com.studioeleven.galtevia.R.id.button_re_center_map);
      this.menuButton = (ImageButton) view.findViewById(com.studioeleven.galtevia.R.id.button_map_menu);
      this.spotForecastContent = view.findViewById(com.studioeleven.galtevia.R.id.map_spot_forecast_content);
      // requireNonNull makes a missing view context or map_picker_content fail here with
      // NullPointerException. The picker target image view is passed even when it is null.
      MapPickerPanel pickerController = new MapPickerPanel(
              this.getBaseActivity(),
              Objects.requireNonNull(view.getContext()),
              Objects.requireNonNull(view.findViewById(com.studioeleven.galtevia.R.id.map_picker_content)),
              this.getFragmentHost(),
              this.getAnalyticsTracker(),
              this.getPickerSettings(),
              view.findViewById(com.studioeleven.galtevia.R.id.imageview_picker_target),
              false,
              true);
      this.pickerController = pickerController;
      // The formatter is set after construction, from the fragment's context and settings.
      pickerController.formatter = new UnitFormatter(Objects.requireNonNull(this.requireContext()), this.getSettings());
      // After recreation the child fragment manager restores the map fragment itself, so it is
      // looked up first and a new one is made only when none is attached.
      Fragment existing = this.getChildFragmentManager().findFragmentById(com.studioeleven.galtevia.R.id.fragment_map);
      MapFragment found = null;
      if (existing instanceof MapFragment) {
         found = (MapFragment) existing;
      }

      MapFragment mapFragment = found;
      if (found == null) {
         mapFragment = new MapFragment();
      }

      SpotMapViewModel viewModel = this.viewModel;
      // onCreate runs before onViewCreated in the fragment lifecycle, so a null view model here
      // means onCreate found no spot.
      if (viewModel == null) {
         ArgumentChecks.throwUninitialized("viewModel");
         throw null;
      } else {
         MapOverlayViewModel mapState = viewModel.mapState;
         MapScope scope = MapScope.SPOT_MAP;
         scope.getClass();
         // Map state and scope are plain fields, so they are set again on a restored fragment as
         // well as on a new one.
         mapFragment.mapState = mapState;
         mapFragment.mapScope = scope;
         mapFragment.setListener(new MapEventRelay(this));
         this.mapFragment = mapFragment;
         // Only a newly made fragment is added. Committing now attaches it before onViewCreated
         // returns, and allowing state loss keeps the commit from failing after state was saved.
         if (found == null) {
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            childFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(com.studioeleven.galtevia.R.id.fragment_map, mapFragment, null);
            transaction.commitNowAllowingStateLoss();
         }

         SwitchButton viewSwitchButton = this.viewSwitchButton;
         if (viewSwitchButton != null) {
            // The switch button is optional, like the info button.
            viewSwitchButton.setButtonStartClickListener(new LocalMapClickListener(this, (byte) 1));
         }
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Bundle arguments = this.getArguments();
      // Without arguments or a serialized SPOT entry, the error is reported and the view model
      // stays unset.
      if (arguments == null) {
         ErrorReporter.illegalState("No spot available");
      } else {
         Spot spot = (Spot) BundleCompat.getSerializable(arguments, "SPOT", Spot.class);
         if (spot == null) {
            ErrorReporter.illegalState("No spot available");
         } else {
            arguments = this.getArguments();
            // GFS is used whenever the arguments lack a FORECAST_MODEL entry.
            ForecastModel defaultModel = ForecastModel.GFS;
            ForecastModel forecastModel;
            if (arguments != null) {
               Object storedModel = BundleCompat.getSerializable(arguments, "FORECAST_MODEL", ForecastModel.class);
               forecastModel = defaultModel;
               if (storedModel != null) {
                  forecastModel = (ForecastModel) storedModel;
               }
            } else {
               forecastModel = defaultModel;
            }

            this.spotHolder = new MultiTypeDelegate(spot.getTimeZone());
            FragmentActivity activity = this.requireActivity();
            activity.getClass();
            this.viewModel = ViewBinder.obtainViewModel(activity, this.getServices(), spot, forecastModel);
            // A menu dialog restored by the child fragment manager comes back without its view
            // model, so it is given this page's map state again.
            Fragment dialog = this.getChildFragmentManager().findFragmentByTag("MapMenuDialogFragment");
            MapMenuFragment menuFragment = null;
            if (dialog instanceof MapMenuFragment) {
               menuFragment = (MapMenuFragment) dialog;
            }

            if (menuFragment != null) {
               SpotMapViewModel viewModel = this.viewModel;
               if (viewModel == null) {
                  ArgumentChecks.throwUninitialized("viewModel");
                  throw null;
               }

               menuFragment.mapMenuViewModel = viewModel.mapState;
            }

            // Registered here and unregistered in onDestroy, so legend rebuilds follow preference
            // changes for the fragment's whole life.
            AppPreferences.of(this.requireContext()).registerOnSharedPreferenceChangeListener(this);
         }
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      SpotMapViewModel viewModel = this.viewModel;
      if (viewModel == null) {
         ArgumentChecks.throwUninitialized("viewModel");
         throw null;
      } else {
         MapOverlayViewModel mapState = viewModel.mapState;
         SearchFilterSheet filterSheet = mapState.subscription;
         if (filterSheet != null) {
            // nothing stores a map state for the spot's map in this version (subscription stays null)
         }

         // Each resume logs a screen view with the activity, the model-specific screen name and
         // the spot.
         AnalyticsTracker tracker = this.getAnalyticsTracker();
         FragmentActivity activity = this.getActivity();
         viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         } else {
            // The screen name joins "localmap_" with the forecast model's name, so each model is
            // logged as its own screen.
            String screen = "localmap_".concat(viewModel.forecastModel.getForecastName());
            viewModel = this.viewModel;
            if (viewModel == null) {
               ArgumentChecks.throwUninitialized("viewModel");
               throw null;
            } else {
               tracker.logScreenView(activity, screen, ScreenInfo.LOCALMAP, viewModel.spot);
            }
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Removes the listener registered in onCreate, so preference changes stop rebuilding this
      // fragment's legend.
      AppPreferences.of(this.requireContext()).unregisterOnSharedPreferenceChangeListener(this);
      // The picker controller exists only once a view was created, which is why it is checked for
      // null here.
      if (this.pickerController != null) {
         this.pickerController.disposables.clear();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      inflater.getClass();
      // The view is not attached to the parent here, since the fragment manager adds the returned
      // view itself.
      return inflater.inflate(com.studioeleven.galtevia.R.layout.fragment_spot_forecast_map, group, false);
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      preferences.getClass();
      List legendKeys = LegendPreferenceKeys.KEYS;
      // Only keys listed in LegendPreferenceKeys rebuild the legend. A null key or any other key
      // leaves it unchanged.
      if (key != null && LegendPreferenceKeys.KEYS.contains(key)) {
         MapLegendView legendView = this.legendView;
         if (legendView != null) {
            legendView.rebuildLegend();
         }
      }
   }

   @Override
   public final void onMapClick(LatLng latLng) {
      MapFragment mapFragment = this.mapFragment;
      if (mapFragment != null) {
         SpotMapViewModel viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         // Map clicks act only while the primary overlay is enabled; otherwise the click is
         // ignored.
         if (((OverlayParameterType) viewModel.mapState.primaryOverlay.value).isEnabled()) {
            viewModel = this.viewModel;
            if (viewModel == null) {
               ArgumentChecks.throwUninitialized("viewModel");
               throw null;
            }

            // With no picker open, a click opens a random picker at the camera's center rather
            // than at the clicked point. With any picker open, the click closes it.
            if (((PickerState) viewModel.mapState.pickerState.value).getPickerType() == PickerType.NO_PICKER) {
               CameraPosition position = mapFragment.currentCameraPosition();
               if (position != null) {
                  viewModel = this.viewModel;
                  if (viewModel == null) {
                     ArgumentChecks.throwUninitialized("viewModel");
                     throw null;
                  }

                  MapMarkerDisplay pickerState = viewModel.mapState.pickerState;
                  PickerStateCompanion companion = PickerState.Companion;
                  LatLng target = position.target;
                  companion.getClass();
                  // The new picker carries no marker, only the camera target as its position.
                  pickerState.publish(new PickerState(PickerType.RANDOM_PICKER, null, target));
               }

               // The event is logged even when no camera position was available and no picker
               // opened.
               this.getAnalyticsTracker().logEvent("localmap_picker");
               return;
            } else {
               viewModel = this.viewModel;
               if (viewModel == null) {
                  ArgumentChecks.throwUninitialized("viewModel");
                  throw null;
               }

               viewModel.mapState.pickerState.publish(PickerState.getDisabled());
               return;
            }
         }
      }
   }

   @Override
   public final void onMarkerClicked(MapMarker marker) {
      // Clicking this page's own spot marker closes the picker instead of opening one for it.
      if (marker.isSpotMarker()) {
         String markerId = marker.getId();
         SpotMapViewModel viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         if (ArgumentChecks.areEqual(markerId, viewModel.spot.getSpotId())) {
            viewModel = this.viewModel;
            if (viewModel == null) {
               ArgumentChecks.throwUninitialized("viewModel");
               throw null;
            }

            MapMarkerDisplay pickerState = viewModel.mapState.pickerState;
            PickerState.Companion.getClass();
            pickerState.publish(PickerState.getDisabled());
            return;
         }
      }

      MapPickerPanel pickerController = this.pickerController;
      if (pickerController != null) {
         // Every other marker, spot or not, is logged as a popup event and then opened in a spot
         // picker.
         pickerController.logPopupEvent(marker);
      }

      SpotMapViewModel viewModel = this.viewModel;
      if (viewModel == null) {
         ArgumentChecks.throwUninitialized("viewModel");
         throw null;
      } else {
         MapMarkerDisplay pickerState = viewModel.mapState.pickerState;
         PickerState.Companion.getClass();
         // A spot picker carries the clicked marker and no position, the reverse of a random
         // picker.
         pickerState.publish(new PickerState(PickerType.SPOT_PICKER, marker, null));
      }
   }

   @Override
   public final void onCameraIdle() {
      // A missing map, camera position or target ends the callback with no change.
      MapFragment mapFragment = this.mapFragment;
      if (mapFragment != null) {
         CameraPosition cameraState = mapFragment.currentCameraPosition();
         if (cameraState != null) {
            CameraPosition movingState = cameraState;
            if (movingState != null) {
               CameraPosition position = movingState;
               if (position != null) {
                  LatLng target = position.target;
                  if (target != null) {
                     SpotMapViewModel viewModel = this.viewModel;
                     if (viewModel == null) {
                        ArgumentChecks.throwUninitialized("viewModel");
                        throw null;
                     }

                     // While a random picker is open, it is published again at the new camera
                     // center after each move ends, so it follows the map.
                     if (((PickerState) viewModel.mapState.pickerState.value).getPickerType() == PickerType.RANDOM_PICKER) {
                        viewModel = this.viewModel;
                        if (viewModel == null) {
                           ArgumentChecks.throwUninitialized("viewModel");
                           throw null;
                        }

                        MapMarkerDisplay pickerState = viewModel.mapState.pickerState;
                        PickerState.Companion.getClass();
                        pickerState.publish(new PickerState(PickerType.RANDOM_PICKER, null, target));
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onCameraMove() {
      MapFragment mapFragment = this.mapFragment;
      if (mapFragment != null) {
         CameraPosition position = mapFragment.currentCameraPosition();
         if (position != null) {
            // Without a map instance there is no projection, and the button is left unchanged.
            GoogleMap googleMap = mapFragment.getMap();
            Projection projection;
            if (googleMap == null) {
               projection = null;
            } else {
               LinkedHashMap cache = ProjectionCache.cache;
               projection = googleMap.getProjection();
            }

            if (projection != null) {
               SpotMapViewModel viewModel = this.viewModel;
               if (viewModel == null) {
                  ArgumentChecks.throwUninitialized("viewModel");
                  throw null;
               }

               // A spot without a position leaves the recenter button as it was.
               Position spotPosition = viewModel.spot.getPosition();
               if (spotPosition != null) {
                  // The camera center and the spot are both projected to screen pixels with the
                  // map's current projection.
                  Point cameraPoint = projection.toScreenLocation(position.target);
                  cameraPoint.getClass();
                  Point spotPoint = projection.toScreenLocation(new LatLng(spotPosition.getLatitude(), spotPosition.getLongitude()));
                  spotPoint.getClass();
                  double dx = Math.pow(spotPoint.x - cameraPoint.x, 2.0);
                  // Screen distance in pixels between the camera center and the spot. For example,
                  // offsets of 30 and 40 pixels give 50, which at density 2 is 25dp and shows the
                  // button.
                  int distance = (int) Math.sqrt(Math.pow(spotPoint.y - cameraPoint.y, 2.0) + dx);
                  Button recenterButton = this.recenterButton;
                  if (recenterButton != null) {
                     // visible once the camera is more than 20dp away from the spot or the zoom has changed
                     ViewUtils.setVisible(recenterButton, (int) (distance / Resources.getSystem().getDisplayMetrics().density) > 20
                             || Math.abs(position.zoom - 8.0F) >= 0.1F);
                  }
               }
            }
         }
      }
   }

   public final void centerOnSpot(boolean animate) {
      SpotMapViewModel viewModel = this.viewModel;
      if (viewModel == null) {
         ArgumentChecks.throwUninitialized("viewModel");
         throw null;
      } else {
         Position position = viewModel.spot.getPosition();
         if (position != null) {
            MapFragment mapFragment = this.mapFragment;
            if (mapFragment != null) {
               // Zoom 8 with no tilt or bearing. onCameraMove compares against the same zoom, so
               // right after centering the recenter button is hidden.
               CameraPosition cameraPosition = new CameraPosition(new LatLng(position.getLatitude(), position.getLongitude()), 8.0F, 0.0F, 0.0F);
               mapFragment.updateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), animate);
            }
         }
      }
   }

   @Override
   public final void bindSubscriptions() {
      // Cleared first, so calling bindSubscriptions again replaces the earlier subscriptions
      // instead of stacking a second set.
      CompositeDisposable subscriptions = this.subscriptions;
      subscriptions.clear();
      // Everything in this block needs the child map from onViewCreated; without it the map,
      // marker and picker bindings are all skipped.
      MapFragment mapFragment = this.mapFragment;
      if (mapFragment != null) {
         MapMenuShortcutBinding mapBinding = this.mapBinding;
         if (mapBinding != null) {
            SpotMapViewModel viewModel = this.viewModel;
            if (viewModel == null) {
               ArgumentChecks.throwUninitialized("viewModel");
               throw null;
            }

            // The time-step buttons are bound, and the forecast holder's stream is forwarded to
            // the binding through a TypedAdapter tracked in the subscriptions.
            mapFragment.bindTimeSteps(mapBinding.forwardButton, mapBinding.backwardButton);
            subscriptions.add(((Observable) viewModel.mapState.forecastHolder.observable).subscribe(new TypedAdapter(mapBinding, (byte) 28)));
         }

         SpotMapViewModel viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         MapOverlayViewModel mapState = viewModel.mapState;
         ForecastModel forecastModel = viewModel.forecastModel;
         forecastModel.getClass();
         OverlayModel layer;
         // The first forecast model constant selects the FORECAST layer and the second selects
         // SUPERFORECAST. Any other calls ErrorReporter.unreachable and returns from the whole
         // method, which also skips the shortcut, menu and recenter bindings.
         switch (forecastModel.ordinal()) {
            case 0:
               layer = OverlayModel.FORECAST;
               break;
            case 1:
               layer = OverlayModel.SUPERFORECAST;
               break;
            default:
               ErrorReporter.unreachable();
               return;
         }

         mapState.selectModel(layer);
         // Both steps run on every binding, with the model's layer selected before its particle
         // metadata is loaded.
         mapState.loadParticleMeta();
         viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         MapMarkerDisplay selectedSpot = viewModel.mapState.selectedSpot;
         Spot spot = viewModel.spot;
         // This page's spot is published as the selected spot and as the only marker on the map.
         selectedSpot.publish(new Optional<>(spot));
         viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         MapMarkerDisplay markers = viewModel.mapState.markers;
         Spot markerSpot = viewModel.spot;
         markers.publish(CollectionsKt.listOf(new MapMarker(markerSpot)));
         // Each binding moves the camera to the spot without animation.
         this.centerOnSpot(false);
         MapPickerPanel pickerController = this.pickerController;
         if (pickerController != null) {
            GalteviaBaseActivity activity = this.getBaseActivity();
            viewModel = this.viewModel;
            if (viewModel == null) {
               ArgumentChecks.throwUninitialized("viewModel");
               throw null;
            }

            MapOverlayViewModel pickerMapState = viewModel.mapState;
            FeatureCheck primaryMap = this.getServices().maps.primaryMap();
            viewModel = this.viewModel;
            if (viewModel == null) {
               ArgumentChecks.throwUninitialized("viewModel");
               throw null;
            }

            Spot pickerSpot = viewModel.spot;
            // The picker binding is given a callback that does nothing.
            kotlin.jvm.functions.Function0 provider = () -> kotlin.Unit.INSTANCE;
            // bindTo receives the shared subscriptions, so it is handed the same container that is
            // cleared on the next binding.
            new PickerBinding(pickerController, activity, pickerMapState, null, primaryMap, mapFragment, pickerSpot, provider).bindTo(subscriptions);
         }
      }

      View view = this.getView();
      // The shortcut buttons need a view, and each getClass call throws NullPointerException if
      // that button is missing from the layout.
      if (view != null) {
         ViewGroup shortcutLayout = (ViewGroup) view.findViewById(com.studioeleven.galtevia.R.id.map_menu_shortcut_buttons_layout);
         ImageButton parameterButton = (ImageButton) view.findViewById(com.studioeleven.galtevia.R.id.map_menu_shortcut_button_parameter_type);
         ImageButton sourcesButton = (ImageButton) view.findViewById(com.studioeleven.galtevia.R.id.map_menu_shortcut_button_spots_datasources);
         ImageButton mapTypeButton = (ImageButton) view.findViewById(com.studioeleven.galtevia.R.id.map_menu_shortcut_button_map_type);
         shortcutLayout.getClass();
         parameterButton.getClass();
         sourcesButton.getClass();
         mapTypeButton.getClass();
         SpotMapViewModel viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         MapOverlayViewModel mapState = viewModel.mapState;
         AnalyticsTracker tracker = this.getAnalyticsTracker();
         FeatureCheck primaryMap = this.getServices().maps.primaryMap();
         FeatureCheck secondaryMap = this.getServices().maps.secondaryMap();
         Context context = this.requireContext();
         context.getClass();
         new AccountBinding(shortcutLayout, parameterButton, null, sourcesButton, mapTypeButton, mapState, tracker, primaryMap, secondaryMap, context).bindTo(subscriptions);
      }

      View menuButton = this.menuButton;
      // Shared by every observer below: completion is ignored, and an error that reaches one is
      // reported to RxJava's global error handler as not implemented.
      io.reactivex.rxjava3.functions.Action onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
      io.reactivex.rxjava3.functions.Consumer onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
      if (menuButton != null) {
         GalteviaTaskHolder menuHandler = new GalteviaTaskHolder(this, (byte) 17);
         LambdaObserver menuObserver = new LambdaObserver(menuHandler, onError, onComplete, Functions.emptyConsumer());
         try {
            // When not on the main thread, the check reports an error to the observer and no click
            // listener is installed.
            if (Preconditions.checkMainThread(menuObserver)) {
               ViewClickListener listener = new ViewClickListener(menuButton, menuObserver);
               // The listener is handed to the observer as its disposable, so disposing the
               // observer through the subscriptions also disposes the listener.
               menuObserver.onSubscribe(listener);
               menuButton.setOnClickListener(listener);
            }
         } catch (NullPointerException exception) {
            throw exception;
         } catch (Throwable throwable) {
            throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(throwable);
         }
         // Added to the subscriptions so the next clear stops the menu click handling.
         subscriptions.add(menuObserver);
      }

      MapFragment map = this.mapFragment;
      if (map != null) {
         // The seven observers below are subscribed one by one and tracked together by the addAll
         // call after the last one.
         Observable eventStream = map.eventStream;
         TypedAdapter eventHandler = new TypedAdapter(this, (byte) 13);
         eventStream.getClass();
         LambdaObserver eventObserver = new LambdaObserver(eventHandler, onError, onComplete, Functions.emptyConsumer());
         eventStream.subscribe(eventObserver);
         SpotMapViewModel viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         Observable layerStream = (Observable) viewModel.mapState.forecastHolder.observable;
         MultiTypeDelegate layerHandler = new MultiTypeDelegate(this, (byte) 15);
         LambdaObserver layerObserver = new LambdaObserver(layerHandler, onError, onComplete, Functions.emptyConsumer());
         layerStream.subscribe(layerObserver);
         viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         MapOverlayViewModel mapState = viewModel.mapState;
         // Emits only after both the primary overlay and the forecast holder have emitted, then
         // again on each change of either.
         Observable combinedStream = Observable.combineLatest((Observable) mapState.primaryOverlay.stream, (Observable) mapState.forecastHolder.observable, NorteVioFunctions.combineSettings);
         TaggedTask combinedHandler = new TaggedTask(this, (byte) 17);
         LambdaObserver combinedObserver = new LambdaObserver(combinedHandler, onError, onComplete, Functions.emptyConsumer());
         combinedStream.subscribe(combinedObserver);
         viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         Observable overlayStream = (Observable) viewModel.mapState.overlayState.observable;
         NotificationParams overlayHandler = new NotificationParams(this, (byte) 17);
         overlayStream.getClass();
         LambdaObserver overlayObserver = new LambdaObserver(overlayHandler, onError, onComplete, Functions.emptyConsumer());
         overlayStream.subscribe(overlayObserver);
         viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         // Only the extracted value of the parameter state is passed on, and repeats of the same
         // value are dropped.
         Observable parameterStream = ((Observable) viewModel.mapState.parameterState.observable).map(ErrorHandlers.extractValue).distinctUntilChanged();
         TaggedDispatcher parameterHandler = new TaggedDispatcher(this, (byte) 18);
         LambdaObserver parameterObserver = new LambdaObserver(parameterHandler, onError, onComplete, Functions.emptyConsumer());
         parameterStream.subscribe(parameterObserver);
         Observable styleStream = (Observable) map.styleState.observable;
         viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         // Emits again whenever the map style or the primary overlay changes, once both have a
         // value.
         Observable styleCombined = Observable.combineLatest(styleStream, (Observable) viewModel.mapState.primaryOverlay.stream, ResultMapper2.combineStates);
         TypedHolder styleHandler = new TypedHolder(this, (byte) 15);
         LambdaObserver styleObserver = new LambdaObserver(styleHandler, onError, onComplete, Functions.emptyConsumer());
         styleCombined.subscribe(styleObserver);
         viewModel = this.viewModel;
         if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
         }

         // The primary overlay stream feeds three observers here: the combined forecast one, the
         // style one and this one.
         Observable settingStream = (Observable) viewModel.mapState.primaryOverlay.stream;
         DispatchHolder settingHandler = new DispatchHolder(this, (byte) 18);
         settingStream.getClass();
         LambdaObserver settingObserver = new LambdaObserver(settingHandler, onError, onComplete, Functions.emptyConsumer());
         settingStream.subscribe(settingObserver);
         // Added together so the clear at the start of the next binding disposes all seven.
         subscriptions.addAll(eventObserver, layerObserver, combinedObserver, overlayObserver, parameterObserver, styleObserver, settingObserver);
      }

      View recenterButton = this.recenterButton;
      if (recenterButton != null) {
         // Recenter clicks are bound the same way as menu clicks, with the same main-thread check
         // and exception wrapping.
         TaggedDispatcher2 recenterHandler = new TaggedDispatcher2(this, (byte) 19);
         LambdaObserver recenterObserver = new LambdaObserver(recenterHandler, onError, onComplete, Functions.emptyConsumer());
         try {
            if (Preconditions.checkMainThread(recenterObserver)) {
               ViewClickListener listener = new ViewClickListener(recenterButton, recenterObserver);
               recenterObserver.onSubscribe(listener);
               recenterButton.setOnClickListener(listener);
            }
         } catch (NullPointerException exception) {
            throw exception;
         } catch (Throwable throwable) {
            throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(throwable);
         }
         // Tracked like the menu observer, so the next clear stops recenter clicks.
         subscriptions.add(recenterObserver);
      }
   }

   /** The favorites the picker panel marks and changes. */
   public final com.galtevia.service.FavoriteService getFragmentHost() {
      // Looked up from the application's component on each call. The application context must be
      // the app's application class, or the cast fails.
      return ((com.galtevia.app.GalteviaApplication) this.requireContext().getApplicationContext()).component.favoriteServiceProvider.get();
   }

   /** The picker panel's spot cache: the panel keeps it and reads nothing from it, so the page gives none. */
   public final SpotCacheRepository getPickerSettings() {
      return null;
   }

   /** The app's services the page's map and menus work with. */
   public final SpotMapServices getServices() {
      // A new services object is built on each call, so each getServices call in bindSubscriptions
      // gets its own.
      return new SpotMapServices((com.galtevia.app.GalteviaApplication) this.requireContext().getApplicationContext());
   }
}
