/*
 * Bundles many unrelated one-argument callbacks into one class: each instance pairs a captured
 * object with a kind byte, and invoke casts the captured object and the argument to the types that
 * kind expects, then runs that kind's body. The bodies cover several areas: rendering collections
 * and map entries without looping on themselves, and the login screen's reaction to each login
 * state. Others convert weather units, collect alignment lines, publish window inset rulers, draw
 * borders through a cached offscreen image, walk node trees, build navigation entries, handle
 * sign-in results and show form errors. The rest load spots and reports, and run small completion,
 * cancellation and draw hooks. State carried between calls lives only in the captured objects,
 * such as the border cache or a lazily built dispatcher. A kind paired with the wrong captured or
 * argument type fails with ClassCastException at its first cast.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AdditionalUserInfo;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.android.material.textfield.TextInputLayout;
import com.studioeleven.galtevia.R;
import app.login.AppleLoginFragment;
import app.login.PasswordLoginFragment;
import app.login2.LoginType;
import app.login2.PreferencesStore;
import app.login2.LoginViewModel;
import app.login2.LoginViewState;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaLoginException;
import com.galtevia.api.exception.GalteviaWrongAssociatedUserException;
import com.galtevia.data.Spot;
import com.galtevia.login.ActivityLogin;
import com.galtevia.forecast.FragmentSpot;
import com.galtevia.forecast.SpotScreenServicesKt;
import com.galtevia.service.SpotService;
import com.galtevia.units.AirPressureUnit;
import com.galtevia.units.TemperatureUnit;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.cache.DiskLruCache;

import timber.log.Timber;
import com.galtevia.data.Direction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A single UnaryFunction whose behaviour is picked per instance by kind. The same class is built
 * with kind 19 inside its own body to recurse over a tree, so instances are cheap, immutable
 * pairs.
 */
public final class DispatchLambda implements UnaryFunction {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 have their own case, and any other value
     * takes the default layer-drawing branch.
     */
    public final byte kind;
    /**
     * The object the chosen branch closes over. Its required type depends on kind, for example a
     * Map for kind 1 or an ActivityLogin for kind 2, and it is never checked before the cast.
     */
    public final Object captured;

    /**
     * Takes the captured object first and the kind second. Neither is validated here, so a wrong
     * pairing only shows up when invoke runs.
     */
    public DispatchLambda(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Returns kotlin.Unit for the side-effect-only kinds and a real value for the others. Examples
     * are a String for kinds 0 and 1, a Float or null for 3 and 4, a TraversalAction for 19 and an
     * Observable for 26 and 27.
     */
    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Compares by identity, so a collection that contains itself prints as "(this
                // Collection)" instead of recursing forever; every other element uses
                // String.valueOf, which renders null as "null".
                return arg == (java.util.Collection) this.captured ? "(this Collection)" : String.valueOf(arg);
            case 1: {
                Map map = (Map) this.captured;
                Map.Entry entry = (Map.Entry) arg;
                Object key;
                // Builds "key=value", replacing either side that is the map itself by identity.
                // For example, a map holding key "a" mapped to itself yields "a=(this Map)".
                StringBuilder builder = new StringBuilder((key = entry.getKey()) == map ? "(this Map)"
                        : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 2: {
                ActivityLogin login = (ActivityLogin) this.captured;
                LoginViewState result = (LoginViewState) arg;
                // May be null. Later steps use this for two things: choosing an error dialog, and
                // whether the sign-up verification screen may open after success.
                GalteviaException exception = result.getError();
                // The built state carries the email and login type alone (no replaced user).
                Object extras = new LoginInfo(result.getEmail(), result.getLoginType(), null, null);
                // Maps the status to 0 (loading), 2 (signed in), 3 (error) or 4 (anything else).
                // Nothing maps to 1, so the nested ifs below handle exactly those four values.
                int ordinal = loginStatusOrdinal(result.getStatus());
                if (ordinal != 0) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // Value 4 covers every status not named in loginStatusOrdinal and only
                            // ends the loading state. The progress indicator must be initialized
                            // first, or throwUninitialized throws before the state changes.
                            if (ordinal == 4) {
                                indicator.ProgressIndicator progressIndicator = login.getTabSwipeController();
                                if (progressIndicator == null) {
                                    ArgumentChecks.throwUninitialized("progressIndicator");
                                    throw null;
                                }
                                login.setLoadingState(false);
                            }
                        } else if (exception instanceof GalteviaWrongAssociatedUserException) {
                            // The label's two format arguments are the logged-in user (the sign-in
                            // SDK's current user), then the purchase's associated user.
                            Object[] labelArguments = new Object[2];
                            // Checked before the generic login-exception branch, so a
                            // wrong-associated-user exception gets this dialog even if it is also
                            // a login exception.
                            GalteviaWrongAssociatedUserException wrongUser = (GalteviaWrongAssociatedUserException) exception;
                            String title = login.getString(R.string.generic_error);
                            // Reads the current Firebase user twice and falls back to an empty
                            // string when nobody is signed in, so the first format argument is
                            // never null.
                            labelArguments[0] = FirebaseAuth.getInstance().getCurrentUser() != null ? FirebaseAuth.getInstance().getCurrentUser().getEmail() : "";
                            labelArguments[1] = wrongUser.getEmail();
                            String message = login.getString(R.string.account_wrong_account_label, labelArguments);
                            String button = login.getString(android.R.string.ok);
                            // The dialog has only an OK button and no listener, so dismissing it
                            // takes no further action and the activity stays open.
                            ErrorDialogs.showAlertDialog(login, title, message, button, null, null);
                        } else if (exception instanceof GalteviaLoginException) {
                            GalteviaLoginException.ErrorType errorType = ((GalteviaLoginException) exception).getErrorType();
                            // Field errors get no dialog here; they are left for the form
                            // fragments to show next to their inputs, as kinds 23 and 25 do for a
                            // too-short password.
                            if (!errorType.isFieldError()) {
                                String email;
                                if (extras != null) {
                                    email = ((LoginInfo) extras).email;
                                } else {
                                    email = "";
                                }
                                int errorOrdinal = errorType.ordinal();
                                // The error type's ordinal picks the dialog. Ordinal 1 asks about
                                // an account already in use and ordinal 5 about an unknown user,
                                // each with yes/no buttons. Every other non-field type goes to
                                // login.showError.
                                if (errorOrdinal != 1) {
                                    if (errorOrdinal != 5) {
                                        login.showError(exception);
                                    } else {
                                        String text = login.getString(R.string.generic_error);
                                        String message = login.getString(R.string.login_user_unknown_label, email);
                                        String secondButtonText = login.getString(R.string.generic_no);
                                        ErrorDialogs.showAlertDialog(login, text, message, secondButtonText,
                                                login.getString(R.string.generic_yes_please),
                                                new LoginActionListener(login, (byte) 1));
                                    }
                                } else {
                                    String text = login.getString(R.string.generic_error);
                                    String message = login.getString(R.string.login_account_already_in_use_label,
                                            email);
                                    String secondButtonText = login.getString(R.string.generic_no);
                                    ErrorDialogs.showAlertDialog(login, text, message, secondButtonText,
                                            login.getString(R.string.generic_yes_please),
                                            new LoginActionListener(login, (byte) 0));
                                }
                            }
                        }
                    } else {
                        // A successful login first stores the login type and email in the shared
                        // preferences under KEY_LOGIN_TYPE and KEY_EMAIL. Each value is written
                        // only when non-null, and apply writes asynchronously.
                        if (extras != null) {
                            PreferencesStore loginState = login.loginState;
                            if (loginState == null) {
                                ArgumentChecks.throwUninitialized("loginState");
                                throw null;
                            }
                            LoginInfo info = (LoginInfo) extras;
                            LoginType loginType = info.loginType;
                            if (loginType != null) {
                                SharedPreferences.Editor editor = loginState.getPreferences().edit();
                                editor.putString("KEY_LOGIN_TYPE", loginType.toString());
                                editor.apply();
                            }
                            // loginState is read and checked again before the email write; both
                            // checks throw through throwUninitialized if the field was never set.
                            PreferencesStore emailState = login.loginState;
                            if (emailState == null) {
                                ArgumentChecks.throwUninitialized("loginState");
                                throw null;
                            }
                            String email = info.email;
                            if (email != null) {
                                SharedPreferences.Editor editor = emailState.getPreferences().edit();
                                editor.putString("KEY_EMAIL", email);
                                editor.apply();
                            }
                        }
                        LoginInfo info = (LoginInfo) extras;
                        // The previous-user hint shows only when the state names a previous user
                        // and the account type is PLUS; otherwise the login completes directly in
                        // the else branch.
                        if ((info != null ? info.previousUser : null) != null && info.accountType == com.galtevia.data.GalteviaProduct.PLUS) {
                            String title = login.getString(R.string.generic_hint);
                            String message = login.getString(R.string.account_previous_user_label,
                                    info.previousUser.getEmail(), info.email);
                            String buttonLabel = login.getString(R.string.generic_okay_thanks);
                            // The callback receives both the activity and the state, so the flow
                            // can carry on once the user confirms the hint.
                            CompositeCallback callback = new CompositeCallback(login, result, (byte) 0);
                            AlertDialog dialog = new AlertDialog.Builder(login).create();
                            dialog.setTitle(title);
                            dialog.setCancelable(false);
                            dialog.setMessage(message);
                            // Button -3 is the neutral button in Android's DialogInterface. The
                            // dialog is not cancelable, so this button is the only way out.
                            dialog.setButton(-3, buttonLabel, new DialogClickListener(callback, (byte) 1));
                            // Any exception from show is swallowed, so if the dialog cannot be
                            // shown the activity simply stays as it is and the callback never
                            // runs.
                            try {
                                dialog.show();
                            } catch (Exception ignored) {
                            }
                        } else {
                            login.trackLoginMethod();
                            // Sets RESULT_OK (-1) before either finishing or showing the
                            // verification sheet, so the caller sees success even if the user
                            // stays on the sheet.
                            login.setResult(-1);
                            if (exception == null) {
                                LoginViewModel loginViewModel = login.loginViewModel;
                                if (loginViewModel == null) {
                                    ArgumentChecks.throwUninitialized("loginViewModel");
                                    throw null;
                                }
                                // Only a sign-up with user id and password and no error opens the
                                // verification-sent sheet; any other success, or a success state
                                // that still carries an exception, finishes the activity at once.
                                if (loginViewModel.getSignUpMode()
                                        && (info != null ? info.loginType : null) == LoginType.USERID_PASSWORD) {
                                    Bundle arguments = new Bundle();
                                    LoginVerificationSentFragment loginVerificationSentFragment = new LoginVerificationSentFragment();
                                    loginVerificationSentFragment.setArguments(arguments);
                                    loginVerificationSentFragment.show(login.getSupportFragmentManager(),
                                            "FragmentLoginVerificationSent");
                                    io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = login.getDisposables();
                                    // NotificationParams kind 2 runs on each item the sheet emits
                                    // through helper, and errors go to RxJava's missing-error
                                    // handler.
                                    NotificationParams onDismiss = new NotificationParams(login, (byte) 2);
                                    Observable dismissEvents = loginVerificationSentFragment.helper;
                                    Objects.requireNonNull(dismissEvents);
                                    LambdaObserver observer = new LambdaObserver(onDismiss,
                                            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                    dismissEvents.subscribe(observer);
                                    // The observer is added to the activity's disposables, so its
                                    // subscription is disposed with them. The early return keeps
                                    // the activity open while the sheet shows.
                                    subscriptions.add(observer);
                                    return unit;
                                }
                            }
                            login.finish();
                        }
                    }
                } else {
                    indicator.ProgressIndicator progressIndicator = login.getTabSwipeController();
                    if (progressIndicator == null) {
                        ArgumentChecks.throwUninitialized("progressIndicator");
                        throw null;
                    }
                    // The activity's loading state shows the indicator and disables the pages
                    // until a later state ends it.
                    login.setLoadingState(true);
                }
                return unit;
            }
            case 3: {
                AirPressureUnit unit3 = (AirPressureUnit) this.captured;
                com.galtevia.data.WeatherData hour = (com.galtevia.data.WeatherData) arg;
                // The hour marks a missing pressure with NaN, which becomes null here and is
                // returned as null instead of being converted. A real value such as 1013 hPa is
                // passed through fromHPa into the chosen unit.
                Float pressure = Float.isNaN(hour.getAirPressure()) ? null : hour.getAirPressure();
                return pressure == null ? null : Float.valueOf(unit3.fromHPa(pressure.floatValue()));
            }
            case 4: {
                TemperatureUnit unit4 = (TemperatureUnit) this.captured;
                com.galtevia.data.WeatherData hour = (com.galtevia.data.WeatherData) arg;
                // Same NaN-to-null rule as kind 3, with fromCelsius converting a present
                // temperature into the chosen unit.
                Float temperature = Float.isNaN(hour.getAirTemperature()) ? null : hour.getAirTemperature();
                return temperature == null ? null : Float.valueOf(unit4.fromCelsius(temperature.floatValue()));
            }
            case 5: {
                EntryConsumer entryConsumer = (EntryConsumer) this.captured;
                AlignmentNode node = (AlignmentNode) arg;
                // Nodes whose placeOrder equals Integer.MAX_VALUE are skipped entirely and add no
                // lines.
                if (node.placeOrder() != Integer.MAX_VALUE) {
                    // Lays out the node's children first when its lines are marked dirty, so the
                    // positions read below are current.
                    if (node.lines().dirty) {
                        node.layoutChildren();
                    }
                    // Each line's position is recorded in the node's own inner coordinates, and
                    // the consumer then lifts it from there.
                    for (Map.Entry entry : (Set<Map.Entry>) node.lines().positions.entrySet()) {
                        entryConsumer.addLine((Key) entry.getKey(), ((Number) entry.getValue()).intValue(),
                                node.innerCoordinates());
                    }
                    // Starts at the node's parent coordinates and climbs until it reaches the
                    // owner's inner coordinates. requireNonNull throws if the parent chain ends
                    // before the owner is found.
                    Coordinates portalCoordinates = node.innerCoordinates().parent;
                    Objects.requireNonNull(portalCoordinates);
                    // walk up to the owner, collecting the lines of each parent
                    while (!portalCoordinates.equals(entryConsumer.owner.innerCoordinates())) {
                        // For each ancestor on the way up, every line already known for that
                        // ancestor is re-added with its position there, so the owner ends up with
                        // lines from all intermediate levels.
                        for (Key key : (Set<Key>) entryConsumer.linesOf(portalCoordinates).keySet()) {
                            entryConsumer.addLine(key, entryConsumer.positionOf(portalCoordinates, key),
                                    portalCoordinates);
                        }
                        portalCoordinates = portalCoordinates.parent;
                        Objects.requireNonNull(portalCoordinates);
                    }
                }
                return unit;
            }
            case 6: {
                DpHolder holder = (DpHolder) this.captured;
                // Converts the captured size to pixels with the density-aware converter passed in,
                // and returns whatever toPx returns.
                return ((PixelConverter) arg).toPx(holder.size);
            }
            case 7: {
                InsetsRulerProvider provider = (InsetsRulerProvider) this.captured;
                RulerWriter writer = (RulerWriter) arg;
                InsetsHost view = provider.composeView;
                // Writes no rulers at all unless at least one inset is active. When nothing is
                // active, writer.used stays as it was.
                if (view.getInsetsListener().activeInsets.count() > 0) {
                    RulerRegistry registry = InsetRulers.registry;
                    writer.used = true;
                    LayoutHandle layout = writer.layout;
                    Coords coords = layout.coordinates();
                    // When the writer's offset still holds this packed marker value, the offset
                    // and size are filled in once from the layout's root position and size; later
                    // calls keep the stored ones.
                    if (PackedValues.equal(writer.offset, 9223372034707292159L)) {
                        writer.offset = OffsetMath.round(coords.localToRoot(0L));
                        writer.size = coords.size();
                    }
                    // Records a read through the owner's snapshot, so the ruler values are tied to
                    // the state they were read under.
                    layout.nodeOwner().snapshot().record();
                    long size = coords.size();
                    InsetsMap insets = view.getInsetsListener().insets;
                    // The size packs width in the high 32 bits and height in the low 32. For
                    // example, 0x0000_0438_0000_0960 yields width 1080 and height 2400.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);
                    InsetKind[] kinds = InsetRulers.all;
                    for (InsetKind insetKind : kinds) {
                        // Every inset kind in InsetRulers.all must have an entry in the insets
                        // map, or requireNonNull throws.
                        Object insetValue = insets.get(insetKind);
                        Objects.requireNonNull(insetValue);
                        InsetValues values = (InsetValues) insetValue;
                        RectRulers rulers = ((InsetRulerPair) insetKind).current;
                        InsetRulers.provide(writer, rulers, values.current, width, height);
                        // Current and maximum rulers are always provided. The source and target
                        // rulers are added only while that inset is animating.
                        if ((Boolean) values.animating.getValue()) {
                            InsetRulers.provide(writer, values.sourceRuler, values.source, width, height);
                            InsetRulers.provide(writer, values.targetRuler, values.target, width, height);
                        }
                        InsetRulers.provide(writer, ((InsetRulerPair) insetKind).maximum, values.maximum, width,
                                height);
                    }
                    StateList cutoutStates = view.getInsetsListener().cutoutStates;
                    // Cutout states and cutout rulers are paired by index, so both lists must be
                    // at least count long. Each cutout's rectangle edges go to its left, top,
                    // right and bottom rulers.
                    if (cutoutStates.isNotEmpty()) {
                        RulerList cutoutRulers = view.getInsetsListener().cutoutRulers;
                        Object[] content = cutoutStates.content;
                        int count = cutoutStates.size;
                        for (int i = 0; i < count; i++) {
                            MutableValue state = (MutableValue) content[i];
                            RectRulers rulers = (RectRulers) cutoutRulers.get(i);
                            Rect value = (Rect) state.getValue();
                            writer.provide(rulers.left(), value.left);
                            writer.provide(rulers.top(), value.top);
                            writer.provide(rulers.right(), value.right);
                            writer.provide(rulers.bottom(), value.bottom);
                        }
                    }
                }
                return unit;
            }
            case 8:
                return ((StyleResolver) this.captured).resolve(((StyledItem) arg).style);
            case 9: {
                Resources resources = (Resources) this.captured;
                return ResourceResolver.resolve((StyledItem) arg, resources);
            }
            case 10: {
                Function0 nullaryCallable = (Function0) this.captured;
                ((FloatTarget) arg).setValue(((Number) nullaryCallable.invoke()).floatValue());
                return unit;
            }
            case 11: {
                NavEntry holder = (NavEntry) this.captured;
                return ArgumentChecks.areEqual(((NavEntry) arg).key, holder.key);
            }
            case 12: {
                BorderNode node = (BorderNode) this.captured;
                CachingDrawScope scope = (CachingDrawScope) arg;
                float width = node.width;
                CachedDraw drawResult;
                // Draws a border only when the width scaled by density is not negative and the
                // smaller side of the area is positive; otherwise the node records the plain
                // dispatch below.
                if (scope.getDensity() * width >= 0.0F && SizeMath.minDimension(scope.params.size()) > 0.0F) {
                    float strokeWidth;
                    if (DpMath.equal(node.width, 0.0F)) {
                        // hairline border
                        strokeWidth = 1.0F;
                    } else {
                        float widthDp = node.width;
                        // Rounds the pixel width up. For example, 1.5dp at density 2 gives
                        // ceil(3.0) = 3px.
                        strokeWidth = (float) Math.ceil(scope.getDensity() * widthDp);
                    }
                    // Caps the stroke at half the smaller side, rounded up. With a 100x40 area and
                    // a 3px stroke, the cap is 20, so the stroke stays 3.
                    float stroke = Math.min(strokeWidth,
                            (float) Math.ceil(SizeMath.minDimension(scope.params.size()) / 2.0F));
                    // align stroke inside offset for stroke width / 2
                    float halfStroke = stroke / 2.0F;
                    // Packs halfStroke into both halves of the offset. With a 3px stroke the
                    // top-left is (1.5, 1.5), pulling the stroke fully inside the bounds.
                    long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                            | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    // shrink stroke size to fit previously applied offset
                    float strokeSizeX = Float.intBitsToFloat((int) (scope.params.size() >> 32)) - stroke;
                    float strokeSizeY = Float.intBitsToFloat((int) (scope.params.size() & 0xffffffffL)) - stroke;
                    // The stroke rectangle is the area minus one full stroke per axis, so 100x40
                    // with a 3px stroke gives 97x37.
                    long strokeSize = (long) Float.floatToRawIntBits(strokeSizeX) << 32
                            | Float.floatToRawIntBits(strokeSizeY) & 0xffffffffL;
                    float doubleStroke = stroke * 2.0F;
                    // the stroke covers the whole area, so it is filled instead
                    boolean fillArea;
                    // With a 3px stroke on a 100x40 area, doubleStroke is 6, which is not above
                    // 40, so the border is stroked. A stroke of 21 or more on that area would
                    // switch to filling.
                    if (doubleStroke > SizeMath.minDimension(scope.params.size())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    OutlineShape outline = node.shape.outlineFor(scope.params.size(),
                            scope.params.getLayoutDirection(), scope);
                    if (outline instanceof PathOutline) {
                        BorderBrush brush = node.brush;
                        PathOutline pathOutline = (PathOutline) outline;
                        PathHandle outlinePath = pathOutline.path;
                        if (fillArea) {
                            // In fill mode a generic outline is drawn directly through
                            // DrawDispatch kind 4, with no offscreen image.
                            drawResult = scope.record(new DrawDispatch(pathOutline, brush, (byte) 4));
                        } else {
                            TintFilter tint;
                            int config;
                            // A brush makes the image use config 1 and be tinted with the brush
                            // color at full alpha; with no brush, config 0 and no tint.
                            if (brush != null) {
                                long color = ColorValue.withAlpha(1.0F, brush.color);
                                tint = new TintFilter(5, color);
                                config = 1;
                            } else {
                                config = 0;
                                tint = null;
                            }
                            Bounds bounds = outlinePath.bounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            // The node keeps a BorderCache with a reusable path, image, canvas and
                            // draw scope; each is created on first use and kept for later draws.
                            BorderCache cache = node.cache;
                            if (cache == null) {
                                cache = new BorderCache();
                                node.cache = cache;
                            }
                            PathHandle path = cache.path;
                            if (path == null) {
                                path = Paths.create();
                                cache.path = path;
                            }
                            path.reset();
                            float rectLeft = bounds.left;
                            float rectBottom = bounds.bottom;
                            float rectRight = bounds.right;
                            float rectTop = bounds.top;
                            // Checks the outline bounds for NaN before building the rectangle path
                            // and reports through Paths.fail if any edge is NaN.
                            if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight)
                                    || Float.isNaN(rectBottom)) {
                                Paths.fail("Invalid rectangle, make sure no value is NaN");
                            }
                            RectF rect = path.rect;
                            if (rect == null) {
                                rect = new RectF();
                                path.rect = rect;
                            }
                            rect.set(rectLeft, rectTop, rectRight, rectBottom);
                            Path androidPath = path.path;
                            RectF pathRect = path.rect;
                            Objects.requireNonNull(pathRect);
                            androidPath.addRect(pathRect, Path.Direction.CCW);
                            // The cached path is rebuilt on every call: reset, set to the
                            // outline's bounding rectangle, then combined with the outline path.
                            path.combine(path, outlinePath, 0);
                            ImageRef imageRef = new ImageRef();
                            // The image size is the outline bounds rounded up per axis and packed
                            // as ints, width high and height low. Bounds of 0..99.2 by 0..39.6
                            // give 100x40.
                            long imageSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                            BorderCache borderCache = node.cache;
                            Objects.requireNonNull(borderCache);
                            ImageBitmapHandle image = borderCache.image;
                            CanvasHandle canvas = borderCache.canvas;
                            int reusable = 0;
                            ImageConfig currentConfig;
                            if (image != null) {
                                int imageConfig = image.config();
                                currentConfig = new ImageConfig(imageConfig);
                            } else {
                                currentConfig = null;
                            }
                            // An existing image counts as reusable if its config is 0, or if its
                            // config matches the wanted one. With no image, reusable stays 0.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ImageConfig existingConfig;
                                if (image != null) {
                                    int imageConfig = image.config();
                                    existingConfig = new ImageConfig(imageConfig);
                                } else {
                                    existingConfig = null;
                                }
                                if (existingConfig != null && config == existingConfig.value) {
                                    reusable = 1;
                                }
                            } else {
                                reusable = 1;
                            }
                            ImageBitmapHandle targetImage;
                            CanvasHandle targetCanvas;
                            reuse: {
                                // Keeps the cached image and canvas only if both exist, the
                                // current draw size fits inside the bitmap in both axes, and the
                                // config check allowed reuse. Otherwise it allocates a new image
                                // of imageSize with a canvas over it and stores both in the cache.
                                if (image != null && canvas != null) {
                                    float sizeX = Float.intBitsToFloat((int) (scope.params.size() >> 32));
                                    Bitmap bitmap = image.bitmap;
                                    if (!(sizeX > bitmap.getWidth())) {
                                        long currentSize = scope.params.size();
                                        if (!(Float.intBitsToFloat((int) (currentSize & 0xffffffffL)) > bitmap.getHeight())
                                                && reusable != 0) {
                                            targetImage = image;
                                            targetCanvas = canvas;
                                            break reuse;
                                        }
                                    }
                                }
                                targetImage = ImageBitmaps.create((int) (imageSize >> 32),
                                        (int) (imageSize & 0xffffffffL), config);
                                borderCache.image = targetImage;
                                Canvas defaultCanvas = Canvases.DEFAULT_CANVAS;
                                targetCanvas = new CanvasHandle();
                                targetCanvas.canvas = new Canvas(targetImage.bitmap);
                                borderCache.canvas = targetCanvas;
                            }
                            OffscreenDrawScope drawScope = borderCache.drawScope;
                            if (drawScope == null) {
                                drawScope = new OffscreenDrawScope();
                                borderCache.drawScope = drawScope;
                            }
                            SlotHolder drawContext = drawScope.context;
                            DrawParams params = drawScope.params;
                            long drawSize = IntSizes.toSize(imageSize);
                            Object layoutDirection = scope.params.getLayoutDirection();
                            // The offscreen draw scope's density, direction, canvas and size are
                            // saved here and restored after drawing, so reusing the cached scope
                            // leaves no leftover state for the next call.
                            DensityProvider previousDensity = params.density;
                            Object previousDirection = params.layoutDirection;
                            CanvasTarget previousCanvas = params.canvas;
                            long previousSize = params.size;
                            params.density = scope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = targetCanvas;
                            params.size = drawSize;
                            targetCanvas.save();
                            CanvasScope drawTarget = drawScope;
                            // Clears the offscreen image by drawing a black rectangle over the
                            // whole draw size before the border is painted.
                            CanvasScope.drawRect(drawTarget, ColorValue.BLACK, drawSize, 58);
                            // Translates by minus the bounds' left and top so the outline, which
                            // may start away from the origin, lands at the image's top-left. A
                            // finally block undoes the translation even if drawing throws.
                            float translateX = -left;
                            float translateY = -top;
                            ((TransformHandle) drawContext.first).translate(translateX, translateY);
                            try {
                                PathHandle genericPath = pathOutline.path;
                                // Strokes the outline at twice the stroke width; the second draw
                                // below then paints the combined path over it.
                                StrokeSpec strokeSpec = new StrokeSpec(doubleStroke, 0.0F, 0, 0, 30);
                                CanvasScope.drawPath(drawTarget, genericPath, brush, 0.0F, strokeSpec, 52);
                                // Scales by (size+1)/size about the center, for example 101/100
                                // for a 100px width. This slightly enlarges the combined path
                                // before drawing it.
                                float scaleX = (Float.intBitsToFloat((int) (drawTarget.size() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawTarget.size() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawTarget.size() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawTarget.size() & 0xffffffffL));
                                long center = drawTarget.center();
                                long savedSize = drawContext.currentSize();
                                // The canvas save and restore wrap only the scaled draw. The
                                // context's size is put back afterwards, so the translate in the
                                // outer finally runs on the unscaled state.
                                drawContext.canvas().save();
                                try {
                                    ((TransformHandle) drawContext.first).scale(scaleX, scaleY, center);
                                    CanvasScope.drawPath(drawTarget, path, brush, 0.0F, null, 28);
                                } finally {
                                    drawContext.canvas().restore();
                                    drawContext.setCurrentSize(savedSize);
                                }
                            } finally {
                                ((TransformHandle) drawContext.first).translate(-translateX, -translateY);
                            }
                            targetCanvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // Calls prepareToDraw on the finished bitmap. The recorded
                            // ImageBorderDraw then places the image at the outline bounds, tinted
                            // when a brush was given.
                            targetImage.bitmap.prepareToDraw();
                            imageRef.value = targetImage;
                            drawResult = scope.record(new ImageBorderDraw(bounds, imageRef, imageSize, tint));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        BorderBrush brush = node.brush;
                        RoundRectBounds roundRect = ((RoundedOutline) outline).roundRect;
                        // A simple rounded rectangle is drawn directly from its top-left corner
                        // radius with the precomputed offset, inset size and stroke, with no path.
                        if (RoundRects.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeSpec strokeSpec = new StrokeSpec(stroke, 0.0F, 0, 0, 30);
                            drawResult = scope.record(new RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke,
                                    stroke, topLeft, strokeSize, strokeSpec));
                        } else {
                            BorderCache cache = node.cache;
                            if (cache == null) {
                                cache = new BorderCache();
                                node.cache = cache;
                            }
                            PathHandle path = cache.path;
                            if (path == null) {
                                path = Paths.create();
                                cache.path = path;
                            }
                            path.reset();
                            PathHandle.addRoundRect(path, roundRect);
                            if (!fillArea) {
                                // cut out the inner rounded rect so only the border ring stays
                                PathHandle insetPath = Paths.create();
                                // The inner rectangle runs from (stroke, stroke) to (width -
                                // stroke, height - stroke). With 0..100 by 0..40 and a 3px stroke,
                                // that is (3,3) to (97,37). Each corner radius is shrunk by the
                                // stroke through CornerMath.
                                float insetRight = roundRect.right - roundRect.left - stroke;
                                float insetBottom = roundRect.bottom - roundRect.top - stroke;
                                long topLeftRadius = CornerMath.shrink(stroke, roundRect.topLeftRadius);
                                long topRightRadius = CornerMath.shrink(stroke, roundRect.topRightRadius);
                                long bottomLeftRadius = CornerMath.shrink(stroke, roundRect.bottomLeftRadius);
                                long bottomRightRadius = CornerMath.shrink(stroke, roundRect.bottomRightRadius);
                                PathHandle.addRoundRect(insetPath, new RoundRectBounds(stroke, stroke, insetRight,
                                        insetBottom, topLeftRadius, topRightRadius, bottomRightRadius,
                                        bottomLeftRadius));
                                path.combine(path, insetPath, 0);
                            }
                            // Both the filled and the ring path are recorded through DrawDispatch
                            // kind 3, unlike the generic outline's kind 4.
                            drawResult = scope.record(new DrawDispatch(path, brush, (byte) 3));
                        }
                    } else {
                        if (outline instanceof RectOutline) {
                            BorderBrush brush = node.brush;
                            // Fill mode covers the whole area from the origin. Stroke mode uses
                            // the half-stroke offset and the reduced size, so a 3px stroke on
                            // 100x40 draws at (1.5,1.5) with size 97x37.
                            long rectTopLeft = fillArea ? 0L : topLeft;
                            long rectSize = fillArea ? scope.params.size() : strokeSize;
                            DrawStyle style = fillArea ? DrawStyles.FILL : new StrokeSpec(stroke, 0.0F, 0, 0, 30);
                            drawResult = scope.record(new RectBorderDraw(brush, rectTopLeft, rectSize, style));
                        } else {
                            // Outlines are handled as path, rounded or rectangle, and anything
                            // else reaches Errors.unreachable.
                            Errors.unreachable();
                            drawResult = null;
                        }
                    }
                } else {
                    // skip negative widths or an empty area
                    drawResult = scope.record(new SimpleDispatch((byte) 13));
                }
                return drawResult;
            }
            case 13: {
                ModifierNodeBase node = (CallbackNode) this.captured;
                PositionedLayout layout = (PositionedLayout) arg;
                // Runs the node's callback only while the node is attached; the positioned layout
                // passed in is not read.
                if (node.attached) {
                    node.callback.invoke();
                }
                return unit;
            }
            case 14: {
                CancellationSignal signal = (CancellationSignal) this.captured;
                // A non-null throwable cancels the signal, while a null one leaves it untouched.
                if ((Throwable) arg != null) {
                    signal.cancel();
                }
                return unit;
            }
            case 15: {
                LazyDispatchOwner owner = (LazyDispatchOwner) this.captured;
                StateMap stateMap = (StateMap) arg;
                // The owner's ValueDispatch is built once with kind 7 from the owner's source and
                // cached on the owner, so later calls return the same instance.
                ValueDispatch dispatch = owner.dispatch;
                if (dispatch == null) {
                    dispatch = new ValueDispatch(owner.source, (byte) 7);
                    owner.dispatch = dispatch;
                }
                return dispatch;
            }
            case 16: {
                ConnectionTask task = (ConnectionTask) this.captured;
                kotlin.Lazy resource = task.resource;
                Throwable cause = (Throwable) arg;
                // A failure completes the task's deferred with that cause; a null cause leaves the
                // deferred as it is.
                if (cause != null) {
                    task.deferred.complete(kotlin.ResultKt.createFailure(cause));
                }
                // Closes the resource only if the lazy was already initialized, so a cleanup never
                // creates the resource just to close it.
                if (resource.isInitialized()) {
                    ((ClosableResource) resource.getValue()).close();
                }
                return unit;
            }
            case 17: {
                MutableValue backgroundColor = (MutableValue) this.captured;
                CanvasScope drawScope = (CanvasScope) arg;
                long color = ((ColorValue) backgroundColor.getValue()).value;
                // An unspecified color draws nothing. Any other color fills the scope with a
                // rectangle in that color.
                if (!ValueEquality.equal(color, ColorValue.UNSPECIFIED)) {
                    CanvasScope.drawRect(drawScope, color, 0L, 126);
                }
                return unit;
            }
            case 18: {
                DiskLruCache cache = (DiskLruCache) this.captured;
                IOException exception = (IOException) arg;
                DiskLruCache.Companion companion = DiskLruCache.Companion;
                TimeZone timeZone = _UtilJvmKt.UTC;
                // OkHttp's journal writer hit an error: the cache's hasJournalErrors flag (private
                // to DiskLruCache, which this lambda of its own set directly) is set. OkHttp has no public
                // member that sets it; its rebuild, which clears it, would close the journal writer whose
                // failing write is still running here.
                try {
                    // Any reflective failure, such as the field not being found or not being
                    // settable, is rethrown as IllegalStateException wrapping the cause.
                    java.lang.reflect.Field journalErrors = DiskLruCache.class.getDeclaredField("hasJournalErrors");
                    journalErrors.setAccessible(true);
                    journalErrors.setBoolean(cache, true);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return unit;
            }
            case 19: {
                ValueDispatch dispatch = (ValueDispatch) this.captured;
                TraversableNode node = (TraversableNode) arg;
                TraversalAction action;
                // A detached owner makes the walk skip this node's subtree but continue with its
                // siblings.
                if (!node.owner.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    // A pending node is visited with a fresh visitor of the same kind and
                    // dispatch. Its children are walked only if that visit returns
                    // ContinueTraversal, so detached pending nodes are skipped too.
                    TraversableNode pending = node.pending;
                    TraversalAction next = TraversalAction.ContinueTraversal;
                    if (pending != null) {
                        DispatchLambda visitor = new DispatchLambda(dispatch, (byte) 19);
                        if (visitor.invoke(pending) == next) {
                            TreeWalker.visitChildren(pending, visitor);
                        }
                    }
                    // Clearing pending and its data after the visit means each pending node is
                    // visited at most once through this path.
                    node.pending = null;
                    node.pendingData = null;
                    action = next;
                }
                return action;
            }
            case 20: {
                SlotHolder holder = (SlotHolder) this.captured;
                EntryDescriptor descriptor = null;
                Object match = null;
                // The lookup is keyed by the argument's runtime class, then by the argument
                // itself. A Descriptor builds the result from its own factories; any other entry,
                // or none, falls back to holder.first.
                Object found = ((LinkedHashMap) holder.second).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(arg.getClass()));
                if (!(found instanceof EntryDescriptor)) {
                    found = ((LinkedHashMap) holder.third).get(arg);
                }
                if (found instanceof EntryDescriptor) {
                    descriptor = (EntryDescriptor) found;
                    match = descriptor;
                }
                // When a descriptor is found, its factories derive the entry's key and arguments
                // from the argument, and its metadata is copied. Otherwise the fallback function
                // in holder.first must produce a NavEntry itself.
                return match != null
                        ? new NavEntry(arg, descriptor.keyFactory.invoke(arg),
                                (Map) descriptor.argumentsFactory.invoke(arg), descriptor.metadata)
                        : (NavEntry) ((UnaryFunction) holder.first).invoke(arg);
            }
            case 21: {
                TypefaceResolver resolver = (TypefaceResolver) this.captured;
                TypefaceQuery query = (TypefaceQuery) arg;
                androidx.compose.ui.text.font.FontWeight weight = query.weight;
                int style = query.style;
                int synthesis = query.synthesis;
                Object cacheKey = query.cacheKey;
                // resolve again without a font family
                return resolver.resolve(new TypefaceQuery(null, weight, style, synthesis, cacheKey)).getValue();
            }
            case 22: {
                AppleLoginFragment provider = (AppleLoginFragment) this.captured;
                AuthResult signInResult = (AuthResult) arg;
                Timber.Forest logger = Timber.Forest;
                FirebaseUser identity = signInResult.getUser();
                // Logs the Firebase user and whether it is new, writing null when Firebase
                // returned no additional user info.
                logger.d("activitySignIn:onSuccess:" + identity);
                AdditionalUserInfo profile = signInResult.getAdditionalUserInfo();
                logger.d("isNewUser: %s", profile != null ? Boolean.valueOf(profile.isNewUser()) : null);
                LoginType credential = LoginType.APPLE;
                // A new user outside sign-up mode ends the flow with an ERROR state of type
                // USER_UNKNOWN, carrying the user's email when there is one. The activity's kind-2
                // handler then offers its unknown-user dialog.
                if (profile != null && profile.isNewUser() && !provider.getLoginViewModel().getSignUpMode()) {
                    provider.getLoginViewModel().finish(new LoginViewState(LoginViewState.Status.ERROR, credential,
                            identity != null ? identity.getEmail() : null,
                            new GalteviaLoginException(GalteviaLoginException.ErrorType.USER_UNKNOWN, null,
                                    credential, null)));
                } else if (profile != null && !profile.isNewUser() && provider.getLoginViewModel().getSignUpMode()) {
                    // An existing user in sign-up mode is handed to TaskDispatcher kind 15, posted
                    // to the main looper to run later on the main thread rather than inside this
                    // callback.
                    new Handler(Looper.getMainLooper()).post(new TaskDispatcher(provider, signInResult, (byte) 15)::invoke);
                } else {
                    // Any other case, including missing additional user info, completes the login
                    // with the Firebase uid and email as an APPLE login.
                    LoginViewModel viewModel = provider.getLoginViewModel();
                    // Without an identity the flow only ends, and no sign-in is started.
                    if (identity != null) {
                        viewModel.completeLogin(identity.getUid(), identity.getEmail(), credential);
                    } else {
                        viewModel.setBusy(false);
                    }
                }
                return unit;
            }
            case 23: {
                LoginEmailFragment fragment = (LoginEmailFragment) this.captured;
                LoginViewState loadResult = (LoginViewState) arg;
                // Only ERROR states are checked, and only a login exception of type
                // PASSWORD_TOO_SHORT sets the weak-password message on the password input layout.
                if (loadResult.getStatus() == LoginViewState.Status.ERROR) {
                    GalteviaException error = loadResult.getError();
                    GalteviaLoginException loginException;
                    if (error instanceof GalteviaLoginException) {
                        loginException = (GalteviaLoginException) error;
                    } else {
                        loginException = null;
                    }
                    if ((loginException != null ? loginException.getErrorType() : null)
                            == GalteviaLoginException.ErrorType.PASSWORD_TOO_SHORT) {
                        // The view binding must still exist when the state arrives, or
                        // requireNonNull throws.
                        SearchFilterSheet binding = fragment.binding;
                        Objects.requireNonNull(binding);
                        ((TextInputLayout) binding.sixth).setError(
                                fragment.requireContext().getString(R.string.error_weak_password));
                    }
                }
                return unit;
            }
            case 24: {
                ObservableOwner owner = (ObservableOwner) this.captured;
                StateObserver observer = (StateObserver) arg;
                // Each observer gets its own ObserverDispatch of kind 1 over the shared owner.
                return new ObserverDispatch(owner, observer, (byte) 1);
            }
            case 25: {
                PasswordLoginFragment fragment = (PasswordLoginFragment) this.captured;
                LoginViewState loadResult = (LoginViewState) arg;
                // Same rule as kind 23. Here the weak-password error is set on the password edit
                // text found in the fragment's view, which must not be null.
                if (loadResult.getStatus() == LoginViewState.Status.ERROR) {
                    GalteviaException error = loadResult.getError();
                    GalteviaLoginException loginException;
                    if (error instanceof GalteviaLoginException) {
                        loginException = (GalteviaLoginException) error;
                    } else {
                        loginException = null;
                    }
                    if ((loginException != null ? loginException.getErrorType() : null)
                            == GalteviaLoginException.ErrorType.PASSWORD_TOO_SHORT) {
                        android.view.View binding = fragment.getView();
                        Objects.requireNonNull(binding);
                        ((TextInputEditText) binding.findViewById(R.id.edittext_login_password)).setError(
                                fragment.requireContext().getString(R.string.error_weak_password));
                    }
                }
                return unit;
            }
            case 26: {
                FragmentSpot spotFragment = (FragmentSpot) this.captured;
                // The Long argument is not read; the request depends only on the fragment's spot
                // id or name.
                Long id = (Long) arg;
                Observable request;
                // The spot id takes priority over the name (the keyword). When the id is null the name must be
                // set, or this throws NullPointerException.
                if (spotFragment.spotId != null) {
                    SpotService cacheRepository = SpotScreenServicesKt.getSpotService(spotFragment);
                    String spotId = spotFragment.spotId;
                    Objects.requireNonNull(spotId);
                    request = cacheRepository.loadSpot(spotId);
                } else {
                    SpotService cacheRepository = SpotScreenServicesKt.getSpotService(spotFragment);
                    String spotName = spotFragment.getKeyword();
                    Objects.requireNonNull(spotName);
                    request = cacheRepository.loadSpotByName(spotName);
                }
                return request;
            }
            case 27: {
                SpotReportFragment spotReportFragment = (SpotReportFragment) this.captured;
                long timestamp = (Long) arg;
                // Both the report source and the spot must be set before this runs, or
                // throwUninitialized throws.
                SpotReportSource reportService = spotReportFragment.pastReportService;
                if (reportService == null) {
                    ArgumentChecks.throwUninitialized("pastReportService");
                    throw null;
                }
                Spot spot = spotReportFragment.spot;
                if (spot == null) {
                    ArgumentChecks.throwUninitialized("spot");
                    throw null;
                }
                // Loads the spot's reports for the given timestamp, passes on at most the first
                // 100 items and delivers them on Android's main thread.
                return reportService.getReports(spot.getSpotId(), timestamp).toObservable().take(100L)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            }
            case 28: {
                kotlinx.coroutines.CompletableDeferred callback = (kotlinx.coroutines.CompletableDeferred) this.captured;
                // complete only once (a completed deferred ignores further completions)
                callback.complete(unit);
                return unit;
            }
            default: {
                LayerDrawer layerDrawer = (LayerDrawer) this.captured;
                CanvasScope drawScope = (CanvasScope) arg;
                // Draws nothing when the drawer has no onDraw. Otherwise onDraw receives the
                // scope's canvas and the graphics layer held as the draw context's second slot.
                CanvasTarget canvas = drawScope.drawContext().canvas();
                Function2 onDraw = layerDrawer.onDraw;
                if (onDraw != null) {
                    onDraw.invoke(canvas, (GraphicsLayerHandle) drawScope.drawContext().second);
                }
                return unit;
            }
        }
    }

    /**
     * The built login state's status as the ordinal kind 2 switches on: 0 loading, 2 signed in
     * (a sent verification mail is a sign-up that signed in), 3 error, 4 done without a login (a
     * sent reset mail).
     */
    private static int loginStatusOrdinal(LoginViewState.Status status) {
        // LOADING maps to 0, SUCCESS and VERIFICATION_SENT share 2, ERROR maps to 3, and every
        // other status falls to 4, which only ends loading in kind 2.
        switch (status) {
            case LOADING:
                return 0;
            case SUCCESS:
            case VERIFICATION_SENT:
                return 2;
            case ERROR:
                return 3;
            default:
                return 4;
        }
    }
}
