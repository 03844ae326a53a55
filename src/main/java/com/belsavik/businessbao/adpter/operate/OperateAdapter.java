/*
 * Binds OperateItem tiles for BaseQuickAdapter and supports reordering and removal through
 * DragChangeListener. A tile's icon is loaded from a file path through Glide when the path is set,
 * and otherwise comes from a drawable resource id. isCanMove switches between two modes. In normal
 * mode a tap on the tile is reported. In edit mode a long press on the tile and a tap on its add
 * or remove badge are reported.
 */
package com.belsavik.businessbao.adpter.operate;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.operate.OperateItem;
import com.belsavik.businessbao.listener.DragChangeListener;

/**
 * description：运营adapter
 */
public class OperateAdapter extends BaseQuickAdapter<OperateItem, BaseViewHolder> implements DragChangeListener {
    private Boolean isCanMove ;
    private Context coreActivity;

    public OperateAdapter() {
        super(R.layout.adapter_oper_show);
        isCanMove = true;

    }

    public void setCanMove(Boolean canMove) {
        isCanMove = canMove;
    }

    /**
     * This must be set before any row is bound, because convert uses it both for Glide and for
     * reading resources.
     */
    public void setCoreActivity(Context coreActivity) {
        this.coreActivity = coreActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, OperateItem item) {
        if (item == null) {
            return;
        }

        //加载icon
        if (!TextUtils.isEmpty(item.getFilePath())) {
            ImageView icon = holder.getView(R.id.iv_icon);
            Glide.with(coreActivity).load(item.getFilePath()).into(icon);
        } else {
            holder.setImageDrawable(R.id.iv_icon, coreActivity.getResources().getDrawable(item.getImage()));
        }

        holder.setText(R.id.tv_name, item.getTitle());

        if (!isCanMove) {
            holder.addOnClickListener(R.id.rl_item);
            holder.setVisible(R.id.rv_show, false);
        } else {
            holder.addOnLongClickListener(R.id.rl_item);
            holder.setVisible(R.id.rv_show, true);
            holder.setBackgroundColor(R.id.rl_item, coreActivity.getResources().getColor(R.color.colorBG));
            // The badge shows a minus for chosen items and a plus for all others.
            if (item.isChoose()) {
                holder.setImageResource(R.id.iv_show, R.mipmap.main_minus);
            } else {
                holder.setImageResource(R.id.iv_show, R.mipmap.main_add);
            }
            holder.addOnClickListener(R.id.rv_show);
        }
    }
    //拖拽
    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (!isCanMove) {
            return;
        }
        // The item is removed by object and reinserted at the target index. For [A,B,C], moving 0
        // to 2 gives [B,C] and then [B,C,A]. Outside edit mode nothing moves.
        OperateItem fromItem = mData.get(fromPosition);
        mData.remove(fromItem);
        mData.add(toPosition, fromItem);
        notifyItemMoved(fromPosition, toPosition);
    }
    @Override
    public void onSwipe(int pos) {
        mData.remove(pos);
        notifyItemRemoved(pos);
    }
}
