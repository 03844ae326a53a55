/*
 * Shows a list of CustomFilterBean entries as code and name rows in a RecyclerView, using the
 * refresh library's BaseRecyclerAdapter, and hands the tapped bean to an ICallBackResultListener.
 * The list and the filter type come in through the constructor, and setData swaps the list and
 * redraws every row. The filter type decides at bind time which of two row layouts is used.
 */
package com.belsavik.businessbao.adpter.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.baseType.CustomFilterBean;
import com.belsavik.businessbao.listener.ICallBackResultListener;

import java.util.List;

/**
 * description：筛选Adapter
 */
public class CustomFilterAdapter extends BaseRecyclerAdapter<CustomFilterAdapter.ViewHolder> {
    private Context context;
    private List<CustomFilterBean> customFilterBeen;
    private ICallBackResultListener iCallBackResultListener;
    private int mFilterType;
    private String type;

    /**
     * The list is kept by reference, not copied. A later change to the caller's list shows after
     * the next notify call.
     */
    public CustomFilterAdapter(Context mContext, List<CustomFilterBean> customFilterBeen, int filterType, String type) {
        this.context = mContext;
        this.customFilterBeen = customFilterBeen;
        this.mFilterType = filterType;
        this.type = type;
    }

    public void setData(List<CustomFilterBean> customFilterBeen) {
        this.customFilterBeen = customFilterBeen;
        notifyDataSetChanged();
    }

    public void setListener(ICallBackResultListener iCallBackResultListener) {
        this.iCallBackResultListener = iCallBackResultListener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return customFilterBeen == null ? 0 : customFilterBeen.size();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean fromUser) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        final CustomFilterBean customFilterBean = customFilterBeen.get(position);
        // With filter type 1004, the code column is cleared and hidden. The name line then carries
        // the name, the code and the getBlAllowAgentMoney value, joined by five spaces. Any other
        // type shows code and name in their own columns. Both branches set visibility because a
        // recycled row may arrive in either state.
        if (mFilterType == 1004) {
            //代理网点
            holder.mCodeText.setText("");
            holder.mCodeText.setVisibility(View.GONE);
            holder.mNameText.setText(customFilterBean.getName() + "     " + customFilterBean.getCode() + "     " + customFilterBean.getBlAllowAgentMoney());
        } else {
            holder.mCodeText.setVisibility(View.VISIBLE);
            holder.mCodeText.setText(customFilterBean.getCode());
            holder.mNameText.setText(customFilterBean.getName());

        }
        holder.itemlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the row is tapped, not when it is bound, so
                // setListener may be called after rows are shown. With no listener set, a tap does
                // nothing.
                if (iCallBackResultListener != null) {
                    iCallBackResultListener.onCallBack(customFilterBean);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mCodeText;
        private TextView mNameText;
        private LinearLayout itemlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mCodeText = itemView.findViewById(R.id.id_item_custom_filter_code);
            mNameText = itemView.findViewById(R.id.id_item_custom_filter_name);
            itemlayout = itemView.findViewById(R.id.id_item_ll);
        }
    }
}
