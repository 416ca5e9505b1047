package unnamed;

import androidx.lifecycle.ViewModel;

/** The state of a forecast timeline: the chosen time (a TimeSelection, null before any). */
public class TimelineViewModel extends ViewModel {
    public final ValueSubject selection = new ValueSubject(null);
}
