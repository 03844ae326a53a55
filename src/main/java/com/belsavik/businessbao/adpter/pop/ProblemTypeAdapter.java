/*
 * Shows problem types as single-choice rows, using the same row layout and highlight scheme as
 * EmpTypeAdapter. A tap stores the row position in selectIndex and redraws all rows so only that
 * row is blue, and getSelectData returns the entry at that position. Unlike EmpTypeAdapter,
 * setData does not clear selectIndex, so a choice made before a new list is set carries over to
 * the same position in the new list.
 */
package com.belsavik.businessbao.adpter.pop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.dao.ProblemType;
import com.belsavik.businessbao.listener.ViewClickListener;

import java.util.List;

public class ProblemTypeAdapter extends BaseRecyclerAdapter<ProblemTypeAdapter.ViewHolder> {

    private List<ProblemType> data;
    /**
     * -1 means nothing has been chosen. Only a row click changes it.
     */
    private int selectIndex = -1;
    private ViewClickListener viewClickListener;

    private Context context;

    public ProblemTypeAdapter(Context context) {
        this.context = context;
    }

    public void setOnclick(ViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }

    /**
     * selectIndex is kept here. After a new list is set, the same position stays highlighted and
     * is returned by getSelectData.
     */
    public void setData(List<ProblemType> data){
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns null until a row has been clicked. After that it returns the entry at the stored
     * position in the current list.
     */
    public ProblemType getSelectData(){
        if(selectIndex == -1){
            return null;
        }
        return data.get(selectIndex);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeaderFooter) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_problem_type,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        if(data == null || data.get(position) == null){
            return;
        }
        final ProblemType type = data.get(position);
        holder.titleTv.setText(type.getProblemType());
        // Both branches are set because recycled holders would otherwise keep the background of
        // the row they last showed.
        if(selectIndex == position){
            holder.popLayout.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_blue_5));
        }else{
            holder.popLayout.setBackground(context.getResources().getDrawable(R.drawable.common_bg_shape_all_white_5));
        }
        holder.popLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding every row clears the old highlight and draws the new one. For example,
                // tapping row 3 after row 1 turns row 1 white and row 3 blue.
                selectIndex = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A list that was never set counts as empty.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView titleTv;
        private LinearLayout popLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.item_problem_title_tv);
            popLayout = (LinearLayout) itemView.findViewById(R.id.item_problem_layout);
        }
    }

}
