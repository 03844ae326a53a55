/*
 * Shows a list of strings, one per row, and reports each tap to an optional ViewClickListener with
 * the row position and its string.
 */
package com.belsavik.businessbao.adpter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsavik.business.R;
import com.belsavik.businessbao.listener.ViewClickListener;

import java.util.List;

public class StringAdpter extends RecyclerView.Adapter<StringAdpter.MviewHolder> {
    private List<String> mDatas;
    private Context context;
    private ViewClickListener viewClickListener;

    public StringAdpter(Context context, List<String> mDatas) {
        this.mDatas = mDatas;
        this.context = context;
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh it. A null list
     * gives zero rows.
     */
    public void setDatas(List<String> mDatas) {
        this.mDatas=mDatas;
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }



    @Override
    public MviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 将v引用传递给viewHolder
        View v = View.inflate(viewGroup.getContext(), R.layout.adapter_send_library, null);
        // Inflated without a parent, so the layout width and height set on the XML root are not
        // applied.
        return new MviewHolder(v);
    }


    @Override
    public void onBindViewHolder(MviewHolder mviewHolder, final int i) {
        // The position and string are captured at bind time and sent with the click.
        final String data = mDatas.get(i);

        mviewHolder.Name.setText(data);
        mviewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (viewClickListener!=null){
                    viewClickListener.onClick(i,data);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return mDatas ==null ? 0:mDatas.size();
    }

    public class MviewHolder extends RecyclerView.ViewHolder {
        public TextView Name;
        public LinearLayout bg;

        public MviewHolder(View view) {
            super(view);
            // The row text is shown in the view with id Mode.
            Name = view.findViewById(R.id.Mode);
            bg= view.findViewById(R.id.bg);
        }
    }

}
