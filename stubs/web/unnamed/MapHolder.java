package unnamed;

import java.util.Map;

/** A pipeline with its input and the sink that takes its results. */
public class MapHolder {
    public final Pipeline pipeline;
    public final Map input;
    public final Sink sink;

    public MapHolder(Pipeline pipeline, Map input, Sink sink) {
        this.pipeline = pipeline;
        this.input = input;
        this.sink = sink;
    }
}
