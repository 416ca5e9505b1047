package unnamed;

/** Stand-in for the ads SDK's ad loader controls handed to a load strategy. */
public class ControlHolder {
}
