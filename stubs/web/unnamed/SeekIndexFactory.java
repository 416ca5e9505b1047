/*
 * Stand-in for the ExoPlayer copy's factory of a stream's seek map (inside the ads SDK, not public
 * API).
 */
package unnamed;

public interface SeekIndexFactory {

    SeekIndex createSeekMap();
}
