package unnamed;

/**
 * Stands in for Firebase's platform-info LibraryVersion (package-private in firebase-common, no
 * public constructor): one library's name and version, as the version components give them to the
 * user-agent publisher.
 */
public final class VersionEntry {
    public final String libraryName;
    public final String version;

    public VersionEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
