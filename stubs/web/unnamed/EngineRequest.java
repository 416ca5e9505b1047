package unnamed;

/** Stands in for the ads SDK's internal request for a JavaScript engine reference. */
public class EngineRequest {
}
