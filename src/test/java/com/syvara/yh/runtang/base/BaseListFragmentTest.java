package com.syvara.yh.runtang.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvara.yh.runtang.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The paging rules every list screen gets from BaseListFragment: a refresh shows page 1 and the
 * next scroll to the end asks for page 2, each full page (20 rows) lets the next one be asked
 * for, a short or empty page ends paging until the next refresh, and an empty refresh shows the
 * empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

  /** A list screen as the app's are: rows from two LiveData, pages asked for through the hooks. */
  public static class Rows extends BaseListFragment<String> {
    final MutableLiveData<List<String>> refreshData = new MutableLiveData<>();
    final MutableLiveData<List<String>> loadMoreData = new MutableLiveData<>();
    final List<Integer> pagesAsked = new ArrayList<>();
    int refreshes;

    @Override
    public void bindView(BaseViewHolder helper, String item) {
      helper.setText(R.id.text_title, item);
    }

    @Override
    public int getItemLayoutId() {
      return R.layout.item_right;
    }

    @NonNull
    @Override
    public MutableLiveData<List<String>> getRefreshData() {
      return refreshData;
    }

    @NonNull
    @Override
    public MutableLiveData<List<String>> getLoadMoreData() {
      return loadMoreData;
    }

    @Override
    public void onRefresh() {
      refreshes++;
    }

    @Override
    public void onLoadMore(int page) {
      pagesAsked.add(page);
    }
  }

  private Rows rows;

  @Before
  public void showList() {
    AppCompatActivity activity =
        Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
    rows = new Rows();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, rows).commitNow();
  }

  private static List<String> page(int size) {
    List<String> list = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      list.add("row " + i);
    }
    return list;
  }

  /** What a user does to get the next page: scroll the list to its end. */
  private void scrollToEnd() {
    RecyclerView list = rows.mBinding.recyclerView;
    list.scrollToPosition(0);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    list.scrollBy(0, 1_000_000);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  @Test
  public void fullPagesAskForTheNextOneAndAShortPageEndsPaging() {
    rows.refreshData.setValue(page(20));
    scrollToEnd();
    assertEquals(List.of(2), rows.pagesAsked);

    rows.loadMoreData.setValue(page(20));
    scrollToEnd();
    assertEquals(List.of(2, 3), rows.pagesAsked);

    rows.loadMoreData.setValue(page(5));
    scrollToEnd();
    assertEquals(List.of(2, 3), rows.pagesAsked);
    assertEquals(45, rows.getAdapter().getData().size());
  }

  @Test
  public void anEmptyPageEndsPaging() {
    rows.refreshData.setValue(page(20));
    scrollToEnd();
    rows.loadMoreData.setValue(page(0));
    scrollToEnd();
    assertEquals(List.of(2), rows.pagesAsked);
  }

  @Test
  public void aRefreshStartsPagingAgainFromPageTwo() {
    rows.refreshData.setValue(page(20));
    scrollToEnd();
    rows.loadMoreData.setValue(page(20));
    rows.mBinding.smartRefreshLayout.autoRefresh();
    assertEquals(1, rows.refreshes);
    rows.refreshData.setValue(page(20));
    scrollToEnd();
    assertEquals(List.of(2, 2), rows.pagesAsked);
    assertEquals(20, rows.getAdapter().getData().size());
  }

  @Test
  public void anEmptyRefreshShowsTheEmptyView() {
    rows.refreshData.setValue(page(0));
    shadowOf(Looper.getMainLooper()).idle();
    rows.mBinding.recyclerView.measure(0, 0);
    rows.mBinding.recyclerView.layout(0, 0, 480, 800);
    assertNotNull(rows.mBinding.recyclerView.findViewById(R.id.tv_empty_txt));
  }
}
