/* The source of the announcements shown on the main screen (read from remote config). */
package unnamed;

import java.util.List;

public interface AnnouncementSource {
    List loadAnnouncements();
}
