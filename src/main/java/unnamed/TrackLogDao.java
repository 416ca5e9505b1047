package unnamed;

import java.util.List;

/** Reads the entries of a track log file written since a time. */
public interface TrackLogDao {
    List findSince(String logFilepath, long sinceMillis, DateSpec date);
}
