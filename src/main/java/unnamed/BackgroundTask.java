/*
 * Runnable that performs one of three jobs on the binder's MeasurementService, chosen by taskType.
 * Type 0 handles an app going to the background: it saves the app's storage setting when a flag
 * allows, drains pending uploads, and may trigger a client-side upload. Type 1 applies the given
 * AppMetadata. Any other type dispatches it. Types 0 and 1 first require that the call runs on the
 * scheduler's worker thread and that the service has started.
 */
package unnamed;

public final class BackgroundTask implements Runnable {
    public final byte taskType;
    public final AppMetadata metadata;
    public final MeasurementBinder binder;

    public BackgroundTask(MeasurementBinder binder, AppMetadata metadata, byte taskType) {
        this.taskType = taskType;
        this.metadata = metadata;
        this.binder = binder;
    }

    @Override
    public final void run() {
        byte taskType = this.taskType;
        AppMetadata metadata = this.metadata;
        MeasurementBinder binder = this.binder;
        switch (taskType) {
            case 0: {
                MeasurementService service = binder.service;
                // Every case initializes the service before touching it.
                service.ensureInitialized();
                service.getScheduler().checkOnWorkerThread();
                service.checkStarted();
                Checks.notNull(metadata);
                String appId = metadata.appId;
                Checks.notEmpty(appId);
                // A null argument reads the flag without an app scope.
                if ((Boolean) ConfigFlags.persistSettingOnBackground.get(null)) {
                    AppStore appStore = service.appStore;
                    MeasurementService.checkComponent(appStore);
                    appStore.saveSetting(appId, metadata.storageSetting);
                }
                boolean uploadAllApps = service.getConfig().isEnabled(null, ConfigFlags.uploadAllAppsOnBackground);
                int i = 0;
                // With uploadAllApps on, uploadNext runs without an app id and with a time cutoff,
                // up to maxBackgroundUploads times. Otherwise only this app is uploaded, up to
                // backgroundUploadLimit times. Each loop stops as soon as uploadNext returns
                // false; for example, results true, true, false make three calls.
                if (uploadAllApps) {
                    service.getClock();
                    long currentTimeMillis = System.currentTimeMillis();
                    int maxUploads = service.getConfig().getInt(null, ConfigFlags.maxBackgroundUploads);
                    service.getConfig();
                    // For example, a current time of 1,000,000 and a lookback of 60,000 give a
                    // cutoff of 940,000.
                    long cutoff = currentTimeMillis - (Long) ConfigFlags.uploadLookbackMillis.get(null);
                    // Uploads until nothing is left or the limit is reached.
                    for (int i2 = 0; i2 < maxUploads && service.uploadNext(null, cutoff); i2++) {
                    }
                } else {
                    service.getConfig();
                    long maxUploads = ((Integer) ConfigFlags.backgroundUploadLimit.get(null)).intValue();
                    for (int i1 = 0; i1 < maxUploads && service.uploadNext(appId, 0L); i1++) {
                    }
                }
                boolean sgtmCheck = service.getConfig().isEnabled(appId, ConfigFlags.sgtmUploadCheck);
                UploadPolicy policy = service.uploadPolicy;
                if (sgtmCheck) {
                    policy.checkOnWorkerThread();
                    if (policy.getUploadSettings(appId).mode == UploadMode.SGTM_CLIENT) {
                        service.getLogger().verbose.log(appId, "[sgtm] Going background, trigger client side upload. appId");
                        int maxUploads = service.getConfig().getInt(appId, ConfigFlags.maxBackgroundUploads);
                        // i is still 0 here, because the branches above use their own counters.
                        for (; i < maxUploads && service.uploadNext(appId, 0L); i++) {
                        }
                        service.getClock();
                        service.triggerUpload(appId, System.currentTimeMillis());
                    }
                } else {
                    // Without the sgtm check flag, a client-side upload is triggered only for mode
                    // type 2, an app that is not excluded, and a stored app config listing at
                    // least one sgtm endpoint.
                    int type = WrapperHelper.toType(metadata.modeValue);
                    policy.checkOnWorkerThread();
                    if (type == 2 && !UploadPolicy.isExcluded(appId)) {
                        AppConfigStore configStore = policy.owner.configStore;
                        MeasurementService.checkComponent(configStore);
                        AppConfig config = configStore.getAppConfig(appId);
                        if (config != null && config.hasSgtmConfig() && !config.getSgtmConfig().getEndpoints().isEmpty()) {
                            service.getLogger().verbose.log(appId, "[sgtm] Going background, trigger client side upload. appId");
                            service.getClock();
                            service.triggerUpload(appId, System.currentTimeMillis());
                        }
                    }
                }
                return;
            }
            case 1: {
                MeasurementService service = binder.service;
                service.ensureInitialized();
                service.getScheduler().checkOnWorkerThread();
                service.checkStarted();
                Checks.notEmpty(metadata.appId);
                service.applyAppMetadata(metadata);
                return;
            }
            default: {
                MeasurementService service = binder.service;
                service.ensureInitialized();
                service.dispatchAppMetadata(metadata);
                return;
            }
        }
    }
}
