package unnamed;

/** Stands in for Compose text's generic (named) font family, such as "serif" or "monospace". */
public class FileSource implements FontSource {
    public final String name;

    public FileSource(String name) {
        this.name = name;
    }
}
