/*
 * Implements one two-argument Kotlin function whose behaviour is picked by caseId. Cases 0 and 2
 * compare two strings through NameComparator.compareNames. Case 1 reacts to a change in a
 * FeatureViewModel's active flag: it starts or cancels its forecast job, refreshes it, and swaps
 * the subscriber's pending request. Any other caseId reads an element descriptor at an index and
 * stores in OptionalFieldReader.allowRead whether that element may be read.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DispatchingFunction extends FunctionReference implements Function2 {
    /**
     * Fixed per instance. The receiver must be of the type the matching case casts it to, or
     * invoke fails with a ClassCastException.
     */
    public final byte caseId;

    public DispatchingFunction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.caseId = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.caseId) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                ((NameComparator) this.receiver).getClass();
                return NameComparator.compareNames(str, str2);
            case 1:
                ViewState viewState = (ViewState) obj;
                ViewState viewState2 = (ViewState) obj2;
                FeatureViewModel featureViewModel = (FeatureViewModel) this.receiver;
                // Nothing happens unless the model is active and the two states disagree on
                // isActive. The second argument's flag is taken as the new value and passed to the
                // listener.
                if (featureViewModel.active) {
                    boolean isActive = viewState2.isActive();
                    if (isActive != viewState.isActive()) {
                        ActiveListener activeListener = featureViewModel.activeListener;
                        if (activeListener != null) {
                            activeListener.invoke(isActive);
                        }
                        if (isActive) {
                            // On activation, an ActivationJob is launched first. Then a task runs
                            // that may leave a ForecastJob in valueRef; that job is started and
                            // kept as activeJob.
                            CoroutineLauncher.launch(featureViewModel.getScope(), null, null, new ActivationJob(featureViewModel, null, (byte) 4), 3);
                            ValueRef valueRef = new ValueRef();
                            StreamUtils.runTask(featureViewModel, new TaskDispatcher(valueRef, featureViewModel, (byte) 13));
                            ForecastJob forecastJob = (ForecastJob) valueRef.value;
                            if (forecastJob != null) {
                                forecastJob.start();
                            } else {
                                forecastJob = null;
                            }
                            featureViewModel.activeJob = forecastJob;
                            ForecastState forecastState = featureViewModel.stateFlow;
                            // After activation, refresh runs only if a state flow exists and its
                            // config is enabled. Deactivation refreshes unconditionally.
                            if (forecastState != null && forecastState.getConfig().enabled) {
                                featureViewModel.refresh();
                            }
                        } else {
                            // The running job is cancelled before the field is cleared, so a
                            // deactivated model keeps no job running.
                            ForecastJob forecastJob2 = featureViewModel.activeJob;
                            if (forecastJob2 != null) {
                                forecastJob2.cancel();
                            }
                            featureViewModel.activeJob = null;
                            featureViewModel.refresh();
                        }
                        AppUtils2.releaseState(featureViewModel);
                        Subscriber subscriber = featureViewModel.subscription;
                        if (subscriber != null) {
                            Request request = featureViewModel.request;
                            // On activation, any outstanding request is cancelled and cleared
                            // before a fresh Request is sent. This leaves at most one request
                            // registered with the subscriber. On deactivation, only the cancel
                            // step runs.
                            if (isActive) {
                                if (request != null) {
                                    featureViewModel.updateRequest(subscriber, new CancelRequest(request));
                                    featureViewModel.request = null;
                                }
                                Request request2 = new Request();
                                featureViewModel.updateRequest(subscriber, request2);
                                featureViewModel.request = request2;
                            } else if (request != null) {
                                featureViewModel.updateRequest(subscriber, new CancelRequest(request));
                                featureViewModel.request = null;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                ((NameComparator) this.receiver).getClass();
                return NameComparator.compareNames(str3, str4);
            default:
                ElementDescriptor elementDescriptor = (ElementDescriptor) obj;
                // In this case the second argument is an element index, passed as any Number.
                intValue = ((Number) obj2).intValue();
                elementDescriptor.getClass();
                OptionalFieldReader optionalFieldReader = (OptionalFieldReader) this.receiver;
                optionalFieldReader.getClass();
                // The && short-circuits, so getElementDescriptor is never called for an absent
                // index. For example, an absent index 3 gives false; a present one gives that
                // element's isNullable.
                boolean z = !elementDescriptor.isElementAbsent(intValue) && elementDescriptor.getElementDescriptor(intValue).isNullable();
                optionalFieldReader.allowRead = z;
                // The same boolean is both stored on the reader and returned as the function's
                // result.
                return z;
        }
    }
}
