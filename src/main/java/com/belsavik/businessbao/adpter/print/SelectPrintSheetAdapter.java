/*
 * Lists PrintBillInfo sheets with a checkbox so the user can pick which sheets to print. Each
 * choice is written back into the bean through setSelect, so the caller reads the result from the
 * list it passed to setData. Sheets with print type 7 are forced to selected and locked, and
 * sheets with print type 6 get the last three characters of their child code added to the title.
 */
package com.belsavik.businessbao.adpter.print;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.checkbox.SmoothCheckBox;

import java.util.List;

public class SelectPrintSheetAdapter extends BaseRecyclerAdapter<SelectPrintSheetAdapter.ViewHolder> {

    private List<PrintBillInfo> data;

    private Context context;

    public SelectPrintSheetAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PrintBillInfo> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeaderFooter) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_sheet,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        if(data == null || data.get(position) == null){
            return;
        }
        final PrintBillInfo printSheet = data.get(position);
        // Example: name "Sheet" with child code "AB12345" gives the title "Sheet345". The
        // substring assumes a non-null child code at least three characters long.
        if (printSheet.getPrintType() == 6) {
            holder.title.setText(printSheet.getName() + printSheet.getChildCode().substring(printSheet.getChildCode().length() - 3, printSheet.getChildCode().length()));
        } else {
            holder.title.setText(printSheet.getName());
        }
        if(printSheet.getPrintType() == 7){
            // The bean is marked selected during bind, so a type 7 sheet counts as chosen once its
            // row has been bound, even if it is never tapped.
            printSheet.setSelect(true);
            holder.checkBox.setChecked(printSheet.isSelect());
            holder.checkBox.setEnabled(false);
            // Clearing the listener matters because a recycled holder may still carry the toggle
            // listener from a tappable sheet.
            holder.layout.setOnClickListener(null);
        }else {
            holder.checkBox.setChecked(printSheet.isSelect());
            // Re-enabled because this holder may last have shown a locked type 7 row.
            holder.checkBox.setEnabled(true);
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is decided from the checkbox itself, and its result is then
                    // copied into the bean, so the view and printSheet stay in step.
                    if (holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(false, false);
                    } else {
                        holder.checkBox.setChecked(true, true);
                    }
                    printSheet.setSelect(holder.checkBox.isChecked());
                }
            });
        }
    }

    @Override
    public int getAdapterItemCount() {
        // A list that was never set counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * The checkbox and title ids come from the library module's R class, while the row layout id
     * comes from the app's own R class.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private SmoothCheckBox checkBox;
        private TextView title;
        private RelativeLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (SmoothCheckBox) itemView.findViewById(com.belsavik.lib.R.id.checkbox);
            title = (TextView) itemView.findViewById(com.belsavik.lib.R.id.title);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }

}
