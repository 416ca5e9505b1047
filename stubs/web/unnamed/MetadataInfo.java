package unnamed;

/** Stands in for a media-session SDK internal: the metadata of the current media. */
public class MetadataInfo {
}
