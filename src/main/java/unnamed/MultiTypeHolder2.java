/*
 * Packs many small, unrelated helpers into one class: a one-byte type tag plus two untyped slots,
 * primary and secondary, that each constructor fills for one job. Each method casts the slots to
 * the types its job needs, so a method works only on an instance built by the matching
 * constructor, and a mismatch fails with a ClassCastException. The jobs include semantic-version
 * range parsing, operator-group dispatch for an expression evaluator, WorkManager start/stop
 * scheduling and a locked token cache, a Play services current-location request, auth callbacks
 * that log remote failures, and seeking in an MPEG program stream by its clock references. They
 * also include RxJava Single observers, Compose on-positioned dispatch, view range checks,
 * remote-config rollout state, autofill access, cached text bitmaps and map-search result
 * handling. Several methods keep state in the slots between calls, such as cached managers,
 * reusable arrays and lock objects.
 */
package unnamed;

import app.map.controller.MapFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillManager;
import android.widget.TextView;

import androidx.compose.ui.node.LayoutNode;
import androidx.collection.SimpleArrayMap;
import androidx.preference.Preference;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.StartWorkRunnable;
import androidx.work.impl.utils.StopWorkRunnable;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.preference.PreferenceGroup;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.studioeleven.galtevia.R;
import com.galtevia.api.data.AutoCompleteSearchResult;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ForecastPage;
import com.galtevia.data.MapMarker;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.map.data.MapMovingState;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.search.SearchFilter;
import com.galtevia.forecast.map.FragmentNorteVio;
import com.galtevia.spot.map.data.PickerState;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import javax.crypto.BadPaddingException;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.forecast.map.data.PickerType;

public final class MultiTypeHolder2 implements
        o90,
        gb3,
        Consumer,
        SingleObserver,
        jw9,
        up5,
        an5,
        wj5,
        wq,
        kk3,
        vq,
        fv6 {
    /**
     * Set once by every constructor; the byte constructor switches on it to choose the slot setup,
     * and onSubscribe, onError and onSuccess switch on it to choose the observer behaviour.
     */
    public final byte type;

    /**
     * Mutable after construction: setValueAndNotify, getAutofillManager and dispatchDirtyNodes
     * write to secondary, so a slot's content can change between calls.
     */
    public Object primary;
    public Object secondary;

    /**
     * Only 1, 13, 23 and 25 get dedicated setups; any other value takes the default branch, which
     * puts a gp2 over a 16-slot LayoutNode array into primary for dispatchDirtyNodes and leaves
     * secondary null until that method stores its reusable array.
     */
    public MultiTypeHolder2(byte type) {
        this.type = type;
        switch (type) {
            case 1:
                // Capture groups, which b(MatchResult) reads by index: 1 is the comparison
                // operator, 2 to 4 are major, minor and patch (each a number without leading zeros
                // or an x, X or * wildcard), 5 is the dot-separated pre-release after '-', and 6
                // is the build metadata after '+'. Minor and patch sit in nested optional groups,
                // so a match of "~>1.2" leaves group 4 unset. m() returns this Regex.
                primary = new Regex("(||=|!=|<|<=|=<|>|>=|=>|\\^|~>|~)\\s*v?(?:(0|[1-9]\\d*|x|X|\\*)(?:\\.(0|[1-9]\\d*|x|X|\\*)(?:\\.(0|[1-9]\\d*|x|X|\\*)(?:(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*)))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?)?)?)");
                // b(MatchResult) scans these handlers in array order and uses the first whose g()
                // list contains the operator, so when two handlers claim the same operator, the
                // earlier one wins.
                secondary = new n90[]{new m23(), new ii2((byte) 7), new u48((byte) 8)};
                return;
            case 13:
                // primary would hold a shrunk lambda of unknown kind; nothing reads it: it stays null.
                secondary = new jd2(16);
                return;
            case 23: {
                // 512 is only the starting capacity, and the stream grows past it. The
                // DataOutputStream in secondary writes into the very buffer held in primary, so
                // anything written through secondary is read back through primary.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                primary = byteArrayOutputStream;
                secondary = new DataOutputStream(byteArrayOutputStream);
                return;
            }
            case 25: {
                // Operator groups keyed by opcode; unknown opcodes fall back to the default group.
                primary = new HashMap<>();
                secondary = new t16((byte) 6);
                t16 bitwise = new t16((byte) 0);
                ArrayList bitwiseOps = bitwise.a;
                bitwiseOps.add(lf6.BITWISE_AND);
                bitwiseOps.add(lf6.BITWISE_LEFT_SHIFT);
                bitwiseOps.add(lf6.BITWISE_NOT);
                bitwiseOps.add(lf6.BITWISE_OR);
                bitwiseOps.add(lf6.BITWISE_RIGHT_SHIFT);
                bitwiseOps.add(lf6.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseOps.add(lf6.BITWISE_XOR);
                // Every code in the group's list is put into the map under this group; a HashMap
                // put replaces an earlier entry, so if a code appeared in two groups, the group
                // registered later would handle it.
                registerOperators(bitwise);
                t16 comparison = new t16((byte) 1);
                ArrayList comparisonOps = comparison.a;
                comparisonOps.add(lf6.EQUALS);
                comparisonOps.add(lf6.GREATER_THAN);
                comparisonOps.add(lf6.GREATER_THAN_EQUALS);
                comparisonOps.add(lf6.IDENTITY_EQUALS);
                comparisonOps.add(lf6.IDENTITY_NOT_EQUALS);
                comparisonOps.add(lf6.LESS_THAN);
                comparisonOps.add(lf6.LESS_THAN_EQUALS);
                comparisonOps.add(lf6.NOT_EQUALS);
                registerOperators(comparison);
                t16 controlFlow = new t16((byte) 2);
                ArrayList controlFlowOps = controlFlow.a;
                controlFlowOps.add(lf6.APPLY);
                controlFlowOps.add(lf6.BLOCK);
                controlFlowOps.add(lf6.BREAK);
                controlFlowOps.add(lf6.CASE);
                controlFlowOps.add(lf6.DEFAULT);
                controlFlowOps.add(lf6.CONTINUE);
                controlFlowOps.add(lf6.DEFINE_FUNCTION);
                controlFlowOps.add(lf6.FN);
                controlFlowOps.add(lf6.IF);
                controlFlowOps.add(lf6.QUOTE);
                controlFlowOps.add(lf6.RETURN);
                controlFlowOps.add(lf6.SWITCH);
                controlFlowOps.add(lf6.TERNARY);
                registerOperators(controlFlow);
                t16 logical = new t16((byte) 3);
                ArrayList logicalOps = logical.a;
                logicalOps.add(lf6.AND);
                logicalOps.add(lf6.NOT);
                logicalOps.add(lf6.OR);
                registerOperators(logical);
                t16 loops = new t16((byte) 4);
                ArrayList loopOps = loops.a;
                loopOps.add(lf6.FOR_IN);
                loopOps.add(lf6.FOR_IN_CONST);
                loopOps.add(lf6.FOR_IN_LET);
                loopOps.add(lf6.FOR_LET);
                loopOps.add(lf6.FOR_OF);
                loopOps.add(lf6.FOR_OF_CONST);
                loopOps.add(lf6.FOR_OF_LET);
                loopOps.add(lf6.WHILE);
                registerOperators(loops);
                t16 math = new t16((byte) 5);
                ArrayList mathOps = math.a;
                mathOps.add(lf6.ADD);
                mathOps.add(lf6.DIVIDE);
                mathOps.add(lf6.MODULUS);
                mathOps.add(lf6.MULTIPLY);
                mathOps.add(lf6.NEGATE);
                mathOps.add(lf6.POST_DECREMENT);
                mathOps.add(lf6.POST_INCREMENT);
                mathOps.add(lf6.PRE_DECREMENT);
                mathOps.add(lf6.PRE_INCREMENT);
                mathOps.add(lf6.SUBTRACT);
                registerOperators(math);
                t16 values = new t16((byte) 7);
                ArrayList valueOps = values.a;
                valueOps.add(lf6.ASSIGN);
                valueOps.add(lf6.CONST);
                valueOps.add(lf6.CREATE_ARRAY);
                valueOps.add(lf6.CREATE_OBJECT);
                valueOps.add(lf6.EXPRESSION_LIST);
                valueOps.add(lf6.GET);
                valueOps.add(lf6.GET_INDEX);
                valueOps.add(lf6.GET_PROPERTY);
                valueOps.add(lf6.NULL);
                valueOps.add(lf6.SET_PROPERTY);
                valueOps.add(lf6.TYPEOF);
                valueOps.add(lf6.UNDEFINED);
                valueOps.add(lf6.VAR);
                registerOperators(values);
                return;
            }
            default:
                // dispatchDirtyNodes reads this gp2's backing array a and its count c, and sorts
                // the first c slots in place.
                primary = new gp2(new LayoutNode[16]);
                return;
        }
    }

    /**
     * Leaves both slots null; the boolean only selects this overload.
     */
    public MultiTypeHolder2(byte type, boolean flag) {
        this.type = type;
    }

    /**
     * secondaryValue goes to secondary and primaryValue to primary, the reverse of the argument order.
     */
    public MultiTypeHolder2(Object secondaryValue, Object primaryValue, byte type) {
        this.type = type;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }

    /**
     * The first argument is ignored; unlike the three-argument form, this one stores the values in
     * primary and secondary in argument order.
     */
    public MultiTypeHolder2(Object unused, Object primaryValue, Object secondaryValue, byte type) {
        this.type = type;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    /**
     * Type 21. The AtomicBoolean starts false and is set to true once looking up the extension
     * constructor throws ClassNotFoundException, after which createExtractor no longer tries and
     * returns null.
     */
    public MultiTypeHolder2(tk5 extensionLoader) {
        this.type = 21;
        this.primary = extensionLoader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Type 22. Every forwarding callback in the class (d, e, f, g, h, i, j, zzd, zzl, zzn) calls
     * the same method on callbacks, and a RemoteException from it goes to logger.j with a message
     * naming the call instead of propagating.
     */
    public MultiTypeHolder2(an5 callbacks, e26 logger) {
        this.type = 22;
        ug2.n(callbacks);
        this.primary = callbacks;
        ug2.n(logger);
        this.secondary = logger;
    }

    /**
     * Type 24. The lq7 in secondary is the scratch buffer that l() resizes and fills with up to
     * 20000 bytes of input per call; the adjuster converts the raw clock values read from it.
     */
    public MultiTypeHolder2(TimestampAdjuster timestampAdjuster) {
        this.type = 24;
        this.primary = timestampAdjuster;
        secondary = new lq7();
    }

    /**
     * Type 11. The LinkedHashMap keeps one Bitmap per distinct string that getTextBitmap renders;
     * nothing in this class removes entries, so it holds every text rendered so far.
     */
    public MultiTypeHolder2(TextPaint textPaint) {
        this.type = 11;
        this.primary = textPaint;
        this.secondary = new LinkedHashMap<>();
    }

    /**
     * The trailing boolean only separates this overload from the one that takes (secondary,
     * primary, type) in reversed order.
     */
    public MultiTypeHolder2(byte type, Object primaryValue, Object secondaryValue, boolean unused) {
        this.type = type;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    public MultiTypeHolder2(ExecutorService executor) {
        this.type = 5;
        this.secondary = new ik(0);
        this.primary = executor;
    }

    /**
     * Type 2. secondary starts null and getAutofillManager fills it with the AutofillManager on
     * its first successful lookup.
     */
    public MultiTypeHolder2(Context context) {
        this.type = 2;
        this.primary = context;
    }

    /**
     * Type 16. The getClass calls throw NullPointerException for a null argument before either
     * slot is written; postResult and postRequest read the two slots back.
     */
    public MultiTypeHolder2(Processor processor, TaskExecutor taskExecutor) {
        this.type = 16;
        processor.getClass();
        taskExecutor.getClass();
        this.primary = processor;
        this.secondary = taskExecutor;
    }

    /**
     * Type 12. The fresh Object in secondary serves only as the lock for lookupCache, peekCache
     * and containsCacheKey, so those calls on one instance never run at the same time.
     */
    public MultiTypeHolder2(va1 tokens) {
        this.type = 12;
        this.primary = tokens;
        this.secondary = new Object();
    }

    /**
     * Type 14. findViewInRange and isViewInBounds overwrite every field of this one ns4 on each
     * check, so calls on the same instance must not overlap.
     */
    public MultiTypeHolder2(os4 callback) {
        this.type = 14;
        this.primary = callback;
        ns4 boundFlags = new ns4();
        boundFlags.a = 0;
        this.secondary = boundFlags;
    }

    /**
     * Compose's OnPositionedDispatcher.dispatchHierarchy: the node's on-positioned callbacks run, its
     * flag is cleared, then each child's subtree follows.
     */
    public static void updateLayoutTree(LayoutNode rootNode) {
        // The callbacks run before the flag is cleared, and recursion goes depth-first, so stack
        // depth grows with the depth of the layout tree.
        rootNode.dispatchOnPositionedCallbacks$ui_release();
        rootNode.setNeedsOnPositionedDispatch$ui_release(false);
        androidx.compose.runtime.collection.MutableVector children = rootNode.get_children$ui_release();
        // The content array can be longer than the vector, so the loop is bounded by getSize();
        // slots past it are not valid children.
        Object[] items = children.getContent();
        int count = children.getSize();
        for (int i = 0; i < count; ++i) {
            updateLayoutTree((LayoutNode) items[i]);
        }
    }

    /**
     * The getClass call rejects a null key with NullPointerException before the lock is taken; the
     * result comes from va1.c under the same lock the other cache methods use.
     */
    public StartStopToken lookupCache(WorkGenerationalId cacheKey) {
        cacheKey.getClass();
        synchronized (secondary) {
            return ((va1) primary).c(cacheKey);
        }
    }

    /**
     * Stores value and invokes primary only when kotlin.jvm.internal.Intrinsics.areEqual(secondary, value) is false. The property
     * argument is only null-checked.
     */
    public void setValueAndNotify(KProperty property, Object value) {
        // The new value is stored before primary runs, so the callback sees it. Because areEqual
        // treats two nulls as equal, setting null while secondary already holds null stores
        // nothing and does not notify.
        property.getClass();
        if (!kotlin.jvm.internal.Intrinsics.areEqual(secondary, value)) {
            secondary = value;
            ((Function0) primary).invoke();
        }
    }

    /**
     * Returns as soon as the runnable is queued; the Processor starts the work later on the task
     * executor's thread, with executionContext passed along unchanged.
     */
    public void postResult(StartStopToken task, WorkerParameters.RuntimeExtras executionContext) {
        task.getClass();
        TaskExecutor scheduler = (TaskExecutor) secondary;
        StartWorkRunnable startWork = new StartWorkRunnable((Processor) primary, task, executionContext);
        scheduler.getClass();
        scheduler.executeOnTaskThread(startWork);
    }

    /**
     * Like postResult, this only queues; the StopWorkRunnable gets the Processor, the token, false
     * and the caller's reason, and runs on the task thread.
     */
    public void postRequest(StartStopToken task, int reason) {
        task.getClass();
        TaskExecutor scheduler = (TaskExecutor) secondary;
        StopWorkRunnable stopRunnable = new StopWorkRunnable((Processor) primary, task, false, reason);
        scheduler.getClass();
        scheduler.executeOnTaskThread(stopRunnable);
    }

    /**
     * Reads va1.e under the shared lock; unlike lookupCache, cacheKey is passed on without a
     * getClass check first.
     */
    public StartStopToken peekCache(WorkGenerationalId cacheKey) {
        synchronized (secondary) {
            return ((va1) primary).e(cacheKey);
        }
    }

    public fl5 createExtractor(Object... args) {
        // The AtomicBoolean doubles as the lock, so checking the failure flag and calling zza
        // happen as one step, and threads that arrive after a recorded failure skip the lookup.
        AtomicBoolean failed = (AtomicBoolean) this.secondary;
        Constructor constructor = null;
        synchronized (failed) {
            if (!failed.get()) {
                try {
                    // A ClassNotFoundException is recorded in the flag and swallowed, and the
                    // method then returns null; any other exception becomes the RuntimeException
                    // below and leaves this method.
                    constructor = ((tk5) this.primary).zza();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }

        // Null comes back when a failure was recorded earlier, when it was recorded just now, or
        // when zza returned no constructor.
        if (constructor == null) {
            return null;
        }
        try {
            // Each call builds a new instance with the caller's arguments; a failure here is
            // logged through th3.l and yields null rather than an exception.
            return (fl5) constructor.newInstance(args);
        } catch (Exception e) {
            th3.l("Unexpected error creating extractor", e);
            return null;
        }
    }

    /**
     * The key is the decimal text of operator.a, so a code of 12 is stored under "12";
     * resolveExpression must look up names in this same string form.
     */
    public void registerOperators(t16 group) {
        for (lf6 operator : (ArrayList<lf6>) group.a) {
            String key = Integer.valueOf(operator.a).toString();
            ((HashMap) primary).put(key, group);
        }
    }

    /**
     * tf8.k gets the scope before any branch. A value that is not an hx5 comes back unchanged; for
     * an hx5, its name picks the registered group, or the fallback group in secondary when absent,
     * and that group evaluates the call with the name, scope and argument list.
     */
    public aw5 resolveExpression(cm6 scope, aw5 value) {
        tf8.k(scope);
        if (value instanceof hx5) {
            hx5 call = (hx5) value;
            ArrayList args = call.b;
            String name = call.a;

            HashMap map = (HashMap) primary;
            t16 group = map.containsKey(name) ? (t16) map.get(name) : (t16) secondary;
            return group.a(name, scope, args);
        } else {
            return value;
        }
    }

    @Override
    public void I(int cause) {
        // The capacity is the digit count of cause plus 23, the length of "onConnectionSuspended:
        // "; cause 3 gives 24 and cause -1 gives 25, exactly the final message length.
        int capacity = String.valueOf(cause).length() + 23;
        String message = new StringBuilder(capacity).append("onConnectionSuspended: ").append(cause).toString();
        RuntimeException e = new RuntimeException(message);
        ((ev6) primary).b(e);
    }

    /**
     * Once connected, the pc6 held in the kl1 in secondary supplies the service, which goes to
     * ev6.a; a DeadObjectException goes to ev6.b instead, so ev6 hears about either outcome.
     */
    @Override
    public void J(Bundle connectionHint) {
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            ((ev6) this.primary).a((pk6) ((pc6) ((kl1) this.secondary).b).getService());
        } catch (DeadObjectException e) {
            ((ev6) this.primary).b(e);
        }
    }

    @Override
    public byte[] a(byte[] data, int keyLength) throws GeneralSecurityException {
        // Inputs of up to 64 bytes go to the kw9 in primary and longer ones to the kw8 in
        // secondary; a 64-byte input takes the first path and a 65-byte input the second, with
        // keyLength passed on unchanged.
        if (data.length <= 64) {
            return ((kw9) this.primary).a(data, keyLength);
        }

        return ((kw8) secondary).a(data, keyLength);
    }

    @Override
    public void accept(Object client, Object completionSource) throws RemoteException {
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        hh7 locationClient = (hh7) client;
        ng0 currentLocationRequest = (ng0) this.primary;
        CancellationToken cancellationToken = (CancellationToken) this.secondary;
        a21[] features = locationClient.getAvailableFeatures();
        ro1 cancelToken = null;
        int useCallbackApi = 1;
        // A null feature list skips this check and the next one, so the listener path below is
        // used.
        if (features != null) {
            int index = 0;
            a21 feature;
            // Linear scan by feature name; feature stays null when no entry matches, and then the
            // version test fails.
            while (true) {
                if (index >= features.length) {
                    feature = null;
                    break;
                }
                feature = features[index];
                if ("location_updates_with_callback".equals(feature.a)) {
                    break;
                }
                index++;
            }
            if (feature != null && feature.c() >= 1L) {
                r45 service = (yr9) locationClient.getService();
                r67 callback = new r67(source, (byte) 1);
                uh7 sink = new uh7(4, null, callback, null, null);
                // The request is written before the sink, and the other side reads them in that
                // order, so the two writes must not be swapped; the reply parcel may carry a
                // cancel binder.
                Parcel data = service.o0();
                lp6.b(data, currentLocationRequest);
                lp6.b(data, sink);
                Parcel reply = service.w0(data, 92);
                IBinder binder = reply.readStrongBinder();
                int stubInit = qo1.b;
                // A binder from this process is used through its local interface; otherwise it is
                // wrapped in a qt9 proxy with the same descriptor. A null binder leaves
                // cancelToken null, and it is still handed to the cancellation hook.
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (localInterface instanceof ro1) {
                        cancelToken = (ro1) localInterface;
                    } else {
                        cancelToken = new qt9(binder, "com.google.android.gms.common.internal.ICancelToken", (byte) 3);
                    }
                }
                // The reply is recycled only after the binder has been read, since a Parcel must
                // not be read after recycle().
                reply.recycle();
                if (cancellationToken != null) {
                    cancellationToken.onCanceledRequested(new ii2(cancelToken, (byte) 29));
                    return;
                }
                return;
            }
        }
        a21[] currentLocationFeatures = locationClient.getAvailableFeatures();
        if (currentLocationFeatures != null) {
            int index = 0;
            a21 feature;
            while (true) {
                if (index >= currentLocationFeatures.length) {
                    feature = null;
                    break;
                }
                feature = currentLocationFeatures[index];
                if ("get_current_location".equals(feature.a)) {
                    break;
                }
                index++;
            }
            // This path requires version 2 of its feature, while the callback path needs only
            // version 1.
            if (feature != null && feature.c() >= 2L) {
                r45 service = (yr9) locationClient.getService();
                r67 callback = new r67(source, (byte) 1);
                Parcel data = service.o0();
                lp6.b(data, currentLocationRequest);
                // Here the callback goes in as a raw strong binder after the request, not wrapped
                // in a uh7 sink as in the first path.
                data.writeStrongBinder(callback);
                Parcel reply = service.w0(data, 87);
                IBinder binder = reply.readStrongBinder();
                int stubInit = qo1.b;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (localInterface instanceof ro1) {
                        cancelToken = (ro1) localInterface;
                    } else {
                        cancelToken = new qt9(binder, "com.google.android.gms.common.internal.ICancelToken", (byte) 3);
                    }
                }
                reply.recycle();
                if (cancellationToken != null) {
                    cancellationToken.onCanceledRequested(new nu4(cancelToken, (byte) 18));
                    return;
                }
                return;
            }
        }

        // Fallback: request a single update through a registered location listener.
        d87 listener = new d87(locationClient, source);
        m92 listenerHolder = new m92(listener);
        k92 listenerKey = listenerHolder.b;
        Objects.requireNonNull(listenerKey);
        zn6 updateCallback = new zn6(locationClient, listenerHolder, source, (byte) 5);
        TaskCompletionSource registration = new TaskCompletionSource<>();
        cb2 builder = new cb2(currentLocationRequest.c, 0L);
        builder.c = 0L;
        // ug2.f checks the condition with the given message, so a duration of zero or less is
        // rejected before the builder is used.
        long durationMillis = currentLocationRequest.d;
        ug2.f("durationMillis must be greater than 0", durationMillis > 0L);
        builder.e = durationMillis;
        builder.b(currentLocationRequest.b);
        builder.c(currentLocationRequest.a);
        builder.l = currentLocationRequest.e;
        int throttleBehavior = currentLocationRequest.f;
        int checkedBehavior;
        boolean validBehavior;
        // Only 0, 1 and 2 are accepted; checkedBehavior always ends up equal to throttleBehavior,
        // so for a value of 5 validBehavior is false and the message reports 5.
        if (throttleBehavior != 0 && throttleBehavior != 1) {
            checkedBehavior = 2;
            if (throttleBehavior != 2) {
                checkedBehavior = throttleBehavior;
                validBehavior = false;
            } else {
                validBehavior = true;
            }
        } else {
            checkedBehavior = throttleBehavior;
            validBehavior = true;
        }
        ug2.h(validBehavior, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", checkedBehavior);
        builder.k = throttleBehavior;
        builder.h = true;
        builder.m = currentLocationRequest.g;
        LocationRequest request = builder.a();
        k92 registrationKey = listenerHolder.b;
        Objects.requireNonNull(registrationKey);
        // Scans the features again; useCallbackApi stays 1 only when the callback feature is
        // listed at version 1 or higher, and a null list sets it to 0.
        a21[] callbackFeatures = locationClient.getAvailableFeatures();
        if (callbackFeatures != null) {
            int index = 0;
            a21 feature;
            while (true) {
                if (index >= callbackFeatures.length) {
                    feature = null;
                    break;
                }
                feature = callbackFeatures[index];
                if ("location_updates_with_callback".equals(feature.a)) {
                    break;
                }
                index++;
            }
            if (feature == null || feature.c() < 1L) {
                useCallbackApi = 0;
            }
        } else {
            useCallbackApi = 0;
        }
        SimpleArrayMap listeners = locationClient.b;
        // The lookup, the optional throw and the put all happen under the map's lock, so no other
        // thread that locks this map can register the same key in between.
        synchronized (listeners) {
            kd7 existing = (kd7) listeners.get(registrationKey);
            // On the older API, an existing transport for this key is refused: its b field is
            // null-checked and an IllegalStateException is thrown before anything is replaced.
            if (existing != null && useCallbackApi == 0) {
                existing.b.getClass();
                throw new IllegalStateException();
            }
            // The new transport replaces any previous one in the map; on the callback API, the
            // previous one also rides along in the sink.
            kd7 transport = new kd7(updateCallback);
            listeners.put(registrationKey, transport);
            if (useCallbackApi != 0) {
                r45 service = (yr9) locationClient.getService();
                String tag = registrationKey.a();
                uh7 sink = new uh7(2, existing == null ? null : existing, transport, null, tag);
                s87 statusCallback = new s87(null, registration);
                Parcel data = service.o0();
                lp6.b(data, sink);
                lp6.b(data, request);
                data.writeStrongBinder(statusCallback);
                service.J0(data, 88);
            } else {
                r45 service = (yr9) locationClient.getService();
                // The request is wrapped with four false flags and Long.MAX_VALUE, and sent as
                // code 59 instead of 88.
                ri7 requestInternal = new ri7(request, null, false, false, false, false, Long.MAX_VALUE);
                g67 statusCallback = new g67(registration, transport);
                String tag = registrationKey.a();
                hj7 updateData = new hj7(1, requestInternal, null, transport, null, statusCallback, tag);
                Parcel data = service.o0();
                lp6.b(data, updateData);
                service.J0(data, 59);
            }
        }
        // The registration task's outcome reaches source through lv3, so a failed registration can
        // still complete the caller's request.
        registration.getTask().addOnCompleteListener(new lv3(source, (byte) 21));
        if (cancellationToken != null) {
            // Cancelling hands the client and listener key to d36.
            cancellationToken.onCanceledRequested(new d36(locationClient, listenerKey, (byte) 15));
        }
    }

    @Override
    public m90 b(MatchResult match) {
        try {
            MatchGroupCollection groups = match.getGroups();
            MatchGroup operatorGroup = groups.get(1);
            String empty = "";
            String operator;
            if (operatorGroup != null) {
                operator = operatorGroup.getValue();
            } else {
                operator = "";
            }
            MatchGroup majorGroup = groups.get(2);
            String major = majorGroup != null ? majorGroup.getValue() : empty;
            MatchGroup minorGroup = groups.get(3);
            String minor = minorGroup != null ? minorGroup.getValue() : null;
            MatchGroup patchGroup = groups.get(4);
            String patch = patchGroup != null ? patchGroup.getValue() : null;
            MatchGroup preReleaseGroup = groups.get(5);
            String preRelease = preReleaseGroup != null ? preReleaseGroup.getValue() : null;
            MatchGroup buildGroup = groups.get(6);
            String build = buildGroup != null ? buildGroup.getValue() : null;

            zr4 props = new zr4(major, minor, patch, preRelease, build);

            // The first handler that lists the operator builds the range from it; if none does,
            // fb0 reports the operator and the parsed parts.
            for (n90 op : (n90[]) this.secondary) {
                if (ArraysKt.contains(op.g(), operator)) {
                    return op.f(operator, props);
                }
            }
            throw new fb0("Invalid operator: " + operator + " in " + props);
        } catch (Throwable e) {
            throw throwUnchecked(e);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        switch (type) {
            case 9:
                ((SingleObserver) primary).onSubscribe(d);
                return;
            default:
                ((SingleObserver) primary).onSubscribe(d);
                return;
        }
    }

    /**
     * Passes the status and response to the an5 in primary; a RemoteException is logged through
     * the e26 with a message naming this call and does not reach the caller.
     */
    @Override
    public void d(Status code, e73 response) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((an5) this.primary).d(code, response);
        } catch (RemoteException e) {
            ((e26) this.secondary).j("RemoteException when sending failure result.", e);
        }
    }

    @Override
    public void e(ct5 response) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((an5) this.primary).e(response);
        } catch (RemoteException e) {
            ((e26) this.secondary).j("RemoteException when sending get recaptcha config response.", e);
        }
    }

    @Override
    public void f(cl2 wrapper) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((an5) this.primary).f(wrapper);
        } catch (RemoteException e) {
            ((e26) this.secondary).j("RemoteException when sending failure result for mfa", e);
        }
    }

    @Override
    public void g(of2 credential) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((an5) this.primary).g(credential);
        } catch (RemoteException e) {
            ((e26) this.secondary).j("RemoteException when sending failure result with credential", e);
        }
    }

    @Override
    public void h(dt5 response) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((an5) this.primary).h(response);
        } catch (RemoteException e) {
            ((e26) this.secondary).j("RemoteException when sending token result.", e);
        }
    }

    @Override
    public void i(dt5 response, ns5 user) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((an5) this.primary).i(response, user);
        } catch (RemoteException e) {
            ((e26) this.secondary).j("RemoteException when sending get token and account info user response", e);
        }
    }

    /** A failure the auth backend reported (SearchFilterSheet.onFailure), passed on as j passes it. */
    public void deliver(Status status) {
        j(status);
    }

    @Override
    public void j(Status status) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((an5) this.primary).j(status);
        } catch (RemoteException e) {
            ((e26) this.secondary).j("RemoteException when sending failure result.", e);
        }
    }

    /**
     * Raising the initial child count to Integer.MAX_VALUE shows every child. The pending sync
     * runnable is removed before it is posted again, so at most one copy waits on the handler
     * however often this fires.
     */
    @Override
    public void k(Preference preference) {
        ((PreferenceGroup) primary).setInitialExpandedChildrenCount(Integer.MAX_VALUE);
        ub3 adapter = (ub3) secondary;
        Handler handler = adapter.g;
        tu6 syncRunnable = adapter.h;
        handler.removeCallbacks(syncRunnable);
        handler.post(syncRunnable);
    }

    @Override
    public uj5 l(gl5 input, long timeUs) throws IOException {
        long inputPosition = input.zzn();
        // Reads at most 20000 bytes; at position 1000 with zzo() at 6000, it reads 5000.
        int length = (int) Math.min(20000L, input.zzo() - inputPosition);

        lq7 packetBuffer = ((lq7) this.secondary);
        packetBuffer.y(length);

        input.o(packetBuffer.a, 0, length);
        int validEndOfLastPacket = -1;
        int lastScrTimeUsPacketPosition = -1;
        // -9223372036854775807 serves throughout as the marker for "no time", both from e06.a and
        // for lastScrTimeUs.
        long lastScrTimeUs = -9223372036854775807L;

        while (packetBuffer.B() >= 4) {
            // 442 is the pack header start code
            if (xo5.d(packetBuffer.a, packetBuffer.b) != 442) {
                packetBuffer.E(1);

                continue;
            }

            packetBuffer.E(4);
            // A reference that is not set skips the time checks, but the pack is still parsed so
            // the scan can go on.
            long scrValueUs = e06.a(packetBuffer);
            if (scrValueUs != -9223372036854775807L) {
                long scrTimeUs = ((TimestampAdjuster) this.primary).adjustTsTimestamp(scrValueUs);
                if (scrTimeUs > timeUs) {
                    if (lastScrTimeUs == -9223372036854775807L) {
                        return new uj5(-1, scrTimeUs, inputPosition);
                    }

                    return new uj5(0, -9223372036854775807L, inputPosition + lastScrTimeUsPacketPosition);
                }

                lastScrTimeUs = scrTimeUs;
                lastScrTimeUsPacketPosition = packetBuffer.b;

                // With target 5,000,000, a reference of 4,950,000 plus 100000 is 5,050,000, which
                // is above the target, so the search stops here; a reference of 4,800,000 gives
                // 4,900,000, and the scan goes on.
                if (100000L + lastScrTimeUs > timeUs) {
                    return new uj5(0, -9223372036854775807L, inputPosition + lastScrTimeUsPacketPosition);
                }
            }

            // Despite its name, this holds the buffer bound c; moving the read position there in
            // the truncated-pack branches ends the outer loop, because fewer than 4 bytes remain.
            int startOfPacket = packetBuffer.c;
            if (packetBuffer.B() < 10) {
                packetBuffer.D(startOfPacket);
            }
            else {
                // Needs 10 bytes: nine are skipped, and the low three bits of the next value give
                // 0 to 7 stuffing bytes (250 & 7 is 2).
                packetBuffer.E(9);
                int packStuffingLength = packetBuffer.I() & 7;

                if (packetBuffer.B() < packStuffingLength) {
                    packetBuffer.D(startOfPacket);
                }
                else {
                    packetBuffer.E(packStuffingLength);

                    if (packetBuffer.B() < 4) {
                        packetBuffer.D(startOfPacket);
                    }
                    else {
                        // 443 is the system header start code
                        if (xo5.d(packetBuffer.a, packetBuffer.b) == 443) {
                            packetBuffer.E(4);

                            // When the system header runs past the buffered data, the position
                            // moves to the bound and the valid end is recorded there before the
                            // loop ends.
                            int systemHeaderLength = packetBuffer.J();
                            if (packetBuffer.B() < systemHeaderLength) {
                                packetBuffer.D(startOfPacket);

                                validEndOfLastPacket = packetBuffer.b;
                                continue;
                            }

                            packetBuffer.E(systemHeaderLength);
                        }

                        // Skip PES packets until the next pack header or program end code (441)
                        while (packetBuffer.B() >= 4) {
                            int nextStartCodeCandidate = xo5.d(packetBuffer.a, packetBuffer.b);
                            if (nextStartCodeCandidate == 442 || nextStartCodeCandidate == 441) {
                                break;
                            }

                            // Anything whose top 24 bits are not the 0x000001 start-code prefix
                            // stops the skip; 0x000001E0 >>> 8 is 1 and is skipped as a packet,
                            // while 0x12345678 is not.
                            if ((nextStartCodeCandidate >>> 8) != 1) {
                                break;
                            }

                            packetBuffer.E(4);

                            if (packetBuffer.B() < 2) {
                                packetBuffer.D(startOfPacket);

                                break;
                            }

                            int pesPacketLength = packetBuffer.J();
                            // The packet length is clamped to c, so a length that points past the
                            // buffered data stops at the end instead of overrunning it.
                            packetBuffer.D(Math.min(packetBuffer.c, packetBuffer.b + pesPacketLength));
                        }
                    }
                }
            }

            // Updated only after a pack has been handled, so the -2 result points just past the
            // last pack seen, not into a partial one.
            validEndOfLastPacket = packetBuffer.b;
        }

        if (lastScrTimeUs != -9223372036854775807L) {
            return new uj5(-2, lastScrTimeUs, inputPosition + validEndOfLastPacket);
        }
        return uj5.d;
    }

    @Override
    public Regex m() {
        return (Regex) primary;
    }

    @Override
    public void n(oa0 result) {
        // The failure goes to the sc6 while holding the lock of the yy9's d field, and the oa0
        // result argument is not read.
        synchronized (((yy9) this.secondary).d) {
            ((sc6) this.primary).b(new RuntimeException("Connection failed."));
        }
    }

    /**
     * Checks the key directly in va1's map under the same lock as lookupCache and peekCache.
     */
    public boolean containsCacheKey(WorkGenerationalId cacheKey) {
        synchronized (secondary) {
            return ((va1) primary).a.containsKey(cacheKey);
        }
    }

    /**
     * Type 9 forwards the error unchanged. Other types map the error to a value through the
     * supplier. If the supplier throws, both errors are reported together through CompositeException. A null
     * value becomes a NullPointerException caused by the original error.
     */
    @Override
    public void onError(Throwable e) {
        switch (this.type) {
            case 9:
                ((SingleObserver) this.primary).onError(e);
                return;
            default: {
                SingleObserver observer = (SingleObserver) this.primary;
                Function valueSupplier = ((e24) this.secondary).c;
                Object value;

                try {
                    value = valueSupplier.apply(e);
                } catch (Throwable t) {
                    // Fatal errors are rethrown here instead of being reported, and any other
                    // failure of the mapping is reported together with the original error.
                    Exceptions.throwIfFatal(t);
                    observer.onError(new io.reactivex.rxjava3.exceptions.CompositeException(e, t));
                    return;
                }

                if (value == null) {
                    Throwable nullError = new NullPointerException("Value supplied was null");
                    nullError.initCause(e);
                    observer.onError(nullError);
                } else {
                    observer.onSuccess(value);
                }

                return;
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        switch (type) {
            case 9: {
                SingleObserver observer = (SingleObserver) this.primary;

                // For type 9, the Consumer in the hy2 sees the value first; if it throws a
                // non-fatal error, the observer gets onError and never receives the value.
                try {
                    ((Consumer) ((hy2) this.secondary).c).accept(value);
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    observer.onError(t);
                    return;
                }
                observer.onSuccess(value);
                return;
            }
            default:
                ((SingleObserver) this.primary).onSuccess(value);
                return;
        }
    }

    public void dispatchDirtyNodes() {
        gp2 nodes = (gp2) this.primary;

        u71 depthComparator = u71.d;

        Object[] array = nodes.a;
        int nodes_size = nodes.c;

        // Only the first c slots are sorted with u71.d; slots past the count are left alone.
        Arrays.sort(array, 0, nodes_size, depthComparator);

        int count = nodes.c;
        LayoutNode[] localCopy = (LayoutNode[]) this.secondary;
        // The reusable array is kept when it is large enough; otherwise a new one holds max(16,
        // count) slots, so 20 nodes get 20 slots and 3 nodes get 16.
        if (localCopy == null || localCopy.length < count) {
            localCopy = new LayoutNode[Math.max(16, count)];
        }

        // secondary is cleared during dispatch so that a nested call, which would read null,
        // allocates its own array instead of overwriting this one; it is put back at the end.
        this.secondary = null;

        for (int i = 0; i < count; ++i) {
            ((Object[]) localCopy)[i] = nodes.a[i];
        }

        // nodes.g() runs before any callback, so dispatch works only from the local copy taken
        // above.
        nodes.g();

        --count;

        // Walks the sorted copy from the last index down to 0; a node whose flag is already
        // cleared, for example by an earlier updateLayoutTree pass, is skipped.
        while (-1 < count) {
            LayoutNode node = localCopy[count];
            node.getClass();
            if (node.getNeedsOnPositionedDispatch$ui_release()) {
                updateLayoutTree(node);
            }

            // Each slot is nulled after use, so the array kept in secondary holds no node
            // references between calls.
            localCopy[count] = null;

            --count;
        }

        this.secondary = localCopy;
    }

    @Override
    public void r(jo5 result) {
        // The result is not used; the call only triggers zzd on the MultiTypeHolder2 in primary.
        Void ignored = (Void) (Object) result;
        ((MultiTypeHolder2) primary).zzd();
    }

    /**
     * Visits indexes from fromIndex toward toIndex, which is excluded, stepping by +1 or -1; from
     * 0 to 5 it visits 0 to 4, from 4 to -1 it visits 4 down to 0, and equal indexes return null.
     * A child meeting the preferred flags returns at once; otherwise the last child meeting the
     * acceptable flags is returned, and a flag of 0 turns that test off.
     */
    public View findViewInRange(int fromIndex, int toIndex, int preferredBoundsFlag, int acceptableBoundsFlag) {
        ns4 regionHelper = (ns4) this.secondary;
        os4 layoutManager = (os4) this.primary;

        int boundsStart = layoutManager.d();
        int boundsEnd = layoutManager.e();
        int direction = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;

        for (int index = fromIndex; index != toIndex; index += direction) {
            View child = layoutManager.f(index);

            int childStart = layoutManager.c(child);
            int childEnd = layoutManager.i(child);

            // The parent's bounds and the child's two edges are loaded into the ns4 before each
            // test, and field a holds the flag set that ns4.a() tests.
            regionHelper.b = boundsStart;
            regionHelper.c = boundsEnd;
            regionHelper.d = childStart;
            regionHelper.e = childEnd;

            if (preferredBoundsFlag != 0) {
                regionHelper.a = preferredBoundsFlag;

                if (regionHelper.a()) {
                    return child;
                }
            }

            if (acceptableBoundsFlag != 0) {
                regionHelper.a = acceptableBoundsFlag;

                if (regionHelper.a()) {
                    acceptableMatch = child;
                }
            }
        }

        return acceptableMatch;
    }

    public wn createRolloutsState(w90 configContainer) throws k41 {
        // Each rollout yields one assignment, and the template version comes from
        // configContainer.f. A JSONException from any rollout entry turns into k41 and stops the
        // whole build, so no partial state is returned.
        JSONArray rollouts = configContainer.g;
        long templateVersion = configContainer.f;
        HashSet set = new HashSet<>();
        int i = 0;
        while (i < rollouts.length()) {
            try {
                JSONObject rollout = rollouts.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray affectedKeys = rollout.getJSONArray("affectedParameterKeys");
                if (affectedKeys.length() > 1) {
                    io.sentry.android.core.SentryLogcatAdapter.w("FirebaseRemoteConfig",
                            String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys));
                }
                // An empty affectedParameterKeys array gives "" through optString, and with more
                // than one key, only the first is used after the warning above.
                String parameterKey = affectedKeys.optString(0, "");
                // The value comes from the active config in primary when it has the key, then from
                // the defaults config in secondary, and is otherwise "", so the assignment never
                // gets a null value.
                w90 activeConfig = ((u90) primary).c();
                String defaultValue = null;
                String parameterValue;
                if (activeConfig != null) {
                    try {
                        parameterValue = activeConfig.b.getString(parameterKey);
                    } catch (JSONException e) {
                        parameterValue = null;
                    }
                } else {
                    parameterValue = null;
                }
                if (parameterValue == null) {
                    w90 defaultsConfig = ((u90) secondary).c();
                    if (defaultsConfig != null) {
                        try {
                            defaultValue = defaultsConfig.b.getString(parameterKey);
                        } catch (JSONException e) {
                            // missing key falls back to an empty value below
                        }
                    }
                    if (defaultValue != null) {
                        parameterValue = defaultValue;
                    } else {
                        parameterValue = "";
                    }
                }
                int assignmentInit = yn3.a;
                un assignment = new un();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                assignment.a = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                assignment.b = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                assignment.c = parameterKey;
                assignment.d = parameterValue;
                assignment.e = templateVersion;
                assignment.f |= 1;
                // The HashSet merges assignments only when their built values are equal.
                set.add(assignment.a());
                i++;
            } catch (JSONException e) {
                throw new k41("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new wn(set);
    }

    public AutofillManager getAutofillManager() {
        AutofillManager autofillManager = (AutofillManager) this.secondary;

        // On a miss, getSystemService is asked again; a null result is reported through
        // ErrorLogger.fail and null is returned without caching, so the next call tries again.
        if (autofillManager == null) {

            autofillManager = ((Context) this.primary).getSystemService(AutofillManager.class);
            if (autofillManager == null) {
                ErrorLogger.fail("Could not locate AutofillManager from context");
                return null;
            }
            this.secondary = autofillManager;
        }

        return autofillManager;
    }

    /**
     * Each distinct text is drawn once and served from the map afterwards. The width is
     * measureText truncated to int, and the height is descent minus ascent; with ascent -20,
     * descent 5 and width 42.7, the bitmap is 42 by 25 with its baseline at y 20. Empty text
     * measures 0 wide, and createBitmap rejects a zero width.
     */
    public Bitmap getTextBitmap(String text) {
        LinkedHashMap bitmapMap = (LinkedHashMap) this.secondary;

        Bitmap bitmap = (Bitmap) bitmapMap.get(text);

        if (bitmap == null) {
            Paint paint = (TextPaint) this.primary;

            float textWidth = paint.measureText(text);

            float textY = paint.ascent() * -1.0F;

            bitmap = Bitmap.createBitmap((int) textWidth, (int) (paint.descent() + textY), Bitmap.Config.ARGB_8888);
            bitmap.getClass();
            new Canvas(bitmap).drawText(text, 0.0F, textY, paint);
            bitmapMap.put(text, bitmap);
        }

        return bitmap;
    }

    /**
     * Uses the same ns4 fields as findViewInRange, with the fixed flag set 24579 in place of
     * caller-given flags.
     */
    public boolean isViewInBounds(View child) {
        ns4 regionHelper = (ns4) this.secondary;
        os4 layoutManager = (os4) this.primary;

        int boundsStart = layoutManager.d();
        int boundsEnd = layoutManager.e();

        int childStart = layoutManager.c(child);
        int childEnd = layoutManager.i(child);

        regionHelper.b = boundsStart;
        regionHelper.c = boundsEnd;
        regionHelper.d = childStart;
        regionHelper.e = childEnd;

        regionHelper.a = 24579;

        return regionHelper.a();
    }

    public void notifyViewVisibility(View view, int virtualId, boolean isVisible) {
        // notifyViewVisibilityChanged with a virtual id exists only from API 27, so on older
        // versions this does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            getAutofillManager().notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }

    public void selectMapMarker(MapMarker marker) {
        // A spot the map search found is shown on the built map as its own search does it: the
        // panel closes, the result is logged, its marker is picked and the camera moves to it.
        FragmentNorteVio controller = (FragmentNorteVio) this.primary;
        if (controller.searchPanel != null) {
            controller.searchPanel.close();
        }
        AnalyticsTracker.logEvent$default(controller.getAnalytics(), "map_search_result", null, "map", null, 10);
        controller.getStore().getMapState().getPicker().set(com.galtevia.forecast.map.data.PickerState.Companion.spotPicker(marker));
        controller.moveCamera(marker.getPosition(), 11.0F, true);
    }

    /**
     * getClass rejects a null spot. The panel closes even when the fragment has no view, but the
     * event is logged and the forecast opened only when a view exists.
     */
    public void showSpotForecast(Spot spot) {
        spot.getClass();
        FragmentNorteVio controller = (FragmentNorteVio) this.primary;
        if (controller.searchPanel != null) {
            controller.searchPanel.close();
        }

        View v = controller.getView();
        if (v != null) {
            AnalyticsTracker.logEvent$default(controller.getAnalytics(), "map_search_result", null, "forecast", null, 10);
            SpotNavigation.openForecast(v, spot, ForecastPage.NOTGIVEN);
        }
    }

    @Override
    public void zza_5() {
        // Logs the failure, fails the ev6 in primary with a bm6, then calls F on the ul6 in
        // secondary, in that order.
        hg7.a("callJs > getEngine: Promise rejected");
        bm6 error = new bm6("Unable to obtain a JavascriptEngine.");
        ((ev6) this.primary).b(error);
        ((ul6) this.secondary).F();
    }

    @Override
    public void zzb() {
        byte[] data = bx7.b;
        int length = data.length;
        ((lq7) secondary).z(data, 0);
    }

    @Override
    public void zzd() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((an5) this.primary).zzd();
        } catch (RemoteException e) {
            ((e26) this.secondary).j("RemoteException when sending delete account response.", e);
        }
    }

    @Override
    public void zzl() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((an5) this.primary).zzl();
        } catch (RemoteException e) {
            ((e26) this.secondary).j("RemoteException when sending password reset response.", e);
        }
    }

    @Override
    public void zzn() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((an5) this.primary).zzn();
        } catch (RemoteException e) {
            ((e26) this.secondary).j("RemoteException when sending email verification response.", e);
        }
    }

    @Override
    public void zza(String value) {
        ((rh5) this.secondary).zza(value);
    }

    /**
     * The plural form follows the filtered count, while totalText shows the unfiltered total in the
     * default locale. For 3 of 10 results, this passes count 3 and "10". A null or empty result
     * shows the empty hint instead.
     */
    @Override
    public void accept(Object value) {
        kotlin.Pair resultAndFilter = (kotlin.Pair) value;
        TextView countView = (TextView) primary;
        resultAndFilter.getClass();
        AutoCompleteSearchResult result = (AutoCompleteSearchResult) ((ApiResult) resultAndFilter.getFirst()).getDataValue();

        if (result != null && !result.isEmpty()) {
            String totalText = String.format(Locale.getDefault(), "%d", result.getSpots().size());

            SearchFilter searchFilter = (SearchFilter) resultAndFilter.getSecond();
            int count = searchFilter.filterSpots(result).getSpots().size();

            // The count goes in twice, once to choose the plural form and once as the first format
            // argument, followed by totalText; resources come from the view held in the sheet's
            // third field.
            Resources resources = ((ViewGroup) ((SearchFilterSheet) secondary).third).getResources();
            countView.setText(resources.getQuantityString(R.plurals.search_filter_count, count, count, totalText));
            return;
        }
        countView.setText(countView.getContext().getText(R.string.empty_search_results_filter_hint));
    }

    /**
     * T is erased, so the cast is never checked, and the original throwable, checked or not,
     * leaves unchanged; the RuntimeException return type only lets callers write "throw
     * throwUnchecked(e)", as the method never returns.
     */
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}
