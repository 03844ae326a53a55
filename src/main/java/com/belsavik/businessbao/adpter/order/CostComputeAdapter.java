/*
 * Shows a list of CostListBean entries as two-column key and value rows. setData replaces the list
 * and redraws all rows. No click handling is attached.
 */
package com.belsavik.businessbao.adpter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.baseType.CostListBean;

import java.util.List;

public class CostComputeAdapter extends BaseRecyclerAdapter<CostComputeAdapter.ViewHolder> {
    private List<CostListBean> data;
    private Context context;

    public CostComputeAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Keeps the caller's list by reference and rebinds all rows.
     */
    public void setData(List<CostListBean> lists) {
        this.data = lists;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean fromUser) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cost_computer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        // A null list or a null entry returns before any text is set, so a recycled row keeps the
        // key and value it showed before.
        if (data == null || data.get(position) == null) {
            return;
        }
        CostListBean costListBean = data.get(position);
        holder.keyTV.setText(costListBean.getKey());
        holder.valueTv.setText(costListBean.getValue());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list reports zero rows until setData supplies one.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView keyTV;
        private TextView valueTv;

        public ViewHolder(View itemView) {
            super(itemView);
            keyTV = itemView.findViewById(R.id.item_cost_key);
            valueTv = itemView.findViewById(R.id.item_cost_value);
        }
    }
}
