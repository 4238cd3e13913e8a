package com.galrotro.android.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galrotro.android.contract.LoadMoreListener;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.adapter.recycler.GridAdapter;
import com.galrotro.android.ui.adapter.viewholders.ViewHolderPaginationFooter;
import com.galrotro.android.ui.model.ListErrorMetadata;
import com.galrotro.android.ui.model.ListMetadata;
import com.galrotro.android.ui.view.ViewPaginationFooter;

/**
 * Adapter that appends one footer row after the subclass's items whenever the state is not NONE.
 * Subclasses implement the *Internal methods; the public RecyclerView callbacks are final so the
 * footer position and view type stay consistent.
 */
public abstract class PaginatedAdapter<ViewHolder extends RecyclerView.ViewHolder>
        extends GridAdapter<RecyclerView.ViewHolder> {

    /**
     * View types below this value are turned into reserved, non-positive ids by getItemId, so
     * subclass view types should be at least this value.
     */
    public static final int MIN_TYPE = 3;

    private ListMetadata listMetadata = new ListMetadata();
    private ListMetadata.State state = ListMetadata.State.NONE;
    private int loadMoreThreshold;
    private LoadMoreListener loadMoreListener;

    RecyclerView recyclerView;
    private boolean isVertical;

    public void setState(ListMetadata.State state) {
        setState(state, null);
    }

    public void setState(ListMetadata.State state, ListErrorMetadata listErrorMetadata) {
        // Returning early matters because every change below sends a notify call; repeating a
        // state would insert or remove the footer twice.
        if (this.state == state) {
            //nothing to do here
            return;
        }

        ListMetadata.State oldState = this.state;
        this.state = state;
        // The footer binds from listMetadata, so it has to mirror the state before any notify call
        // triggers a rebind.
        listMetadata.setState(state);
        listMetadata.setListErrorMetadata(listErrorMetadata == null ? null
                : new ListErrorMetadata(listErrorMetadata));

        //check the new state
        //we need to know about this because it affects the visibility of the EXTRA_VIEW added to
        // the list
        if (state == ListMetadata.State.NONE) {
            // The footer sits at index getItemCountInternal(), one past the last real item, so
            // that is the position added, removed or changed.
            notifyItemRemoved(getItemCountInternal());

        } else if (oldState == ListMetadata.State.NONE) {
            //our data set grew because our previous state was NONE
            notifyItemInserted(getItemCountInternal());

        } else {
            //our existing view needs to be redrawn
            notifyItemChanged(getItemCountInternal());
        }

        //need to scroll the list if the new state is error
        if (state == ListMetadata.State.ERROR) {
            // Scrolling is skipped while the adapter is detached.
            if(recyclerView != null) {
                //only bother scrolling if we're near the bottom of the list
                if (findLastVisibleItemPosition() >= getItemCountInternal() - 1) {
                    // Scrolling to getItemCountInternal() brings the error footer into view; with
                    // 10 items the footer is at 10, and the scroll happens only when position 9 or
                    // later is visible.
                    recyclerView.smoothScrollToPosition(getItemCountInternal());
                }
            }
        }
    }

    /**
     * So that this implementation can handle both linear and staggered grid layouts, we can't just
     * demand that the layout manager be a LLM instance.
     */
    private int findLastVisibleItemPosition() {
        // Stays 0 when detached or when the layout manager is neither linear nor staggered.
        int pos = 0;

        if (recyclerView != null) {

            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                pos = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();

            } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] items = new int[layoutManager.getSpanCount()];
                layoutManager.findLastVisibleItemPositions(items);

                // Each span reports its own last visible item, so the largest across all spans is
                // the last visible position overall.
                pos = items[0];
                for (int iter : items) {
                    pos = Math.max(pos, iter);
                }
            }
        }

        return pos;
    }

    public ListMetadata.State getState() {
        return state;
    }

    public void setLoadMoreListener(int loadMoreThreshold, LoadMoreListener loadMoreListener) {
        this.loadMoreThreshold = loadMoreThreshold;
        this.loadMoreListener = loadMoreListener;
    }

    public void callLoadMore() {
        if(loadMoreListener != null) {
            loadMoreListener.requestMore();
        }
    }

    @Override
    public final int getItemCount() {
        // Adds one slot for the footer unless the state is NONE; for example, 20 items in ERROR
        // gives 21.
        return getItemCountInternal() + (state == ListMetadata.State.NONE ? 0 : 1);
    }

    /**
     * Override this to return the internal item count.
     */
    public abstract int getItemCountInternal();

    /**
     * O/ride this if you need any unique Ids. Note that ids <= 0 are reserved by this class.
     *
     * @param position the adapter position
     */
    protected long getItemIdInternal(int position) {
        return 0L;
    }

    @Override
    public final long getItemId(int position) {

        final int type = getItemViewType(position);

        // we reserve IDs less than MIN_TYPE for our purpose. If your getItemViewType matches, you
        // should override this method and control the IDs manually
        if (type < MIN_TYPE) {
            // Reserved view types map to ids of zero or less; for example, type 2 gives id -2.
            return -type;
        }

        return getItemIdInternal(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the single footer slot, one past the internal items, uses the footer layout id as
        // its view type.
        if (position == getItemCountInternal()) {
            //we only ever have a single EXTRA_VIEW
            return R.layout.sg_view_pagination_footer;
        }

        return getItemViewTypeInternal(position);
    }

    /**
     * Get the view-type of the item at {@code position}. This is really just {@code
     * getItemViewType} from the super class
     *
     * @param position the adapter position
     */
    public abstract int getItemViewTypeInternal(int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.sg_view_pagination_footer) {
            //inflate the extra view
            ViewHolderPaginationFooter vh = new ViewHolderPaginationFooter(parent,
                                                                           paginationFooterListener);
            // The footer fills the list's cross axis and wraps along the scroll axis, matching the
            // orientation found on attach.
            vh.itemView.setLayoutParams(new ViewGroup.LayoutParams((isVertical
                                                                    ? ViewGroup.LayoutParams.MATCH_PARENT
                                                                    : ViewGroup.LayoutParams.WRAP_CONTENT),
                                                                   (isVertical
                                                                    ? ViewGroup.LayoutParams.WRAP_CONTENT
                                                                    : ViewGroup.LayoutParams.MATCH_PARENT)));

            return vh;

        } else {
            return onCreateViewHolderInternal(parent, viewType);
        }
    }

    /**
     * Override this instead of {@code onCreateViewHolder}
     */
    public abstract ViewHolder onCreateViewHolderInternal(
            ViewGroup parent, int viewType);

    private ViewPaginationFooter.Listener paginationFooterListener
            = new ViewPaginationFooter.Listener() {
        @Override
        public void onClickLoadMore(ListMetadata listMetadata) {
            // The footer can only exist after attach, but the listener is not null-checked here,
            // unlike callLoadMore.
            loadMoreListener.requestMore();
        }

    };

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == R.layout.sg_view_pagination_footer) {
            ((ViewHolderPaginationFooter) holder).bindData(listMetadata);
        } else {
            onBindViewHolderInternal((ViewHolder) holder, position);
            // Near the end of the list, with threshold 5 and 21 total rows, any position above 16
            // triggers loading.
            if (loadMoreListener != null && position > getItemCount() - loadMoreThreshold) {
                // Loading starts only when no footer state is active, so nothing happens while
                // loading or after an error.
                if (state == ListMetadata.State.NONE) {
                    //if there isn't some in-flight request to fetch more data
                    loadMoreListener.requestMore();
                }
            }
        }
    }

    public abstract void onBindViewHolderInternal(ViewHolder holderData, int position);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Orientation is read once, on attach; it is not recomputed if the layout manager
            // changes afterwards.
            isVertical = ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            isVertical = ((StaggeredGridLayoutManager) layoutManager).getOrientation()
                         == LinearLayoutManager.VERTICAL;
        }

        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Dropping the reference stops setState from scrolling a RecyclerView that no longer shows
        // this adapter.
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
