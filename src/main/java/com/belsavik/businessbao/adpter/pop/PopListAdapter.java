/*
 * Shows PopItem rows, each with a title and a check image that is visible only when the item
 * reports itself selected. The adapter keeps no selection of its own: a tap passes the row
 * position and its item to the listener set with setOnclick. Moving the check mark therefore means
 * changing the selected flags on the PopItem objects and refreshing the adapter, for example
 * through setData.
 */
package com.belsavik.businessbao.adpter.pop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.baseType.PopItem;
import com.belsavik.businessbao.listener.ViewClickListener;

import java.util.List;

public class PopListAdapter extends BaseRecyclerAdapter<PopListAdapter.ViewHolder> {

    private List<PopItem> data;
    private ViewClickListener viewClickListener;

    private Context context;

    public PopListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows read the selected flag from each item on every bind, so a refresh after changing the
     * flags is enough to move the check image.
     */
    public void setData(List<PopItem> data){
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnclick(ViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeaderFooter) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_list,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        if(data == null || data.get(position) == null){
            return;
        }
        final PopItem item = data.get(position);
        holder.titleTv.setText(item.getTitle());
        // INVISIBLE, unlike GONE, keeps the image's space in the layout. Because of this the row
        // does not change shape when it is checked or unchecked.
        if(item.getSelected()){
            holder.selectImg.setVisibility(View.VISIBLE);
        }else{
            holder.selectImg.setVisibility(View.INVISIBLE);
        }
        holder.popLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener was set, taps on a row do nothing.
                if(viewClickListener != null){
                    // position is captured at bind time. The item passed is the same object held
                    // in the list, so the listener can change its flag directly.
                    viewClickListener.onClick(position,item);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A list that was never set counts as empty.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView selectImg;
        private TextView titleTv;
        private LinearLayout popLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            selectImg = (ImageView) itemView.findViewById(R.id.select_img);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            popLayout = (LinearLayout) itemView.findViewById(R.id.pop_layout);
        }
    }

}
