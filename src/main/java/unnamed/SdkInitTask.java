/*
 * Records sdk_init analytics events on the MeasurementRuntime's analytics service, with the
 * behavior picked by which constructor built the task. The two-argument constructor sets kind 1,
 * whose run records sdk_init with the timestamp unconditionally. The three-argument one sets kind
 * 0, which gates each event on config flags.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class SdkInitTask implements Runnable {

  public final MeasurementRuntime service;
  public final byte kind;
  public final long timestampMillis;

  public SdkInitTask(MeasurementRuntime service, long timestampMillis) {
    this.kind = 1;
    this.service = service;
    this.timestampMillis = timestampMillis;
  }

  public SdkInitTask(
          AppMeasurementDynamiteService dynamiteService,
          MeasurementRuntime service,
          long timestampMillis) {
    this.kind = 0;
    this.service = service;
    this.timestampMillis = timestampMillis;
  }

  @Override
  public final void run() {
    byte kind = this.kind;
    long timestampMillis = this.timestampMillis;
    MeasurementRuntime service = this.service;
    switch (kind) {
      case 0:
        AppConfig appConfig = service.config;
        AnalyticsService gmpService = service.analytics;
        // legacy_initialize needs only LOG_LEGACY_INITIALIZE, while sdk_init needs both
        // LOG_SDK_INIT and SDK_INIT_PREREQUISITE; checkInitialized is called on the service before
        // each record.
        if (appConfig.isEnabled(null, ConfigFlags.LOG_LEGACY_INITIALIZE)) {
          MeasurementRuntime.checkInitialized(gmpService);
          gmpService.recordEvent("legacy_initialize");
        }
        if (appConfig.isEnabled(null, ConfigFlags.LOG_SDK_INIT)) {
          if (appConfig.isEnabled(null, ConfigFlags.SDK_INIT_PREREQUISITE)) {
            MeasurementRuntime.checkInitialized(gmpService);
            gmpService.recordTimedEvent("sdk_init", timestampMillis);
          }
        }
        break;
      default:
        AnalyticsService gmpService2 = service.analytics;
        MeasurementRuntime.checkInitialized(gmpService2);
        gmpService2.recordTimedEvent("sdk_init", timestampMillis);
        break;
    }
  }
}
