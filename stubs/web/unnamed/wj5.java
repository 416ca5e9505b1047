package unnamed;

import androidx.preference.Preference;

/** Stand-in for AndroidX Preference's internal change listener: a preference of the group changed. */
public interface wj5 {
    void k(Preference preference);
}
