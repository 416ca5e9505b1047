package unnamed;

import java.util.List;

/** Builds the announcements to show now. */
public interface Offset2 {
    List buildAnnouncements();
}
