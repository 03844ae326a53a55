package com.belsavik.businessbao.widgets.wheel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsavik.businessbao.widgets.wheel.listener.WheelViewAdapter;

/**
 * Wheel adapter whose items are a layout with one text view filled from getItemText. The text
 * view is the one set with setItemTextResource, or the layout root when none is set.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    private final LayoutInflater mInflater;
    private final int mItemResource;
    private int mItemTextResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.mItemResource = itemResource;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setItemTextResource(int itemTextResource) {
        this.mItemTextResource = itemTextResource;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = inflate(convertView, parent);
        textView(view).setText(getItemText(index));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        View view = inflate(convertView, parent);
        textView(view).setText("");
        return view;
    }

    /**
     * The items are fixed once the adapter is set (a new adapter is set to change them), so no
     * observer is ever notified.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    private View inflate(View convertView, ViewGroup parent) {
        return convertView != null ? convertView : mInflater.inflate(mItemResource, parent, false);
    }

    private TextView textView(View view) {
        return (TextView) (mItemTextResource == 0 ? view : view.findViewById(mItemTextResource));
    }
}
