/*
 * Keeps the wind alert configuration screen's state. This includes the LiveData alertConfigs of
 * Resource-wrapped lists and a working configList. It also holds the WindAlertApi and SyncService
 * it was given, plus two schedulers chosen in the constructor. Subscriptions are meant to go into
 * disposables, which onCleared calls c() on before the ViewModel is torn down.
 */
package com.galtevia.windalertconfig;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.galtevia.api.WindAlertApi;
import com.galtevia.common.resource.Resource;
import com.galtevia.data.WindAlertConfig;
import com.galtevia.service.SyncService;

import io.a.k;

import java.util.ArrayList;
import java.util.List;

public class WindAlertConfigViewModel extends ViewModel {

    /**
     * Owned by this ViewModel. The final reference is never reassigned, so only its contents can
     * change.
     */
    private final List<WindAlertConfig> configList = new ArrayList<>();
    private final io.a.b.a disposables;

    @NonNull
    private final WindAlertApi windAlertApi;
    @NonNull
    private final SyncService syncService;
    @NonNull
    private final k ioScheduler;
    @NonNull
    private final k mainScheduler;

    /**
     * Package-private so that classes in this package can observe it.
     */
    @NonNull
    final MutableLiveData<Resource<List<WindAlertConfig>>> alertConfigs = new MutableLiveData<>();

    /**
     * Only the API and sync service are passed in. The two schedulers are fixed here from
     * io.a.i.a.b() and io.a.a.b.a.a().
     */
    WindAlertConfigViewModel(@NonNull WindAlertApi windAlertApi, @NonNull SyncService syncService) {
        disposables = new io.a.b.a();
        this.windAlertApi = windAlertApi;
        this.syncService = syncService;
        this.ioScheduler = io.a.i.a.b();
        this.mainScheduler = io.a.a.b.a.a();
    }

    @Override
    protected void onCleared() {
        disposables.c();
        super.onCleared();
    }


}
