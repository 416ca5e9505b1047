/*
 * Holds an ApiClient and a ResponseParser that is created with a reference back to this holder.
 */
package unnamed;

public final class SpotWebcamHolder {

    public final ApiClient dataSource;
    public final ResponseParser onEventListener;

    public SpotWebcamHolder(ApiClient dataSource, com.galtevia.service.ISessionService imageLoader) {
        this.dataSource = dataSource;
        this.onEventListener = new ResponseParser(this, (byte) 12);
    }
}
