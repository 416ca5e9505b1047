package unnamed;

/** Stands in for a media-session SDK internal: told of playback status changes. */
public interface MediaStatusListener {
    void onMediaStatus(MediaStatus status);
}
