/* Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a RecyclerView.Adapter over a live data list with header/footer/empty views, item / child / long click listeners and a load-more row (loading, failed - tap to retry, end). */
package com.chad.library.adapter.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    static final int HEADER_VIEW = 0x00000111;
    static final int LOADING_VIEW = 0x00000222;
    static final int FOOTER_VIEW = 0x00000333;
    static final int EMPTY_VIEW = 0x00000555;

    private static final int LOAD_DEFAULT = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private int mLoadStatus = LOAD_DEFAULT;
    private int mEnableCalls;
    private View mLoadMoreView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at a data position (headers not counted), or null where there is none. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        // Here the whole list is refreshed, where the library notifies only the inserted rows, so
        // no insert animation runs; remove likewise skips the library's notifyItemRemoved.
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + headerCount());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /** Copies the given items into the adapter's own list. */
    public void replaceData(@NonNull Collection<? extends T> data) {
        List<T> copy = new ArrayList<T>(data);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    // ---- header / footer / empty ----

    int headerCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int footerCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean emptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private static LinearLayout strip(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = strip(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = strip(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (footerCount() == 0) return;
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public int getFooterLayoutCount() {
        return footerCount();
    }

    /** Shown in place of everything else while the data list is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    void onChildClick(View view, int position) {
        if (mOnItemChildClickListener != null) mOnItemChildClickListener.onItemChildClick(this, view, position);
    }

    // ---- load more ----

    private int loadMoreCount() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() && !emptyShown() ? 1 : 0;
    }

    private void setLoadStatus(int status) {
        boolean shown = loadMoreCount() == 1;
        mLoadStatus = status;
        if (shown) notifyItemChanged(getItemCount() - 1);
    }

    /** Only stores the listener; whether load more runs is up to setEnableLoadMore. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // BaseRecyclerViewAdapterHelper turns load more on in this call; this stub leaves
        // mLoadMoreEnable as it was (false until setEnableLoadMore(true)), so no load-more row
        // shows otherwise.
        mLoadMoreListener = listener;
        if (mRecyclerView == null) mRecyclerView = recyclerView;
        notifyDataSetChanged();
    }

    /** Turning it on re-arms a load more that had ended or failed. */
    public void setEnableLoadMore(boolean enable) {
        mEnableCalls++;
        enableLoadMore(enable);
    }

    private void enableLoadMore(boolean enable) {
        int before = loadMoreCount();
        mLoadMoreEnable = enable;
        if (enable) mLoadStatus = LOAD_DEFAULT;
        if (before == 1 && loadMoreCount() == 1) notifyItemChanged(getItemCount() - 1);
        else if (before != loadMoreCount()) notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadStatus(LOAD_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadStatus(LOAD_END);
    }

    public void loadMoreFail() {
        setLoadStatus(LOAD_FAIL);
    }

    /**
     * Turns load more off now, and back on shortly after only if the bound list already overflows its page
     * and no setEnableLoadMore call came in between.
     */
    public void disableLoadMoreIfNotFullPage() {
        setEnableLoadMore(false);
        final RecyclerView rv = mRecyclerView;
        // With a StaggeredGridLayoutManager load more stays off here, while the library also
        // checks that layout for a full page.
        if (rv == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
        final LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        final int calls = mEnableCalls;
        rv.postDelayed(() -> {
            // The library re-enables whenever the list overflows; the empty-data and
            // intervening-call checks are this stub's own.
            if (calls == mEnableCalls && !mData.isEmpty()
                    && (lm.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()
                    || lm.findFirstCompletelyVisibleItemPosition() != 0)) {
                enableLoadMore(true);
            }
        }, 50);
    }

    private View loadMoreView(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, parent.getResources().getDisplayMetrics());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER);
        ProgressBar spinner = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall);
        row.addView(spinner);
        TextView text = new TextView(parent.getContext());
        text.setPadding(h / 4, 0, 0, 0);
        text.setTextColor(0xFF999999);
        text.setTextSize(14);
        row.addView(text);
        frame.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.setOnClickListener(v -> {
            if (mLoadStatus == LOAD_FAIL) setLoadStatus(LOAD_DEFAULT);
        });
        return frame;
    }

    private void bindLoadMore(View view) {
        LinearLayout row = (LinearLayout) ((ViewGroup) view).getChildAt(0);
        TextView text = (TextView) row.getChildAt(1);
        row.getChildAt(0).setVisibility(mLoadStatus == LOAD_FAIL || mLoadStatus == LOAD_END ? View.GONE : View.VISIBLE);
        text.setText(mLoadStatus == LOAD_FAIL ? "加载失败，请点我重试" : mLoadStatus == LOAD_END ? "没有更多数据" : "正在加载中...");
        if (mLoadStatus == LOAD_DEFAULT && mLoadMoreListener != null) {
            mLoadStatus = LOAD_LOADING;
            final RequestLoadMoreListener listener = mLoadMoreListener;
            if (mRecyclerView != null) mRecyclerView.post(listener::onLoadMoreRequested);
            else listener.onLoadMoreRequested();
        }
    }

    // ---- RecyclerView.Adapter ----

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The library throws when the adapter is already bound; this stub just rebinds.
        if (recyclerView.getAdapter() != this) recyclerView.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        if (emptyShown()) return 1;
        return headerCount() + mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyShown()) return EMPTY_VIEW;
        int p = position - headerCount();
        if (p < 0) return HEADER_VIEW;
        if (p < mData.size()) return getDefItemViewType(p);
        p -= mData.size();
        return p < footerCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** The view type of a data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    private boolean isSpecial(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View special = null;
        switch (viewType) {
            case HEADER_VIEW: special = mHeaderLayout; break;
            case FOOTER_VIEW: special = mFooterLayout; break;
            case EMPTY_VIEW: special = mEmptyLayout; break;
            case LOADING_VIEW: special = mLoadMoreView = loadMoreView(parent); break;
        }
        if (special != null) {
            ViewParent old = special.getParent();
            if (old instanceof ViewGroup && old != parent) ((ViewGroup) old).removeView(special);
            return (K) new BaseViewHolder(special);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(this, v, position - headerCount());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition();
                return position != RecyclerView.NO_POSITION && mOnItemLongClickListener != null
                        && mOnItemLongClickListener.onItemLongClick(this, v, position - headerCount());
            });
        }
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /** Builds the adapter's own holder type K (found from the subclass's type arguments) around the view. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                Class<?> raw = arg instanceof Class ? (Class<?>) arg
                        : arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType() : null;
                if (raw == null || !BaseViewHolder.class.isAssignableFrom(raw) || Modifier.isAbstract(raw.getModifiers())) continue;
                try {
                    Constructor<?> ctor = raw.getDeclaredConstructor(View.class);
                    ctor.setAccessible(true);
                    return (K) ctor.newInstance(view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + raw.getName(), e);
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            bindLoadMore(holder.itemView);
        } else if (!isSpecial(viewType)) {
            convert(holder, getItem(position - headerCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            // The library replaces any lookup already on the grid and gives 1 or its own
            // setSpanSizeLookup result for a data position; this stub keeps the grid's earlier
            // lookup and passes it the adapter position.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isSpecial(getItemViewType(position))) return grid.getSpanCount();
                    return inner instanceof GridLayoutManager.DefaultSpanSizeLookup ? 1 : inner.getSpanSize(position);
                }
            });
        }
    }
}
