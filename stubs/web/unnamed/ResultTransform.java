package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

/** Stand-in for a step of the ads SDK's task graph: maps one stage's result to the next stage's future. */
public interface ResultTransform extends AsyncFunction<Object, Object> {
}
