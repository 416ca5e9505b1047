package unnamed;

/**
 * An input read with a configuration (TaskDispatcher kind 13 stores what it reads with the shared
 * Defaults2.DEFAULT_CONFIG in its holder).
 */
public interface ParseInput {
    Object parse(Object config);
}
