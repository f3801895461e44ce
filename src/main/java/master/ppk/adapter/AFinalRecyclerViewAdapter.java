package master.ppk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import master.ppk.config.Constants;

/**
 * A list adapter over a list of T. A tap or long tap on a row reaches the OnItemClickListener;
 * rows may send taps on their own views to it too.
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Activity mContext;
    protected Activity mActivity;
    protected LayoutInflater mInflater;
    protected OnItemClickListener<T> mOnItemClickListener;
    private final List<T> mList = new ArrayList<>();

    public AFinalRecyclerViewAdapter(Activity context) {
        mContext = context;
        mActivity = context;
        mInflater = LayoutInflater.from(context);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position, getItem(position));
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemLongClick(v, position, getItem(position));
            return mOnItemClickListener != null;
        });
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /** The adapter's own list: changes to it show after notifyDataSetChanged. */
    public List<T> getList() {
        return mList;
    }

    public void refreshList(List<T> list) {
        mList.clear();
        appendToList(list);
    }

    public void appendToList(List<T> list) {
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Shows one page of a paged list: page 1 replaces the rows and shows noData when it is empty,
     * later pages add to them; a short page means there is no more to load.
     */
    public void showPage(int page, List<T> list, SmartRefreshLayout refreshLayout, View noData) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            refreshList(list);
            noData.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            appendToList(list);
        }
        if (list == null || list.size() < Constants.PAGE_SIZE) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);

        void onItemLongClick(View view, int position, T item);
    }
}
