/*
 * Shows a bottom popup with three linked wheels for picking a province, a city and an area from a
 * JSON list bundled as a raw resource. The constructor reads and parses that resource once.
 * openPopupWindow then inflates a fresh layout, shows the window, fills the wheels with setData
 * and attaches change listeners with init. A province change rebuilds the city and area wheels,
 * and a city change rebuilds the area wheel, while the picked names are kept in the current*
 * fields. The confirm button hands those names to the CityPickerListener, and both buttons close
 * the popup and restore the activity's opacity.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.AddressBaen;
import com.belsavik.businessbao.widgets.wheel.WheelView;
import com.belsavik.businessbao.widgets.wheel.adapter.LocationAreAdapter;
import com.belsavik.businessbao.widgets.wheel.adapter.LocationCityAdapter;
import com.belsavik.businessbao.widgets.wheel.adapter.LocationProvinceAdapter;
import com.belsavik.businessbao.widgets.wheel.listener.CityPickerListener;
import com.belsavik.businessbao.widgets.wheel.listener.OnWheelChangedListener;
import com.belsavik.businessbao.widgets.wheel.listener.OnWheelScrollListener;
import com.jcameraview.util.ScreenUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * The class serves as its own click handler for both buttons and, once the popup is shown, as the
 * popup's dismiss listener.
 */
public class ProvincialCityDialog implements PopupWindow.OnDismissListener, View.OnClickListener {

    private Context context;

    private PopupWindow popupWindow;

    private View view;
    private TextView cancelTv, sureTv;
    private WheelView wvProvince, wvCity,wvArea;

    private CityPickerListener listener;
    /**
     * These are the names reported to the listener on confirm; setData and the wheel listeners
     * keep them in step with the positions below.
     */
    private String currentProvince, currentCity,currentArea;
    /**
     * The positions index into addressBaen, a province's child list and a city's child list.
     * Nothing resets them, so setData reopens the wheels at the last picked positions.
     */
    private int currentProvincePosition = 0;
    private int currentCityPosition = 0;
    private int currentAreaPosition = 0;
    private LocationProvinceAdapter mProvinceAdapter;
    private LocationCityAdapter mCityAdapter;
    private LocationAreAdapter mAreadapter;
    /**
     * This is the parsed tree: each province's getChild holds its cities, and each city's getChild
     * holds its areas.
     */
    private List<AddressBaen> addressBaen;
    /**
     * The method decodes the stream as UTF-8 and joins the lines with no separators, then trims
     * the result. For example, "[\n {..}\n]" becomes "[{..}]". If an IOException occurs, it
     * returns whatever was read before it.
     */
    public static String getString(InputStream inStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inStream, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString().trim();
    }

    /**
     * 底部的控件高时可调节Y轴
     */
    private int navigationHeight;

    public ProvincialCityDialog(Context context, CityPickerListener listener) {
        this.context = context;
        this.listener = listener;

        //获取虚拟导航栏的高度
        int id=context.getResources().getIdentifier("navigation_bar_height","dimen","android");
        navigationHeight = context.getResources().getDimensionPixelSize(id);

        // The resource is read once per dialog instance, and the finally block closes the stream
        // even if reading throws.
        InputStream is = context.getResources().openRawResource(R.raw.address);
        String result;
        try {
            result = getString(is);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
         // A TypeToken subclass carries the generic List<AddressBaen> type that a plain class
         // literal cannot express to Gson.
         addressBaen = new Gson().fromJson(result, new TypeToken<List<AddressBaen>>() {
        }.getType());

    }

    /**
     * The early return stops a second popup from stacking over a visible one. Each open inflates
     * new views, so listeners attached in init never pile up on old wheels.
     */
    public void openPopupWindow(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_select_city, null);

        cancelTv = (TextView) this.view.findViewById(R.id.dialog_select_cancel);
        sureTv = (TextView) this.view.findViewById(R.id.dialog_select_sure);
        wvProvince = (WheelView) this.view.findViewById(R.id.dialog_select_province);
        wvCity = (WheelView) this.view.findViewById(R.id.dialog_select_city);
        wvArea = (WheelView) this.view.findViewById(R.id.dialog_select_area);


        popupWindow = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.et_shape_frame_gray_bg_white_1));
        popupWindow.setFocusable(true);
        // 点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(true);
        // This overrides the WRAP_CONTENT height with half the screen height; for example, a 1920
        // px screen gives 960 px.
        popupWindow.setHeight(ScreenUtils.getScreenHeight(context) / 2);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.PopupWindow);

        // 显示窗口效果
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, navigationHeight);

        popupWindow.setOnDismissListener(this);

        // Dimming waits 200 ms and checks that the popup is still showing, so a popup closed
        // within that time leaves the activity undimmed.
        sureTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) setBackgroundAlpha(0.5f);    //0.0到1.0
            }
        }, 200);


        // setData gives the wheels their adapters and starting positions before init registers any
        // listeners.
        setData();
        init();
    }

    private void init() {


        mProvinceAdapter = new LocationProvinceAdapter<>(context, addressBaen);
        wvProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The province change reads the new index, rebuilds the city wheel, and then
                // rebuilds the area wheel using the unchanged currentCityPosition. Any exception
                // is swallowed. For example, if that city index is past the new province's city
                // count, the IndexOutOfBoundsException is dropped and the area wheel keeps its old
                // list.
                currentProvincePosition = wheel.getCurrentItem();
                String name = (String) mProvinceAdapter.getItemText(currentProvincePosition);

                currentProvince = name;
                try {
                    updateCity(addressBaen.get(currentProvincePosition));
                    updateArea(addressBaen.get(currentProvincePosition).getChild().get(currentCityPosition).getChild());
                } catch (Exception e) {
                }
            }
        });

        wvProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String name = (String) mProvinceAdapter.getItemText(wheel.getCurrentItem());
            }
        });


        wvCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The city change rebuilds the area list for the current province and this city;
                // errors are swallowed as in the province listener.
                currentCityPosition = wheel.getCurrentItem();
                String name = (String) mCityAdapter.getItemText(currentCityPosition);

                currentCity = name;
                try {
                    updateArea(addressBaen.get(currentProvincePosition).getChild().get(currentCityPosition).getChild());
                } catch (Exception e) {
                }
            }
        });

        wvCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String name = (String) mCityAdapter.getItemText(wheel.getCurrentItem());
            }
        });

        wvArea.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Area changes touch no other wheel and only update the chosen area name.
                currentAreaPosition = wheel.getCurrentItem();
                String name = (String) mAreadapter.getItemText(currentAreaPosition);

                currentArea = name;
            }
        });

        wvArea.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String name = (String) mAreadapter.getItemText(wheel.getCurrentItem());
            }
        });

    }

    /**
     * The method builds a new adapter over the province's cities, moves the wheel to index 0 and
     * takes the first city's name. An empty city list throws here, and the caller catches it.
     */
    private void updateCity(AddressBaen bean) {
        mCityAdapter = new LocationCityAdapter<>(context, bean.getChild());
        wvCity.setVisibleItems(3);
        wvCity.setViewAdapter(mCityAdapter);
        wvCity.setCurrentItem(0);
        currentCity = bean.getChild().get(0).getName();
    }

    /**
     * The area adapter is rebuilt from the given list and the wheel returns to index 0. The name
     * is then looked up through the stored province, city and area positions in the tree.
     */
    private void updateArea(List<AddressBaen.ChildBeanX.ChildBean> bean) {
        mAreadapter = new LocationAreAdapter<>(context, bean);
        wvArea.setVisibleItems(3);
        wvArea.setViewAdapter(mAreadapter);
        wvArea.setCurrentItem(0);
        currentArea = addressBaen.get(currentProvincePosition).getChild().get(currentCityPosition).getChild().get(currentAreaPosition).getName();
    }

    /**
     * 设置省市区数据
     */
    private void setData() {
        // The method reuses existing adapters through setItems or creates them, and indexes every
        // level by the stored positions. For example, positions 0, 0, 0 select the first province,
        // its first city and that city's first area.
        currentProvince = addressBaen.get(currentProvincePosition).getName();

        if (mProvinceAdapter == null) {
            mProvinceAdapter = new LocationProvinceAdapter<AddressBaen>(context, addressBaen);
        } else {
            mProvinceAdapter.setItems(addressBaen);
        }
        wvProvince.setVisibleItems(3);
        wvProvince.setViewAdapter(mProvinceAdapter);
        wvProvince.setCurrentItem(currentProvincePosition);
        currentCity = addressBaen.get(currentProvincePosition).getChild().get(currentCityPosition).getName();

        if (mCityAdapter == null) {
            mCityAdapter = new LocationCityAdapter<>(context, addressBaen.get(currentProvincePosition).getChild());
        } else {
            mCityAdapter.setItems(addressBaen.get(currentProvincePosition).getChild());
        }
        wvCity.setVisibleItems(3);
        wvCity.setViewAdapter(mCityAdapter);
        wvCity.setCurrentItem(currentCityPosition);
        currentArea = addressBaen.get(currentProvincePosition).getChild().get(currentCityPosition).getChild().get(currentAreaPosition).getName();

        if (mAreadapter == null) {
            mAreadapter = new LocationAreAdapter<>(context, addressBaen.get(currentProvincePosition).getChild().get(currentCityPosition).getChild());
        } else {
            mAreadapter.setItems(addressBaen.get(currentProvincePosition).getChild().get(currentCityPosition).getChild());
        }
        wvArea.setVisibleItems(3);
        wvArea.setViewAdapter(mAreadapter);
        wvArea.setCurrentItem(currentAreaPosition);
    }

    @Override
    public void onDismiss() {
        // This restores the activity window to full opacity after the dimming applied when the
        // popup opened.
        setBackgroundAlpha(1.0f);    //0.0到1.0
    }

    /**
     * 设置背景透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // The context is cast to CoreActivity, so any other context throws ClassCastException
        // here. An alpha of 0.5 dims the activity behind the popup, and 1.0 undoes it.
        WindowManager.LayoutParams lp =
                ((CoreActivity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((CoreActivity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the popup, while confirm first reports the three current names.
        switch (v.getId()) {
            case R.id.dialog_select_cancel:
                break;
            case R.id.dialog_select_sure:
                if (listener != null) {
                    listener.onClick(currentProvince, currentCity,currentArea);
                }
                break;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // The opacity reset also runs directly here. Dismissing normally triggers it through the
        // listener as well, and setting 1.0 twice has the same result.
        onDismiss();

    }
}
