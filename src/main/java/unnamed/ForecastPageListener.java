package unnamed;

/** What a spot's forecast page tells the spot screen that holds it: pull to refresh, page changes, reload. */
public interface ForecastPageListener {

    void onRefresh();

    void onPageSelected(int position);

    void onReload();
}
