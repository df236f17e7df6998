/*
 * Stand-in for the BaseRecyclerViewAdapterHelper (BRVAH) library's adapter: binds the caller's
 * list (kept by reference) through convert(), shows an empty view when the list is empty, and a
 * load-more footer (built in code) that asks the RequestLoadMoreListener for the next page when it
 * is bound. Item and child clicks are reported with the adapter position.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_FOOTER = 0x10000333;
    private static final int TYPE_EMPTY = 0x10000555;

    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private View mEmptyView;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private boolean mLoadFailed;
    private boolean mLoadEnded;
    private boolean mLoadEndGone;
    /** Bumped by every explicit setEnableLoadMore, so a stale full-page check does not override it. */
    private int mEnableGeneration;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Keeps the given list by reference and resets the load-more state. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadFailed = false;
        mLoadEnded = false;
        mLoadEndGone = false;
        notifyDataSetChanged();
    }

    /** Appends to the adapter's list; arriving data also ends a pending load. */
    public void addData(Collection<? extends T> newData) {
        int oldCount = getItemCount();
        int oldSize = mData.size();
        mData.addAll(newData);
        mLoading = false;
        int added = mData.size() - oldSize;
        if (oldSize > 0 && getItemCount() == oldCount + added) {
            notifyItemRangeInserted(oldSize, added);
            if (hasFooter()) {
                notifyItemChanged(getItemCount() - 1);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /** Removes from the adapter's (the caller's) list. */
    public void remove(int position) {
        int oldCount = getItemCount();
        mData.remove(position);
        if (getItemCount() == oldCount - 1 && !showsEmpty()) {
            notifyItemRemoved(position);
        } else {
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- empty view

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    private boolean showsEmpty() {
        return mEmptyView != null && mData.isEmpty();
    }

    // ---------------------------------------------------------------- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        int oldCount = getItemCount();
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        footerCountChanged(oldCount);
    }

    public void setEnableLoadMore(boolean enable) {
        mEnableGeneration++;
        applyEnable(enable);
    }

    private void applyEnable(boolean enable) {
        int oldCount = getItemCount();
        mLoadMoreEnable = enable;
        if (!enable) {
            mLoading = false;
        }
        footerCountChanged(oldCount);
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /** The requested page has arrived; the footer may ask for the next one. */
    public void loadMoreComplete() {
        mLoading = false;
        mLoadFailed = false;
        refreshFooter();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the footer says so, or disappears when gone is true. */
    public void loadMoreEnd(boolean gone) {
        int oldCount = getItemCount();
        mLoading = false;
        mLoadFailed = false;
        mLoadEnded = true;
        mLoadEndGone = gone;
        if (getItemCount() == oldCount) {
            refreshFooter();
        } else {
            footerCountChanged(oldCount);
        }
    }

    /** The footer shows a retry text; a click on it asks again. */
    public void loadMoreFail() {
        mLoading = false;
        mLoadFailed = true;
        refreshFooter();
    }

    /**
     * Turns load more off, then after layout turns it back on only if the rows fill the list, so a
     * short first page does not ask for more by itself.
     */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        setEnableLoadMore(false);
        if (recyclerView == null) {
            return;
        }
        final int generation = mEnableGeneration;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (generation == mEnableGeneration && isFullPage(recyclerView)) {
                    applyEnable(true);
                }
            }
        });
    }

    private boolean isFullPage(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null || mData.isEmpty()) {
            return false;
        }
        if (lm.getChildCount() < mData.size()) {
            return true;
        }
        return recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
                || recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1);
    }

    /**
     * The body is empty in this stub, so items appear with no animation; in BRVAH this call turns
     * on an appearance animation for items.
     */
    public void openLoadAnimation() {
        // Item animations are not reproduced.
    }

    private boolean hasFooter() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty()
                && !(mLoadEnded && mLoadEndGone);
    }

    private void footerCountChanged(int oldCount) {
        int newCount = getItemCount();
        if (newCount == oldCount + 1 && hasFooter()) {
            notifyItemInserted(oldCount);
        } else if (newCount == oldCount - 1 && !hasFooter() && !showsEmpty()) {
            notifyItemRemoved(newCount);
        } else if (newCount != oldCount) {
            notifyDataSetChanged();
        } else {
            refreshFooter();
        }
    }

    private void refreshFooter() {
        if (hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private void bindFooter(TextView footer) {
        if (mLoadEnded) {
            footer.setText("没有更多数据了");
        } else if (mLoadFailed) {
            footer.setText("加载失败，点击重试");
        } else {
            footer.setText("加载中…");
            if (!mLoading) {
                mLoading = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoading && mLoadMoreListener != null) {
                            mLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                });
            }
        }
    }

    private void post(Runnable r) {
        RecyclerView rv = mRecyclerView;
        if (rv != null) {
            rv.post(r);
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private void retryLoadMore(TextView footer) {
        if (!mLoadFailed || mLoadMoreListener == null) {
            return;
        }
        mLoadFailed = false;
        mLoading = true;
        footer.setText("加载中…");
        mLoadMoreListener.onLoadMoreRequested();
    }

    // ---------------------------------------------------------------- clicks

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    void dispatchItemChildClick(View view, int position) {
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return 1;
        }
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        return position < mData.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final K holder;
        if (viewType == TYPE_FOOTER) {
            // This stub builds the load-more footer in code as a plain TextView, while BRVAH
            // inflates it from the layout of its LoadMoreView, which a caller can replace.
            final TextView footer = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(Color.GRAY);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoadMore(footer);
                }
            });
            holder = createBaseViewHolder(footer);
        } else if (viewType == TYPE_EMPTY) {
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = createBaseViewHolder(container);
        } else {
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            holder = createBaseViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        holder.mAdapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_FOOTER) {
            bindFooter((TextView) holder.itemView);
        } else if (type == TYPE_EMPTY) {
            FrameLayout container = (FrameLayout) holder.itemView;
            if (mEmptyView != null && mEmptyView.getParent() != container) {
                ViewParent old = mEmptyView.getParent();
                if (old instanceof ViewGroup) {
                    ((ViewGroup) old).removeView(mEmptyView);
                }
                container.removeAllViews();
                ViewGroup.LayoutParams lp = mEmptyView.getLayoutParams();
                container.addView(mEmptyView, lp == null
                        ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        : new FrameLayout.LayoutParams(lp.width, lp.height));
            }
        } else {
            convert(holder, mData.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == TYPE_FOOTER || type == TYPE_EMPTY) {
                        return grid.getSpanCount();
                    }
                    return old.getSpanSize(position);
                }
            });
        }
    }

    /** Creates K (the subclass's holder type when it names one) for the given view. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor;
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                }
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                // fall back to the plain holder
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return null;
    }
}
