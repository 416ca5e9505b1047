package unnamed;

import java.util.List;

/** Stands in for Compose text's FontListFontFamily: a family given as a list of FontEntry. */
public class FamilySource implements FontSource {
    public final List fonts;

    public FamilySource(List fonts) {
        this.fonts = fonts;
    }
}
