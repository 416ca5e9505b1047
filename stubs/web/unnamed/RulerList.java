package unnamed;

import java.util.ArrayList;

/** The rulers of the display cutouts, by index. */
public class RulerList extends ArrayList<Object> {
}
