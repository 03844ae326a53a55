/*
 * Serves a set of views as ViewPager pages, using each View itself as the page key. A page's view
 * is added to the container when it is created, removed when it is destroyed, and matched by
 * identity.
 */
package com.belsavik.businessbao.adpter.common;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public ViewPagerAdapter(View... views) {
        addViews(views);
    }

    public void addViews(View... views) {
        // Null or no views leave the current list unchanged; if none was ever set, the count stays
        // zero.
        if (views == null || views.length == 0) {
            return;
        }
        this.viewList = Arrays.asList(views);
    }

    public ViewPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must remove it before it is added again.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
