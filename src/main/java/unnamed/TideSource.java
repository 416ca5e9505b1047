package unnamed;

/** Where a spot's tides come from (the tide request the forecast's tide merge waits for). */
public class TideSource {
}
