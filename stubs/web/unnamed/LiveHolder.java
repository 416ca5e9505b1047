package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Holds the live data that each new snapshot diff is published to. */
public class LiveHolder {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
