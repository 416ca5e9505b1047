package unnamed;

/**
 * A yes/no flag a callback keeps between its calls: the spot screen's result action
 * (SpotScreenAction) sets it once the first result carrying a spot has set the screen up, so
 * later results skip that setup.
 */
public final class FlagHolder {
    public boolean value;
}
