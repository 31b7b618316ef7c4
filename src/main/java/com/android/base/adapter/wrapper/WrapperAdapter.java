/*
 * Sits between a RecyclerView and a list adapter, passing the wrapped positions, view types,
 * holders and change notices straight through, and owns one position after them. extraType decides
 * what that position shows, mExtraType records what the RecyclerView was told, and syncExtraRow
 * reconciles the two after each wrapped change or setting change. startLoad moves the state from
 * IDLE or FAIL to LOADING, and the owner ends it through loadCompleted or loadFail. bindLoadMore
 * turns the state into footer text and, in AUTO_LOAD mode, schedules the next load.
 */
package com.android.base.adapter.wrapper;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.base.R;

import java.util.List;

/**
 * Wraps a list adapter and adds one last row: the load-more footer while the list has items, or
 * a state layout (empty, loading) while it has none. In AUTO_LOAD mode the next page is asked for
 * as soon as the footer is shown; in CLICK_LOAD mode when it is tapped, as after a failure.
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ILoadMore {

  /**
   * View type of the footer row; the wrapped adapter's own view types must differ from it and from
   * the state layout id, or its rows are created as extra rows.
   */
  private static final int TYPE_LOAD_MORE = -2001;
  /**
   * A load starts only from IDLE or FAIL, and LOADING lasts until loadCompleted or loadFail is
   * called.
   */
  private static final int IDLE = 0;
  private static final int LOADING = 1;
  private static final int FAIL = 2;
  private static final int NO_MORE = 3;

  private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
  /**
   * Called for each footer holder created; its view must implement ILoadMoreView, since
   * bindLoadMore casts it.
   */
  private LoadMoreViewFactory mLoadMoreViewFactory = parent -> new DefaultLoadMoreView(parent.getContext());
  private OnLoadMoreListener mOnLoadMoreListener;
  private int mState = IDLE;
  private int mLoadMode = LoadMode.AUTO_LOAD;
  private boolean mAutoHiddenWhenNoMore;
  /**
   * VISIBLE shows the no-more text, INVISIBLE keeps the row's space blank, and GONE drops the row
   * as mAutoHiddenWhenNoMore does.
   */
  private int mVisibilityWhenNoMore = View.VISIBLE;
  private long mMinLoadMoreInterval;
  /**
   * elapsedRealtime of the last started load; 0 until the first load, which startLoad and
   * bindLoadMore read as no wait.
   */
  private long mLastLoadTime;
  private CharSequence mNoMoreText;
  /**
   * Layout id that also serves as the view type of the state row; 0 means an empty list has no
   * row.
   */
  private int mStateLayout;
  private View.OnClickListener mOnRetry;
  /**
   * The view type of the last row as the RecyclerView was last told, 0 for no such row.
   */
  private int mExtraType;

  @SuppressWarnings("unchecked")
  public WrapperAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
    mAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
    mExtraType = extraType();
    mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        mExtraType = extraType();
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The extra row comes after all wrapped rows, so wrapped positions pass on unchanged; when
        // syncExtraRow already sent a full refresh, the range notice is dropped.
        if (!syncExtraRow()) notifyItemRangeChanged(positionStart, itemCount, payload);
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        if (!syncExtraRow()) notifyItemRangeInserted(positionStart, itemCount);
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (!syncExtraRow()) notifyItemRangeRemoved(positionStart, itemCount);
      }

      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // RecyclerView's notifyItemMoved reports a count of one, so itemCount is not passed on.
        if (!syncExtraRow()) notifyItemMoved(fromPosition, toPosition);
      }
    });
  }

  /**
   * Shows the given layout as the only row while the wrapped list is empty, 0 for none. A view
   * with id base_retry_btn in it calls onRetry.
   */
  public void setStateLayout(@LayoutRes int layout, View.OnClickListener onRetry) {
    mStateLayout = layout;
    mOnRetry = onRetry;
    // While the list is empty, a new layout id changes the row type and refreshes all rows; the
    // same id only rebinds the row, which sets the new onRetry.
    updateExtraRow();
  }

  public void setNoMoreText(CharSequence text) {
    mNoMoreText = text;
    updateExtraRow();
  }

  /**
   * Asks for the next page now, unless a load is running or there is no more.
   */
  public void loadMoreManually() {
    startLoad();
  }

  private int extraType() {
    // Example: an empty list with mStateLayout 0 gives 0, so no footer exists and load-more cannot
    // start until a refresh brings items.
    if (mAdapter.getItemCount() == 0) {
      return mStateLayout;
    }
    if (mState == NO_MORE && (mAutoHiddenWhenNoMore || mVisibilityWhenNoMore == View.GONE)) {
      return 0;
    }
    return TYPE_LOAD_MORE;
  }

  /**
   * Tells the RecyclerView when the last row came or went or changed its type; true if it did.
   */
  private boolean syncExtraRow() {
    int type = extraType();
    if (type == mExtraType) {
      return false;
    }
    mExtraType = type;
    // A row that comes, goes or changes type changes what the last position holds, so all rows are
    // rebound; for example, the first 3 items turn the state row into the footer.
    notifyDataSetChanged();
    return true;
  }

  private void updateExtraRow() {
    if (!syncExtraRow() && mExtraType != 0) {
      // The extra row sits at the wrapped count (position 10 after ten items); rebinding it shows
      // the new state.
      notifyItemChanged(mAdapter.getItemCount());
    }
  }

  private void startLoad() {
    if ((mState != IDLE && mState != FAIL) || mOnLoadMoreListener == null) {
      return;
    }
    long now = SystemClock.elapsedRealtime();
    if (mLastLoadTime != 0 && now - mLastLoadTime < mMinLoadMoreInterval) {
      return;
    }
    mLastLoadTime = now;
    // State and footer change before the listener runs, so a listener that answers at once leaves
    // the answer's state, and isLoadingMore is true during the call.
    mState = LOADING;
    updateExtraRow();
    mOnLoadMoreListener.onLoadMore();
  }

  @Override
  public int getItemCount() {
    // Counts from mExtraType, not extraType(), so the count changes only together with a notice to
    // the RecyclerView.
    return mAdapter.getItemCount() + (mExtraType == 0 ? 0 : 1);
  }

  @Override
  public int getItemViewType(int position) {
    return position < mAdapter.getItemCount() ? mAdapter.getItemViewType(position) : mExtraType;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == TYPE_LOAD_MORE) {
      return new ExtraHolder(mLoadMoreViewFactory.createLoadMoreView(parent));
    }
    // Without the check on 0, wrapped rows of the default view type 0 would be taken for the state
    // row while no state layout is set.
    if (viewType == mStateLayout && viewType != 0) {
      return new ExtraHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }
    return mAdapter.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    onBindViewHolder(holder, position, java.util.Collections.emptyList());
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
    if (!(holder instanceof ExtraHolder)) {
      mAdapter.onBindViewHolder(holder, position, payloads);
    } else if (holder.getItemViewType() == TYPE_LOAD_MORE) {
      bindLoadMore(holder.itemView);
    } else {
      View retry = holder.itemView.findViewById(R.id.base_retry_btn);
      // Set on every bind so that a listener given later by setStateLayout replaces the old one; a
      // layout without this view has no retry.
      if (retry != null) retry.setOnClickListener(mOnRetry);
    }
  }

  private void bindLoadMore(View itemView) {
    ILoadMoreView loadMoreView = (ILoadMoreView) itemView;
    // A reused holder may have been left INVISIBLE by onCompleted, so visibility is reset first.
    itemView.setVisibility(View.VISIBLE);
    if (mState == LOADING) {
      loadMoreView.onLoading();
    } else if (mState == FAIL) {
      loadMoreView.onFail();
    } else if (mState == NO_MORE) {
      loadMoreView.onCompleted(mVisibilityWhenNoMore == View.INVISIBLE);
    } else if (mLoadMode == LoadMode.CLICK_LOAD) {
      loadMoreView.onClickLoad();
    } else {
      loadMoreView.onLoading();
      // Waits out the rest of the interval: an interval of 1000, a last start at 5000 and now 5300
      // give 700 ms; no earlier load gives 0.
      long wait = mLastLoadTime == 0 ? 0 : mLastLoadTime + mMinLoadMoreInterval - SystemClock.elapsedRealtime();
      itemView.postDelayed(() -> {
        // The mode or the row may change before the delay ends, so both are checked again;
        // startLoad's state check lets only one of several posted runs start a load.
        if (mLoadMode == LoadMode.AUTO_LOAD && mExtraType == TYPE_LOAD_MORE) startLoad();
      }, Math.max(0, wait));
    }
    // Every state gets the tap, but startLoad acts only from IDLE or FAIL, so a tap retries a
    // failure or starts an idle load at once.
    itemView.setOnClickListener(v -> startLoad());
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    mAdapter.onAttachedToRecyclerView(recyclerView);
    // Only a GridLayoutManager set before the adapter is attached is seen here; the span lookup it
    // has at that time is kept for the wrapped rows.
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
      // The last row spans the whole width.
      GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
      GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
      manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          return position < mAdapter.getItemCount() ? lookup.getSpanSize(position) : manager.getSpanCount();
        }
      });
    }
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    mAdapter.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    // Extra holders are kept from the wrapped adapter, which did not create them; in a staggered
    // grid they take the full width.
    if (!(holder instanceof ExtraHolder)) {
      mAdapter.onViewAttachedToWindow(holder);
    } else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
      ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
    }
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    if (!(holder instanceof ExtraHolder)) mAdapter.onViewDetachedFromWindow(holder);
  }

  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    if (!(holder instanceof ExtraHolder)) mAdapter.onViewRecycled(holder);
  }

  @Override
  public void setLoadMoreViewFactory(LoadMoreViewFactory loadMoreViewFactory) {
    mLoadMoreViewFactory = loadMoreViewFactory;
  }

  @Override
  public void setAutoHiddenWhenNoMore(boolean autoHidden) {
    mAutoHiddenWhenNoMore = autoHidden;
    updateExtraRow();
  }

  @Override
  public void setMinLoadMoreInterval(long minInterval) {
    mMinLoadMoreInterval = minInterval;
  }

  @Override
  public void setVisibilityWhenNoMore(int visibility) {
    mVisibilityWhenNoMore = visibility;
    updateExtraRow();
  }

  @Override
  public void setLoadMode(@LoadMode int loadMode) {
    mLoadMode = loadMode;
    updateExtraRow();
  }

  @Override
  public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
    mOnLoadMoreListener = loadMoreListener;
  }

  @Override
  public boolean isLoadingMore() {
    return mState == LOADING;
  }

  /**
   * Ends the running load; the argument tells whether more pages follow.
   */
  @Override
  public void loadCompleted(boolean hasMore) {
    // With hasMore, the footer is rebound in IDLE, and in AUTO_LOAD mode a footer still laid out
    // then schedules the next page; without it, extraType may remove the row.
    mState = hasMore ? IDLE : NO_MORE;
    updateExtraRow();
  }

  @Override
  public void loadFail() {
    mState = FAIL;
    updateExtraRow();
  }

  private static class ExtraHolder extends RecyclerView.ViewHolder {
    ExtraHolder(View itemView) {
      super(itemView);
    }
  }

  private class DefaultLoadMoreView extends AppCompatTextView implements ILoadMoreView {
    DefaultLoadMoreView(Context context) {
      super(context);
      // 12 dp in pixels: at density 2.0 this is 24.
      int padding = (int) (12 * getResources().getDisplayMetrics().density);
      setPadding(padding, padding, padding, padding);
      setGravity(Gravity.CENTER);
      setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onLoading() {
      setText(R.string.app_base_loading);
    }

    @Override
    public void onFail() {
      setText(R.string.base_load_more_fail);
    }

    @Override
    public void onCompleted(boolean hidden) {
      setText(mNoMoreText != null ? mNoMoreText : getContext().getText(R.string.base_load_more_no_more));
      setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClickLoad() {
      setText(R.string.base_load_more_click);
    }
  }
}
