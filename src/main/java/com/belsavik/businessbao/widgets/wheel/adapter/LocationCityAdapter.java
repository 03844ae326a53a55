/*
 * Fills a wheel with the names from a list of AddressBaen.ChildBeanX, one row per entry, each
 * drawn with item_location and its text view.
 */
package com.belsavik.businessbao.widgets.wheel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belsavik.business.R;
import com.belsavik.businessbao.beans.AddressBaen;

import java.util.List;

public class LocationCityAdapter<T> extends AbstractWheelTextAdapter {
    List<AddressBaen.ChildBeanX> items;
    public LocationCityAdapter(Context context, List<AddressBaen.ChildBeanX> items) {
        super(context, R.layout.item_location);
        setItemTextResource(R.id.item_location_txt);
        this.items = items;
    }

    public void setItems(List<AddressBaen.ChildBeanX> items) {
        // Only swaps the list reference; it does not refresh the wheel by itself.
        this.items = items;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }

    @Override
    public int getItemsCount() {
        // The list must not be null, and the wheel asks for indexes 0 to size-1.
        return items.size();
    }

    @Override
    public CharSequence getItemText(int i) {
        return items.get(i).getName();
    }
}
