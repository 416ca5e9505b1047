package unnamed;

import androidx.lifecycle.ViewModel;

/** The account screen's state: the result of its last action (DispatchHolder kind 25 posts failures). */
public class AccountViewModel extends ViewModel {
    public final ResultRelay resultRelay = new ResultRelay();
}
