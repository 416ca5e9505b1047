package com.galtevia.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import common.ui.progress.ProgressHelper;
import common.ui.state.view.EmptyStateViews;

import com.studioeleven.galtevia.R;
import com.galtevia.app.BaseActivity;
import com.galtevia.data.Spot;
import com.galtevia.news.data.NewsItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ActivityNews extends BaseActivity {

  private ListView listView;
  private View emptyStateView;
  private NewsAdapter newsAdapter;
  private ProgressHelper progressHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_generallist);
    setSpot((Spot) null);
    setToolbarTitle(getString(R.string.news_activity_name));
    showUpButton(true);

    newsAdapter = new NewsAdapter(this);
    listView = findViewById(R.id.list);
    emptyStateView = findViewById(R.id.viewstub_empty_state);

    if (listView != null) {

      listView.setAdapter(newsAdapter);
      listView.setOnItemClickListener((parent, view, position, id) -> {
        NewsItem clickedNewsItem = (NewsItem) parent.getAdapter().getItem(position);

        getAnalytics().trackScreen(ActivityNews.this, "News/Detail", null);
        openActivity(ActivityNewsContent.class, clickedNewsItem.getTitle(),
            clickedNewsItem.getContent());
      });
    }

    View progressReference = findViewById(R.id.general_progress_ref);
    progressHelper = new ProgressHelper(progressReference);
  }

  @Override
  protected void onPause() {
    progressHelper.cancel();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    getAnalytics().trackScreen(this, "News", null);
    loadNews();
  }

  void showNews(NewsItem[] news) {
    newsAdapter.clear();
    for (NewsItem item : news) {
      newsAdapter.add(item);
    }

    newsAdapter.notifyDataSetChanged();
  }

  private void loadNews() {
    progressHelper.showDelayed(100);

    ProgressHelper.track(getNewsService().getNews().b(Schedulers.b())
        .a(AndroidSchedulers.mainThread())
        .a(result -> {
              NewsItem[] news = (NewsItem[]) result.getData();
              if (news != null) {
                showNews(news);
                EmptyStateViews.showContent(emptyStateView, listView);
              } else {
                EmptyStateViews.showError(emptyStateView, result.getException(), view -> loadNews(), listView);
              }

              if (result.getException() != null && news != null) {
                showErrorMessage(result.getException());
              }
            },
            error -> progressHelper.hide(),
            () -> progressHelper.hide())
    );
  }

}
