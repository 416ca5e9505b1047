/*
 * An RxJava consumer bound to a WindMapFragment; the kind byte chooses one of two actions for each
 * received item. Kind 0 takes a MapDelegate, makes the fragment's map view clickable and sends two
 * batches of binder transactions over the map connection, calling refresh() between them. Any
 * other kind takes a MenuItemTag with pro and plus flags. It derives a map mode from those flags,
 * rebuilds the menu shortcut set, resets overlays and report markers to suit that mode, and
 * finally stores the mode in the fragment's map state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.galtevia.data.Optional;
import com.galtevia.map.data.MapScope;
import com.galtevia.map.menu.MapMenuShortcutOption;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;

/**
 * kind is fixed at construction, so a given instance always runs the same branch of accept.
 */
public final class MapCallbackConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final byte kind;
    public final WindMapFragment fragment;

    public MapCallbackConsumer(WindMapFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object target) {
        byte kind = this.kind;
        WindMapFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects a MapDelegate; any other target type fails the cast with
                    // ClassCastException.
                    MapDelegate delegate = (MapDelegate) target;
                    View mapView = fragment.mapView;
                    if (mapView != null) {
                        // getClass() is called only for its side effect: it throws
                        // NullPointerException when delegate is null, so it works as a null check.
                        delegate.getClass();
                        mapView.setClickable(true);
                    }
                    // If googleMap is null, no binder calls are made and only the view's
                    // clickability changes.
                    BitmapShareCallback googleMap = fragment.googleMap;
                    if (googleMap != null) {
                        MapConnection connection = googleMap.getConnection();
                        BinderProxyBase binder = (MapDelegateImpl) connection.binder;
                        delegate.getClass();
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // Each pair of lines here is one transaction: a fresh parcel holding a
                            // single int is sent under the code given to transact.
                            Parcel parcel = binder.obtainParcel();
                            int constant = ParcelUtil.DEFAULT_VALUE;
                            parcel.writeInt(0);
                            binder.transact(parcel, 2);
                            Parcel parcel1 = binder.obtainParcel();
                            parcel1.writeInt(0);
                            binder.transact(parcel1, 16);
                        } catch (RemoteException e) {
                            ErrorLogger.log(e);
                            return;
                        }
                        // refresh() runs only after every transaction in the first batch has been
                        // sent without error.
                        connection.refresh();
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            Parcel parcel = binder.obtainParcel();
                            parcel.writeInt(0);
                            binder.transact(parcel, 3);
                            Parcel parcel1 = binder.obtainParcel();
                            parcel1.writeInt(0);
                            binder.transact(parcel1, 7);
                            Parcel parcel2 = binder.obtainParcel();
                            parcel2.writeInt(1);
                            binder.transact(parcel2, 4);
                            Parcel parcel3 = binder.obtainParcel();
                            parcel3.writeInt(1);
                            binder.transact(parcel3, 20);
                            Parcel parcel4 = binder.obtainParcel();
                            parcel4.writeInt(0);
                            binder.transact(parcel4, 6);
                            Parcel parcel5 = binder.obtainParcel();
                            parcel5.writeInt(0);
                            binder.transact(parcel5, 1);
                            Parcel parcel6 = binder.obtainParcel();
                            parcel6.writeInt(1);
                            binder.transact(parcel6, 5);
                        } catch (RemoteException e) {
                            ErrorLogger.log(e);
                        }
                    }
                    return;
                }
            default:
                {
                    // Every kind other than 0 reaches this branch and expects a MenuItemTag.
                    MenuItemTag tag = (MenuItemTag) target;
                    tag.getClass();
                    MapOverlayViewModel mapState = fragment.mapState;
                    // throwUninitializedProperty receives the property name; the throw null after
                    // it makes sure the branch exits even if that call returns.
                    if (mapState == null) {
                        ArgumentChecks.throwUninitializedProperty("mapState");
                        throw null;
                    }
                    // pro and plus must be non-null Booleans: a null fails at getClass() and any
                    // other type fails the cast.
                    Object proValue = tag.pro;
                    proValue.getClass();
                    boolean isPro = (Boolean) proValue;
                    Object plusValue = tag.plus;
                    plusValue.getClass();
                    boolean isPlus = (Boolean) plusValue;
                    MapScope scope = fragment.mapScope;
                    if (scope == null) {
                        ArgumentChecks.throwUninitializedProperty("mapScope");
                        throw null;
                    }
                    Context context = fragment.requireContext();
                    context.getClass();
                    MapMarkerDisplay reportMode = mapState.reportMode;
                    MapMarkerDisplay primaryOverlay = mapState.primaryOverlay;
                    MapMarkerDisplay shortcuts = mapState.shortcuts;
                    MapMarkerDisplay mapMode = mapState.mapMode;
                    MapMode plusMode = MapMode.PLUS;
                    MapMode mode;
                    // Plus wins over pro. Both true gives PLUS, only pro gives PRO, and neither
                    // gives FREE.
                    if (isPlus) {
                        mode = plusMode;
                    } else if (isPro) {
                        mode = MapMode.PRO;
                    } else {
                        mode = MapMode.FREE;
                    }
                    Set defaultShortcuts = MapMenuShortcuts.defaultShortcuts;
                    // storedMode is read from the Optional held in mapMode and may be null; it is
                    // the mode stored by the previous tag.
                    MapMode storedMode = (MapMode) ((Optional) mapMode.value).orNull();
                    Set shortcutSet = (Set) shortcuts.value;
                    shortcutSet.getClass();
                    LinkedHashSet resolved;
                    // All shortcut options are added back only on GLOBAL_MAP when the mode changes
                    // and either no mode is stored and the set is empty, or the new mode is PLUS
                    // over a stored mode. For example, stored PRO with new PLUS refills the set,
                    // while stored null with a non-empty set does not.
                    if (scope == MapScope.GLOBAL_MAP && mode != storedMode
                            && (storedMode == null && shortcutSet.isEmpty() || mode == plusMode && storedMode != null)) {
                        // addShortcut returns the set to use next, so shortcutSet is reassigned on
                        // each pass.
                        for (MapMenuShortcutOption option : (List<MapMenuShortcutOption>) MapMenuShortcuts.allShortcutOptions) {
                            shortcutSet = MapMenuShortcuts.addShortcut(shortcutSet, option, context);
                        }
                        resolved = MapMenuShortcuts.resolveShortcuts(scope, mode, shortcutSet);
                    } else {
                        resolved = MapMenuShortcuts.resolveShortcuts(scope, mode, shortcutSet);
                    }
                    // The resolved set replaces the shortcut value on both paths.
                    shortcuts.setValue(resolved);
                    // The branch below uses the enum ordinal: 0 and 1 reset overlays, and any
                    // other ordinal leaves them as they are.
                    int ordinal = mode.ordinal();
                    MapReportMode none = MapReportMode.NONE;
                    MapReportMode reports = MapReportMode.REPORTS;
                    MapReportMode webcams = MapReportMode.WEBCAMS;
                    OverlayParameterType rain = OverlayParameterType.RAIN;
                    OverlayParameterType temperature = OverlayParameterType.TEMPERATURE;
                    OverlayParameterType gusts = OverlayParameterType.GUSTS;
                    OverlayParameterType wind = OverlayParameterType.WIND;
                    // Ordinal 1 keeps the current model and rendering and only swaps a gusts
                    // primary overlay for wind. Ordinal 0 also selects the forecast model, forces
                    // wind as the primary overlay and sets gradient rendering.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            if (primaryOverlay.value == gusts) {
                                primaryOverlay.setValue(wind);
                            }
                            // Wind gets wind particles, gusts inherit particles from wind, and
                            // temperature and rain get none.
                            mapState.setSecondaryOverlay(wind, ParticleMode.WINDPARTICLES);
                            mapState.setSecondaryOverlay(gusts, ParticleMode.GUST_INHERITED_FROM_WIND);
                            ParticleMode particleMode = ParticleMode.NONE;
                            mapState.setSecondaryOverlay(temperature, particleMode);
                            mapState.setSecondaryOverlay(rain, particleMode);
                            Object reportValue = reportMode.value;
                            // Only webcam or report markers are switched off; any other report
                            // mode is kept.
                            if (reportValue == webcams || reportValue == reports) {
                                reportMode.setValue(none);
                            }
                        }
                    } else {
                        mapState.selectModel(OverlayModel.FORECAST);
                        primaryOverlay.setValue(wind);
                        mapState.gradient.setValue(OverlayRenderMode.GRADIENT);
                        mapState.setSecondaryOverlay(wind, ParticleMode.WINDPARTICLES);
                        mapState.setSecondaryOverlay(gusts, ParticleMode.GUST_INHERITED_FROM_WIND);
                        ParticleMode particleMode = ParticleMode.NONE;
                        mapState.setSecondaryOverlay(temperature, particleMode);
                        mapState.setSecondaryOverlay(rain, particleMode);
                        Object reportValue = reportMode.value;
                        if (reportValue == webcams || reportValue == reports) {
                            reportMode.setValue(none);
                        }
                    }
                    // The mode is stored last for every ordinal, so the next tag compares against
                    // it as storedMode.
                    mapMode.setValue(new Optional<>(mode));
                    return;
                }
        }
    }
}
