/*
 * Shows a list of news items that is fetched from the news service again each time the screen
 * resumes. The fetch runs on an IO thread and its result fills the adapter on the main thread. On
 * success the list is shown; on failure an error state with a retry is shown in its place. Tapping
 * an item logs a detail screen view and opens ActivityNewsContent with that item's title and
 * content. The progress indicator is built in onCreate and used by onResume and onPause, so those
 * callbacks rely on onCreate having run first.
 */
package com.galtevia.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import app.ui.util.ViewHelpers;
import ui.ProgressIndicator;

import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.app.BaseActivity;
import com.galtevia.data.Spot;
import model.NewsItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import unnamed.ScreenInfo;

public final class ActivityNews extends BaseActivity {

  private ListView listView;
  private View emptyStateView;
  private NewsListAdapter newsAdapter;
  private ProgressIndicator progressHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_generallist);
    setSpot((Spot) null);
    setActionBarTitle(getString(R.string.news_activity_name));
    setHomeAsUpEnabled(true);

    newsAdapter = new NewsListAdapter(this);
    listView = findViewById(R.id.list);
    emptyStateView = findViewById(R.id.viewstub_empty_state);

    if (listView != null) {

      listView.setAdapter(newsAdapter);
      // The click listener is set only when the layout has a list view. The tapped item is read
      // back from the adapter by its position.
      listView.setOnItemClickListener((parent, view, position, id) -> {
        NewsItem clickedNewsItem = (NewsItem) parent.getAdapter().getItem(position);

        getTracker().logScreenView(ActivityNews.this, "News/Detail", ScreenInfo.OTHER, null);
        // ActivityNewsContent reads the title back as its launch value and the content as its
        // launch option.
        launchActivity(ActivityNewsContent.class, clickedNewsItem.getTitle(),
            clickedNewsItem.getContent());
      });
    }

    View progressReference = findViewById(R.id.general_progress_ref);
    progressHelper = new ProgressIndicator(progressReference);
  }

  @Override
  protected void onPause() {
    // The indicator is reset on leaving because onResume starts a new load that shows it again.
    progressHelper.reset();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    getTracker().logScreenView(this, "News", ScreenInfo.OTHER, null);
    // Because the load runs on every resume, coming back from a detail screen fetches the whole
    // list again.
    loadNews();
  }

  /**
   * The adapter's contents are replaced as a whole, and listeners are notified once after all
   * items are added. An empty list leaves the adapter empty.
   */
  void showNews(List<NewsItem> news) {
    newsAdapter.clear();
    for (NewsItem item : news) {
      newsAdapter.add(item);
    }

    newsAdapter.notifyDataSetChanged();
  }

  private void loadNews() {
    progressHelper.show(100);

    // The news service answers the list or throws its error, which shows the empty state with a retry.
    getDisposables().add(Observable.fromCallable(() -> getNewsService().fetchNews()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(news -> {
              showNews(news);
              // Success hides the empty state and shows the list, undoing any error state left by
              // an earlier failed load.
              emptyStateView.setVisibility(View.GONE);
              listView.setVisibility(View.VISIBLE);
              progressHelper.hide();
            },
            error -> {
              // Any error that is not a GalteviaException is wrapped in one that keeps its message
              // and cause. The retry action calls loadNews again, which starts a fresh fetch and
              // shows the indicator again.
              ViewHelpers.showErrorState(emptyStateView,
                  error instanceof GalteviaException ? (GalteviaException) error : new GalteviaException(error.getMessage(), error),
                  view -> loadNews(), listView);
              progressHelper.hide();
            })
    );
  }

}
