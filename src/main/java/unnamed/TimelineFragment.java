package unnamed;

import androidx.fragment.app.Fragment;

/** A forecast timeline page: its rows and its state (TaggedDispatcher kind 18 selects a time on it). */
public class TimelineFragment extends Fragment {
    public TimelineAdapter timelineAdapter;
    public TimelineViewModel viewModel;
}
