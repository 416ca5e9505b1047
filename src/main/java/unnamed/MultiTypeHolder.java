/*
 * One adapter serves several callback interfaces. Its target object, and for one method its kind
 * byte, decide the behaviour. Each method casts the target to the type it needs, so calling an
 * interface that does not match how the holder was built throws ClassCastException. Overlay status
 * events update an OverlaySession or are forwarded to it as named events. Timing calls report
 * elapsed milliseconds through the target's reporter, and onResult(Object) branches on kind.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

public final class MultiTypeHolder implements SplitStrategy, ResultCallback4, ResultCallback3, TimingLogger {
    public final byte kind;
    public final Object target;

    public MultiTypeHolder(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Always kind 6 with the handle as target, which routes onResult(Object) to its default branch
     * and attaches that handle.
     */
    public MultiTypeHolder(SourceOwner owner, SourceHandle handle, SourceOptions options) {
        this.kind = 6;
        this.target = handle;
    }

    /**
     * Builds a kind 3 holder whose target is the HexBytes form of the status looked up for the
     * given code.
     */
    public static MultiTypeHolder createForCode(int i) {
        return new MultiTypeHolder(HexBytes.of(StatusCodes.forCode(i)), (byte) 3);
    }

    @Override
    public void onResult(TaskOutcome outcome) {
        // Clears inProgress under the state's own lock, so any code synchronizing on the same lock
        // sees the change; the outcome is not inspected.
        RequestState state = (RequestState) this.target;
        synchronized (state.lock) {
            state.inProgress = false;
        }
    }

    @Override
    public Iterator iterator(TextSplitter splitter, CharSequence charSequence) {
        CharClassifier classifier = (CharClassifier) this.target;
        // Creates a fresh iterator on each call over the given text, splitting with the target
        // classifier; the splitter argument is not read.
        return new SplitIterator(charSequence, classifier, (byte) 0);
    }

    public void handleOverlayEvent(OverlayDisplayState overlayDisplayState) {
        OverlaySession session = (OverlaySession) this.target;
        // A non-empty token replaces the stored one unless the skip flag is set. A null or empty
        // token never clears it here.
        if (!TextUtils.isEmpty(overlayDisplayState.sessionToken) && !((Boolean) ConfigHolder2.instance.flags.get(ConfigKeys.SKIP_OVERLAY_SESSION_TOKEN)).booleanValue()) {
            session.sessionToken = overlayDisplayState.sessionToken;
        }
        // 8152, 8153 and 8155 each dispatch one named event with an empty map. 8157 resets session
        // state without dispatching. 8160 to 8162 dispatch a failure event carrying the code as a
        // string under "error". Every other code is ignored.
        int i = overlayDisplayState.statusCode;
        if (i == 8152) {
            session.dispatchEvent("onLMDOverlayOpened", new HashMap());
        } else if (i != 8153) {
            if (i != 8155) {
                if (i != 8157) {
                    switch (i) {
                        case 8160:
                        case 8161:
                        case 8162:
                            HashMap hashMap = new HashMap();
                            hashMap.put("error", String.valueOf(overlayDisplayState.statusCode));
                            session.dispatchEvent("onLMDOverlayFailedToOpen", hashMap);
                            return;
                        default:
                            return;
                    }
                }
                // Reached only for 8157, because the switch above returns for every other value
                // that gets this far.
                session.overlayData = null;
                session.sessionToken = null;
                session.overlayOpen = false;
                return;
            }
            session.dispatchEvent("onLMDOverlayClose", new HashMap());
        } else {
            session.dispatchEvent("onLMDOverlayClicked", new HashMap());
        }
    }

    /**
     * Elapsed time is the current wall clock minus startMillis; for example, a start of 1000 with
     * a current time of 1250 reports 250.
     */
    @Override
    public void logTiming(String label, long startMillis, int code) {
        ((TimingSource) this.target).reporter.reportEvent(code, System.currentTimeMillis() - startMillis, null, null, label);
    }

    @Override
    public void logDuration(int code, long startMillis) {
        ((TimingSource) this.target).reporter.reportDuration(code, System.currentTimeMillis() - startMillis);
    }

    /**
     * Kind 5 reads the task's result; every other kind treats the argument as a CueGroupHandler
     * and attaches the SourceHandle target, which is the setup the three-argument constructor
     * makes.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 5:
                PendingTask task = (PendingTask) obj;
                int version = ServiceConstants.VERSION;
                ((OrientationHelperFactory) this.target).getClass();
                task.getResult();
                return;
            default:
                ((CueGroupHandler) obj).attachSource((SourceHandle) this.target);
                return;
        }
    }
}
