/*
 * Stand-in for com.bycc.loadmorewrapper's LoadMoreAdapter, which no registry serves: shows the
 * wrapped adapter's rows and one footer row after them. While loading more is enabled the footer
 * is mFooterView, and its coming into view asks the listener for more, once until the wrapped
 * adapter changes; once disabled it is the no-more view (when shown) or nothing. After a failed
 * load it is the load-failed view, and a tap on it asks for more again.
 */
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = -1001;
    private static final int TYPE_NO_MORE = -1002;
    private static final int TYPE_LOAD_FAILED = -1003;

    private final RecyclerView.Adapter inner;
    private int footerLayout;
    private int noMoreLayout;
    private int loadFailedLayout;
    private boolean showNoMore;
    private boolean loading;
    private OnLoadMoreListener listener;
    public View mFooterView;
    private final Enabled enabled = new Enabled();

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    public class Enabled {
        private boolean loadMoreEnabled = true;
        private boolean loadFailed;

        public void setLoadMoreEnabled(boolean enabled) {
            loadMoreEnabled = enabled;
            loadFailed = false;
            loading = false;
        }

        public void setLoadFailed(boolean failed) {
            loadFailed = failed;
            loading = false;
            notifyItemChanged(inner.getItemCount());
        }
    }

    LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loading = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    public LoadMoreAdapter setFooterView(int layout) {
        footerLayout = layout;
        return this;
    }

    public LoadMoreAdapter setNoMoreView(int layout) {
        noMoreLayout = layout;
        return this;
    }

    public LoadMoreAdapter setLoadFailedView(int layout) {
        loadFailedLayout = layout;
        return this;
    }

    public LoadMoreAdapter setShowNoMoreEnabled(boolean show) {
        showNoMore = show;
        return this;
    }

    public LoadMoreAdapter setListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    private int footerType() {
        if (enabled.loadFailed) {
            return TYPE_LOAD_FAILED;
        }
        if (enabled.loadMoreEnabled) {
            return TYPE_FOOTER;
        }
        return showNoMore ? TYPE_NO_MORE : 0;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < inner.getItemCount() ? inner.getItemViewType(position) : footerType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? footerLayout : viewType == TYPE_NO_MORE ? noMoreLayout
                : viewType == TYPE_LOAD_FAILED ? loadFailedLayout : 0;
        if (layout == 0) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (viewType == TYPE_FOOTER) {
            mFooterView = view;
        } else if (viewType == TYPE_LOAD_FAILED) {
            view.setOnClickListener(v -> enabled.setLoadFailed(false));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        } else if (holder.getItemViewType() == TYPE_FOOTER && !loading && listener != null) {
            loading = true;
            mFooterView = holder.itemView;
            holder.itemView.post(() -> listener.onLoadMore(enabled));
        }
    }
}
