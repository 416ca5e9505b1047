/*
 * Uses one class with four constructors, which give the same fields different roles. The no-arg
 * constructor builds a screen on, off and unlock broadcast monitor: register attaches a
 * ScreenReceiver, and unregister detaches it or only forgets it. The Looper constructor makes it a
 * service-client callback, whose J sends one request parcel built from ClientOptions and then
 * disconnects. The two-Context constructor supplies the two HandlerExecutors that
 * dispatchScreenState needs. Each method's casts hold only for the constructor that set those
 * fields.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScreenStateMonitor implements vq, wq {

    /**
     * Holds a ServiceClient, a ClientFactory or the given Context, depending on the constructor;
     * after register it holds the context the receiver was registered on.
     */
    public Object handle;
    /**
     * Holds a WeakHashMap of receivers, a plain lock, the main-thread HandlerExecutor or the given
     * task id, depending on the constructor.
     */
    public final Object lockObject;
    /**
     * Holds a ScreenReceiver, ClientOptions, a HandlerExecutor on the given looper or a String,
     * depending on the constructor.
     */
    public final Object receiver;
    public boolean isReceiverRegistered;
    /**
     * In the service-client role this records that the request was already sent. After register it
     * holds the keep-registered config flag.
     */
    public boolean isScreenOn;

    public ScreenStateMonitor() {
        this.lockObject = new WeakHashMap();
        this.isReceiverRegistered = false;
        this.receiver = new ScreenReceiver(this, (byte)6);
    }

    public ScreenStateMonitor(Context startupContext, Looper targetLooper, ClientOptions clientOptions) {
        this.lockObject = new Object();
        this.isReceiverRegistered = false;
        this.isScreenOn = false;
        this.receiver = clientOptions;
        Looper l = targetLooper;
        this.handle = new ServiceClient(12800000, this, this, startupContext, l);
    }

    public ScreenStateMonitor(Context application, Looper mainLooper) {
        this.handle = new ClientFactory(application.getApplicationContext(), (byte)13);
        this.receiver = new HandlerExecutor(new Handler(mainLooper, null));
        this.lockObject = new HandlerExecutor(new Handler(Looper.getMainLooper(), null));
    }

    public ScreenStateMonitor(Context application, String task, Object taskId, boolean leId, boolean bckgroundId) {
        // getClass serves as a null check: a null taskId throws NullPointerException.
        taskId.getClass();
        this.handle = application;
        this.receiver = task;
        this.lockObject = taskId;
        this.isReceiverRegistered = leId;
        this.isScreenOn = bckgroundId;
    }

    @Override
    public void J(Bundle bundle) {
        synchronized (this.lockObject) {
            // Set before sending, so the request goes out at most once per instance, even if the
            // send fails or J is called again.
            if (!this.isScreenOn) {
                this.isScreenOn = true;
                try {
                    ServiceInterface service = (ServiceProxy) ((ServiceClient) this.handle).getService();
                    RequestParcel request = new RequestParcel(((ClientOptions) this.receiver).getPayload(), 1);
                    Parcel parcel = service.obtainParcel();
                    ParcelWriter.writeParcelable(parcel, request);
                    service.transact(parcel, 2);
                } catch (Exception ignored) {
                } finally {
                    disconnectService();
                }
            }
        }
    }

    @Override
    public void n(oa0 result) {
    }

    @Override
    public void I(int cause) {
    }

    /**
     * Synchronized on this instance, and once registration succeeds, later calls do nothing.
     */
    public synchronized void register(Context context) {
        if (!isReceiverRegistered) {
            Context applicationContext = context.getApplicationContext();
            handle = applicationContext;
            // If there is no application context, the given context is used both for config setup
            // and for registering.
            if (applicationContext == null) {
                handle = context;
            } else {
                context = applicationContext;
            }

            ConfigKeys.initialize(context);
            ConfigHolder2 configHolder2 = ConfigHolder2.instance;
            // The Boolean unboxing throws NullPointerException if the flag has no value.
            isScreenOn = (Boolean) configHolder2.flags.get(ConfigKeys.KEEP_RECEIVER_REGISTERED);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.USER_PRESENT");
            // The registrar path is taken only on API 33 or higher with the export flag on; every
            // other case uses plain registerReceiver.
            if ((Boolean) configHolder2.flags.get(ConfigKeys.RECEIVER_EXPORT_FLAGS_ENABLED) && Build.VERSION.SDK_INT >= 33) {
                ReceiverRegistrar.register((Context) handle, (ScreenReceiver) receiver, intentFilter);
            } else {
                ((Context) handle).registerReceiver((ScreenReceiver) receiver, intentFilter);
            }

            // Set only after registration returns, so if registering throws, the next call tries
            // again.
            isReceiverRegistered = true;
        }
    }

    /**
     * Does nothing unless the value changes, and dispatches only after registration. Since the
     * first argument is always true, setScreenOn(true) takes the direct path and
     * setScreenOn(false) takes the timeout path.
     */
    public void setScreenOn(boolean screenOn) {
        if (isScreenOn != screenOn) {
            isScreenOn = screenOn;
            if (isReceiverRegistered) {
                dispatchScreenState(true, screenOn);
            }
        }
    }

    public void disconnectService() {
        synchronized (lockObject) {
            ServiceClient client = (ServiceClient) handle;
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

    /**
     * When the keep-registered flag is set, the receiver is only dropped from the WeakHashMap and
     * its system registration stays. Otherwise it is unregistered from the given context.
     */
    public synchronized void unregister(Context context, ScreenReceiver receiver) {
        if (isScreenOn) {
            ((WeakHashMap) lockObject).remove(receiver);
        } else {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Needs receiver and lockObject to be HandlerExecutors, as the two-Context constructor sets
     * them. When both arguments are true, one task runs with no timeout.
     */
    public void dispatchScreenState(boolean screenOn, boolean on) {
        HandlerExecutor executor = (HandlerExecutor) this.receiver;
        if (screenOn && on) {
            executor.execute(new ScreenStateTask(this, true, true, (byte) 1));
        } else {
            // Shared by the timeout posted one second later on the main-thread handler and the
            // dispatch run on the other executor.
            AtomicBoolean callbackExecuted = new AtomicBoolean(true);
            HandlerExecutor mainExecutor = (HandlerExecutor) this.lockObject;
            TimeoutRunnable timeout = new TimeoutRunnable(this, callbackExecuted, (byte) 1);
            mainExecutor.handler.postDelayed(timeout, 1000L);
            executor.execute(new ScreenStateDispatch(this, callbackExecuted, screenOn, on));
        }
    }
}
