package unnamed;

import org.json.JSONObject;

/** Receives the events a web page posts to the app: the event's method name and its data object. */
public interface JsEventDispatcher {
    void dispatch(String method, JSONObject data);
}
