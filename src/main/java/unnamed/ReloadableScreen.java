package unnamed;

/** A screen whose content TaggedDispatcher.reloadAll loads again. */
public class ReloadableScreen {
    public final Content content;

    public ReloadableScreen(Content content) {
        this.content = content;
    }

    public interface Content {
        void reload();
    }
}
