/*
 * Shows a list of employees as single-choice rows, each titled with the employee code and name
 * joined by three spaces. A tap stores the row's position in selectIndex and redraws every row, so
 * only the chosen row gets the blue background and the rest stay white. getSelectData reads the
 * chosen entry back, and setData replaces the list and clears the choice.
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
import com.belsavik.businessbao.beans.dao.EmpInfo;
import com.belsavik.businessbao.listener.ViewClickListener;

import java.util.List;

public class EmpTypeAdapter extends BaseRecyclerAdapter<EmpTypeAdapter.ViewHolder> {

    private List<EmpInfo> data;
    /**
     * -1 means nothing is chosen. A row click sets it to that row's position and setData puts it
     * back to -1.
     */
    private int selectIndex = -1;
    private ViewClickListener viewClickListener;

    private Context context;

    public EmpTypeAdapter(Context context) {
        this.context = context;
    }

    public void setOnclick(ViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }

    public void setData(List<EmpInfo> data){
        this.data = data;
        // Without this reset, an index chosen in the old list would highlight and return whatever
        // entry now sits at that position in the new list.
        selectIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns null until a row of the currently set list has been clicked. After that it returns
     * the entry at the chosen position.
     */
    public EmpInfo getSelectData(){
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
        // A null list already gives a count of 0, so this check mostly guards against null entries
        // inside the list.
        if(data == null || data.get(position) == null){
            return;
        }
        final EmpInfo info = data.get(position);
        holder.titleTv.setText(info.getEmployeeCode() + "   " + info.getEmployeeName());
        // Holders are recycled, so both branches are needed: without the else, a reused holder
        // would keep the blue background of an earlier chosen row.
        if(selectIndex == position){
            holder.popLayout.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_blue_5));
        }else{
            holder.popLayout.setBackground(context.getResources().getDrawable(R.drawable.common_bg_shape_all_white_5));
        }
        holder.popLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. Rebinding every row
                // moves the highlight, for example from row 0 to row 2: row 0 turns white and row
                // 2 turns blue.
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

    /**
     * Holds the title text and the clickable background layout of item_problem_type, the same
     * layout and ids ProblemTypeAdapter uses.
     */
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
