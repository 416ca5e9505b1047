/*
 * Runnable that fills a shared AtomicReference from the analytics service's measurement core,
 * doing one of three jobs chosen by mode. Modes 0 and 1 read a text or a number config flag for
 * the app id while holding the reference's monitor, then notify it, so a thread waiting on that
 * same reference wakes once the value is set. Any other mode passes the reference to a ServiceTask
 * that runs through the service connector.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredResultTask implements Runnable {
   /**
    * Set once at construction: 0 and 1 select the synchronous flag reads, and every other value
    * selects the service request.
    */
   public final byte mode;
   public final AtomicReference resultRef;
   public final AnalyticsService holder;

   public DeferredResultTask(AnalyticsService analyticsService, AtomicReference atomicReference, byte mode) {
      this.mode = mode;
      switch (mode) {
         case 1:
            this.resultRef = atomicReference;
            Objects.requireNonNull(analyticsService);
            this.holder = analyticsService;
            break;
         // Mode 2 stores the service without a null check, so a null service only fails later,
         // when run dereferences it.
         case 2:
            this.resultRef = atomicReference;
            this.holder = analyticsService;
            break;
         default:
            this.resultRef = atomicReference;
            Objects.requireNonNull(analyticsService);
            this.holder = analyticsService;
      }

   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            AtomicReference textLock = this.resultRef;
            synchronized (textLock) {

               try {
                  MeasurementCore core = (MeasurementCore)this.holder.appMeasurement;
                  this.resultRef.set(core.config.getTextFlag(core.getAppInfo().getAppId(), ConfigFlags.TEXT_FLAG));
               } finally {
                  // Calling notify in finally wakes one waiter even if the flag lookup throws. It
                  // is legal only because this thread holds the monitor of the same object.
                  this.resultRef.notify();
               }

               return;
            }
         case 1:
            AtomicReference numberLock = this.resultRef;
            synchronized (numberLock) {

               try {
                  MeasurementCore core = (MeasurementCore)this.holder.appMeasurement;
                  this.resultRef.set(core.config.getNumberFlag(core.getAppInfo().getAppId(), ConfigFlags.NUMBER_FLAG));
               } finally {
                  this.resultRef.notify();
               }

               return;
            }
         default:
            ServiceConnector connector = ((MeasurementCore)this.holder.appMeasurement).getServiceConnector();
            ClientInfo clientInfo = ClientInfo.forType(ClientType.SGTM_CLIENT);
            AtomicReference reference = this.resultRef;
            // Both connector checks run before createRequest. The result is written later by the
            // ServiceTask, not by this method, and this branch neither locks nor notifies.
            connector.ensureWorkerThread();
            connector.ensureInitialized();
            ServiceRequest request = connector.createRequest(false);
            connector.runOnService(new ServiceTask(connector, reference, request, clientInfo, (byte)15, false));
      }
   }
}
