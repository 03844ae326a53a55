/*
 * Draws a vertical timeline of a bill's problem reports, newest entry at the top. Each row comes
 * from a ProblemInfo in the list given to setData, read from the end of the list backwards. Row
 * position sets which ends of the connecting line show and which row is marked selected. The
 * formatted time, date, site and reason are filled in a block that ignores any exception.
 */
package com.belsavik.businessbao.adpter.billTrack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.resp.k9.BillWayInfoBean;
import com.belsavik.businessbao.utils.DateTimeUtil;

import java.util.List;

public class BillProblemAdapter extends RecyclerView.Adapter<BillProblemAdapter.MyViewHolder> {

    private Context context;
    private List<BillWayInfoBean.ProblemInfo> dataList;

    public BillProblemAdapter(Context context) {

        this.context = context;
    }

    public void setData(List<BillWayInfoBean.ProblemInfo> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_tracking_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Reads the list backwards, so with 3 items position 0 shows index 2 and position 2 shows
        // index 0; the last item in the list appears first.
        BillWayInfoBean.ProblemInfo problemInfo = dataList.get(dataList.size() - 1 - position);

        //头尾竖线显示处理
        holder.lineTop.setVisibility(View.VISIBLE);
        // Both lines and the selected flag are reset first because a recycled row may still hold
        // the top or bottom state.
        holder.lineBottom.setVisibility(View.VISIBLE);
        holder.view.setSelected(false);
        // The top row has no line above it and is marked selected; with only one row, the line
        // below is hidden too.
        if (position == 0) {
            holder.lineTop.setVisibility(View.INVISIBLE);
            holder.view.setSelected(true);
            if (getItemCount() == 1) {
                holder.lineBottom.setVisibility(View.INVISIBLE);
            }
        } else if (position == getItemCount() - 1) {
            holder.lineBottom.setVisibility(View.INVISIBLE);
        }
        // If formatting the date or reading any field throws, the rest of the row's text is left
        // as it was.
        try {
            holder.timeTextView.setText(DateTimeUtil.houtFormat(problemInfo.getResisterDate()));
            holder.dateTextView.setText(DateTimeUtil.dateFormat(problemInfo.getResisterDate()));
            holder.scanTypeTextView.setText("操作网点：" + StringUtil.getValueEmpty(problemInfo.getSendSite()));
            holder.infoTextView.setText(StringUtil.getValueEmpty(problemInfo.getProblemReason()));
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        // An unset list gives zero rows, so onBindViewHolder is never called before setData.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        View view;
        View lineTop, lineBottom;
        View circleView;
        TextView timeTextView, dateTextView, scanTypeTextView, infoTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            lineTop = itemView.findViewById(R.id.view_top);
            lineBottom = itemView.findViewById(R.id.view_bottom);
            circleView = itemView.findViewById(R.id.view_circle);
            timeTextView = itemView.findViewById(R.id.tv_time);
            dateTextView = itemView.findViewById(R.id.tv_date);
            scanTypeTextView = itemView.findViewById(R.id.tv_scan_type);
            infoTextView = itemView.findViewById(R.id.tv_info);
        }
    }
}
