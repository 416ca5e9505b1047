package unnamed;

/** Stands in for a media-session SDK internal: the playback status of the current media. */
public class MediaStatus {
}
