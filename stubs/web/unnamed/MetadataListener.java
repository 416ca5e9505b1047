package unnamed;

/** Stands in for a media-session SDK internal: told of metadata changes. */
public interface MetadataListener {
    void onMetadata(MetadataInfo metadata);
}
