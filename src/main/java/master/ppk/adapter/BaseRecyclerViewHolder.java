/*
 * Holds one RecyclerView row view and passes it unchanged to the base holder.
 */
package master.ppk.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基础视图装载器
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
