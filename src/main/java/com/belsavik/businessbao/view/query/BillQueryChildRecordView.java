/*
 * Lists a waybill's child bills in an ExpandableListView. Each group is one child bill showing its
 * code and, while collapsed, the content of its last scan record; expanding a group shows that
 * bill's records newest first as a timeline. The constructor only inflates and binds.
 * setChildBillScan stores the list and runs initView, which installs a fresh adapter and
 * listeners, so nothing is listed until it is called. The inner adapter reads the outer
 * childBillScans field on every call, and a header label toggles expanding or collapsing every
 * group.
 */
package com.belsavik.businessbao.view.query;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.resp.k9.BillWayInfoBean;
import com.belsavik.businessbao.utils.DateTimeUtil;

import java.util.List;

/**
 * 运单 子母件 列表
 */
public class BillQueryChildRecordView {
    protected View rootView;
    private CoreActivity coreActivity;
    /**
     * Shared with the inner adapter, which reads it directly; a null value is treated as zero
     * groups by the counting methods.
     */
    private List<BillWayInfoBean.ChildBillWay> childBillScans;
    @BindView(R.id.img_main_top)
    ImageView topImageView;
    @BindView(R.id.linear_note)
    View linearNoteView;
    @BindView(R.id.expendlist)
    ExpandableListView expendlist;
    /**
     * Its text doubles as state: the current label decides whether the next click expands or
     * collapses all groups.
     */
    @BindView(R.id.expandable_tv)
    TextView expandableTv;

    public BillQueryChildRecordView(CoreActivity coreActivity) {
        this.coreActivity = coreActivity;
        rootView = LayoutInflater.from(coreActivity).inflate(R.layout.layout_bill_child_record, null, false);
        ButterKnife.bind(this, rootView);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Changes the visibility of the image's parent container, not just the image.
     */
    public void showTop(boolean bShow) {
        ((View) topImageView.getParent()).setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call creates a new adapter through initView, so previous expansion is dropped, while
     * the toggle label keeps its current text.
     */
    public void setChildBillScan(List<BillWayInfoBean.ChildBillWay> childBillScans) {
        this.childBillScans = childBillScans;
        initView();
    }

    @OnClick({R.id.img_main_top, R.id.expandable_tv})
    public void onViewClick(View view) {
        if (view.getId() == R.id.img_main_top) {
            // The smooth scroll animates back to the first row, and the button hides at once
            // instead of waiting for onScroll.
            expendlist.smoothScrollToPosition(0);
            showTop(false);
        } else if (view.getId() == R.id.expandable_tv) {
            // The label text is compared with the two fixed captions, and a click does nothing if
            // it matches neither. Each loop bound is 0 for a null list, so no group is touched.
            if (TextUtils.equals("一键展开", expandableTv.getText().toString())) {
                expandableTv.setText("一键收起");
                for (int i = 0, count = null == childBillScans ? 0 : childBillScans.size(); i < count; i++) {
                    expendlist.expandGroup(i);
                }
            } else if (TextUtils.equals("一键收起", expandableTv.getText().toString())) {
                expandableTv.setText("一键展开");
                for (int i = 0, count = null == childBillScans ? 0 : childBillScans.size(); i < count; i++) {
                    expendlist.collapseGroup(i);
                }
            }
        }
    }

    public void initView() {
        // The note starts hidden and is shown below only for a null or empty list, so each call
        // re-evaluates it.
        linearNoteView.setVisibility(View.GONE);
        // Null removes the default group indicator; the row's own arrow image shows expansion
        // instead.
        expendlist.setGroupIndicator(null);
        // Returning false leaves the click unconsumed, so the list still expands or collapses the
        // group itself.
        expendlist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                return false;
            }
        });
        // Also returns false, so child clicks get the list's default handling.
        expendlist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                return false;
            }
        });
        expendlist.setAdapter(new MyExpandableListViewAdapter());
        if (null == childBillScans || childBillScans.isEmpty()) linearNoteView.setVisibility(View.VISIBLE);

        try {
            expendlist.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                    // The second argument is the first visible position: a value of 3 shows the
                    // button, while 0 hides it.
                    if (i > 0) showTop(true);
                    else showTop(false);
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Maps groups to childBillScans entries and children to each entry's getSubInfo() list. Every
     * lookup catches exceptions, so a null list, a null sub-list or an out-of-range index yields a
     * zero count or a null item instead of throwing.
     */
    class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        public MyExpandableListViewAdapter() {
        }

        @Override
        public int getGroupCount() {
            //得到一级标签的数量
            try {
                return childBillScans.size();
            } catch (Exception ex) {
                return 0;
            }

        }

        @Override
        public int getChildrenCount(int groupPosition) {
            //得到二级标签的数量
            try {
                return childBillScans.get(groupPosition).getSubInfo().size();
            } catch (Exception ex) {
                return 0;
            }

        }

        @Override
        public Object getGroup(int groupPosition) {
            //返回指定编号的一级标签
            try {
                return childBillScans.get(groupPosition);
            } catch (Exception ex) {
                return null;
            }

        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            //返回二级标签
            try {
                return childBillScans.get(groupPosition).getSubInfo().get(childPosition);
            } catch (Exception ex) {
                return null;
            }

        }

        /**
         * The group id is the group's position and the child id is the position inside the group,
         * so the same child id repeats in every group.
         */
        @Override
        public long getGroupId(int groupPosition) {
            //返回一级标签的编号
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            //返回二级标签编号
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;

        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            //输出一级标签

            GroupHolder holder = null;

            // Rows are recycled: a new row is inflated with its holder stored as the tag, and a
            // reused row returns its holder from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(coreActivity).inflate(R.layout.layout_waybill_group_subill, null);
                holder = new GroupHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }

            // This lookup sits outside the try, so it relies on the list asking only for positions
            // below getGroupCount.
            BillWayInfoBean.ChildBillWay waybillInfo = childBillScans.get(groupPosition);

            // The arrow's selected state follows expansion, and the last-record preview shows only
            // while collapsed, because the expanded children already list that record.
            holder.arrowImageView.setSelected(isExpanded);
            if (isExpanded) holder.waybillValueTv.setVisibility(View.GONE);
            else holder.waybillValueTv.setVisibility(View.VISIBLE);

            try {
                // The preview takes the last getSubInfo() element, the same record getChildView
                // puts first; a missing list or a null last element clears it.
                holder.waybillTextView.setText("运单编码：" + StringUtil.getValueEmpty(waybillInfo.getSubCode()));
                // 折叠时显示最后一条记录的内容
                if (null != waybillInfo.getSubInfo() && !waybillInfo.getSubInfo().isEmpty() && null != waybillInfo.getSubInfo().get(waybillInfo.getSubInfo().size() - 1))
                    holder.waybillValueTv.setText(StringUtil.getValueEmpty(waybillInfo.getSubInfo().get(waybillInfo.getSubInfo().size() - 1).getContent()));
                else holder.waybillValueTv.setText("");
            } catch (Exception ex) {
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,

                                 boolean isLastChild, View convertView, ViewGroup parent) {
            ItemHolder holder = null;
            //输出二级标签

            if (convertView == null) {
                convertView = LayoutInflater.from(coreActivity).inflate(R.layout.item_tracking_details, null);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            // Any exception during binding is dropped, leaving the row's views as they were.
            try {
                // 倒序显示，最新记录在最上面
                BillWayInfoBean.MainInfoWay waybillInfo = childBillScans.get(groupPosition).getSubInfo().get(childBillScans.get(groupPosition).getSubInfo().size() - 1 - childPosition);
                // Both connector lines are reset first because the row may be recycled from
                // another position.
                holder.lineTop.setVisibility(View.VISIBLE);
                holder.lineBottom.setVisibility(View.VISIBLE);

                holder.setSelected(false);
                // The first (newest) row is highlighted and has no line above, and a lone row also
                // drops the line below. The final row drops only the line below, so the timeline
                // starts and ends at the dots.
                if (0 == childPosition) {
                    holder.setSelected(true);
                    holder.lineTop.setVisibility(View.INVISIBLE);
                    if (getChildrenCount(groupPosition) == 1) holder.lineBottom.setVisibility(View.INVISIBLE);
                } else if (childPosition == getChildrenCount(groupPosition) - 1) {
                    holder.lineBottom.setVisibility(View.INVISIBLE);
                }

                holder.timeTextView.setText(DateTimeUtil.houtFormat(waybillInfo.getScanDate()));
                holder.dateTextView.setText(DateTimeUtil.dateFormat(waybillInfo.getScanDate()));
                // The scan-type text is filled but hidden; the same content shows in infoTextView.
                holder.scanTypeTextView.setText("扫描类型：" + StringUtil.getValueEmpty(waybillInfo.getContent()));
                holder.scanTypeTextView.setVisibility(View.GONE);
                holder.infoTextView.setText(StringUtil.getValueEmpty(waybillInfo.getContent()));
            } catch (Exception ex) {
            }
            return convertView;
        }

        /**
         * Returning true lets child clicks reach the OnChildClickListener set in initView.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            //设置子条目是否可选中，传入的参数是（组名位置，子条目位置）
            return true;
        }

        /**
         * 获取子节点类型数量
         */
        @Override
        public int getChildTypeCount() {
            return 4;
        }
    }

    /**
     * Caches the group row's views, found once per inflated row.
     */
    class GroupHolder {
        View view;
        ImageView arrowImageView;
        TextView waybillTextView;
        TextView waybillValueTv;

        public GroupHolder(View itemView) {
            view = itemView;
            arrowImageView = (ImageView) itemView.findViewById(R.id.img_arrow);
            waybillTextView = (TextView) itemView.findViewById(R.id.tv_name);
            waybillValueTv = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * Holds one timeline row: the connector lines above and below, the dot and the four texts.
     */
    class ItemHolder {
        View view;

        View lineTop;
        View lineBottom;
        View circleView;

        TextView timeTextView;
        TextView dateTextView;
        TextView scanTypeTextView;
        TextView infoTextView;

        public ItemHolder(View itemView) {
            view = itemView.findViewById(R.id.linear_item);

            lineTop = itemView.findViewById(R.id.view_top);
            lineBottom = itemView.findViewById(R.id.view_bottom);
            circleView = itemView.findViewById(R.id.view_circle);

            timeTextView = (TextView) itemView.findViewById(R.id.tv_time);
            dateTextView = (TextView) itemView.findViewById(R.id.tv_date);
            scanTypeTextView = (TextView) itemView.findViewById(R.id.tv_scan_type);
            infoTextView = (TextView) itemView.findViewById(R.id.tv_info);
        }

        /**
         * A highlighted row uses the second timeline icon and base_blue text, and any other row
         * uses the first icon and the library's gray.
         */
        public void setSelected(boolean isSelected) {
            circleView.setBackgroundResource(isSelected ? R.mipmap.timershaft_icon2 : R.mipmap.timershaft_icon1);
            timeTextView.setTextColor(coreActivity.getResources().getColor(isSelected ? R.color.base_blue : com.belsavik.lib.R.color.main_front_color_gray));
            dateTextView.setTextColor(coreActivity.getResources().getColor(isSelected ? R.color.base_blue : com.belsavik.lib.R.color.main_front_color_gray));
            scanTypeTextView.setTextColor(coreActivity.getResources().getColor(isSelected ? R.color.base_blue : com.belsavik.lib.R.color.main_front_color_gray));
            infoTextView.setTextColor(coreActivity.getResources().getColor(isSelected ? R.color.base_blue : com.belsavik.lib.R.color.main_front_color_gray));
        }
    }
}
