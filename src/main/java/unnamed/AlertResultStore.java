package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Posts states to a screen's LiveData from any thread (AlertConfigViewModel's alertConfigResult). */
public final class AlertResultStore {
    public final MutableLiveData liveData;

    public AlertResultStore(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public void post(Object value) {
        liveData.postValue(value);
    }
}
