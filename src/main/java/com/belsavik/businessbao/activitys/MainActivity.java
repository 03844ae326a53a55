/*
 * Hosts four bottom tabs and swaps their fragments into R.id.fragment_content through
 * FragmentSwitcherUtil. mFragements, FRAGEMENTS_TAGS and mBottomView share the indexes 0 to 3, and
 * selectFragment keeps them in step: it creates the fragment on first use, highlights its tab,
 * hides the keyboard, switches the content and marks the fragment visible. onCreate either
 * restores fragments by tag from saved state or opens tab 0. It then requests base data and starts
 * DBUpdateServer. A MessageEvent carrying "orderPage" jumps to tab 1, and the app exits only on
 * two back presses within 2 seconds.
 */
package com.belsavik.businessbao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.backgroundprinting.service.service.DBUpdateServer;
import com.belsavik.businessbao.beans.baseType.MessageEvent;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.fragments.main.HomeFragment;
import com.belsavik.businessbao.fragments.main.MyselfFragment;
import com.belsavik.businessbao.fragments.main.OperateCenterFragment;
import com.belsavik.businessbao.fragments.main.OrderFragment;
import com.belsavik.businessbao.presenter.system.SystemDataPresenter;
import com.belsavik.businessbao.utils.FragmentSwitcherUtil;
import com.belsavik.businessbao.utils.SharedPreferencesUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.thinkcore.activity.TActivityManager;
import com.thinkcore.activity.TFragment;
import com.thinkcore.utils.TAppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主Activity
 */

public class MainActivity extends CoreActivity {

    //碎片集
    private TFragment[] mFragements = new TFragment[4];
    //当前选中的页面
    private int mIndexPage;
    //碎片Tags
    private static final String[] FRAGEMENTS_TAGS = {"HomeFragment", "OrderFragment", "OperateCenterFragment", "MyselfFragment"};
    /**
     * Bundle key for mIndexPage, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String INDEX_PAGE = "index_page";
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall into the toast branch.
     */
    private long clickTime = 0;

    private SharedPreferencesUtil mSharedPreferencesUtil;
    private FragmentSwitcherUtil mFragmentSwitcher;
    private View[] mBottomView;
    private SystemDataPresenter systemDataPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mSharedPreferencesUtil = BMSApplication.sBMSApplication.getAppPreferencesUtil();
        // initView must come before any selectFragment call, since changeFragementUI loops over
        // mBottomView and would hit a null array otherwise.
        initView();
        FragmentManager fragmentManager = getSupportFragmentManager();
        mFragmentSwitcher = new FragmentSwitcherUtil(fragmentManager, R.id.fragment_content);
        // Restoring happens only when the saved bundle carries a true "distoty_activity" flag;
        // this class itself writes only INDEX_PAGE.
        if (savedInstanceState != null && savedInstanceState.getBoolean("distoty_activity", false)) {
            int indexPage = savedInstanceState.getInt(INDEX_PAGE);
            for (int i = 0; i < mFragements.length; i++) {
                // A tab that was never opened has no fragment under its tag and stays null here;
                // selectFragment creates it later when that tab is chosen.
                mFragements[i] = (TFragment) fragmentManager.findFragmentByTag(FRAGEMENTS_TAGS[i]);
            }
            mFragmentSwitcher.setFragment(mFragements[indexPage]);
            selectFragment(indexPage);
        } else {
            selectFragment(0);
        }

        systemDataPresenter = new SystemDataPresenter(this);
        systemDataPresenter.requestBaseData();

        //开启上传服务
        try {
            // Any exception while starting the service is swallowed, so the main screen still
            // opens.
            Intent intent = new Intent(this, DBUpdateServer.class);
            startService(intent);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The index is stored before super runs so it goes into the same bundle that onCreate
        // later reads.
        outState.putInt(INDEX_PAGE, mIndexPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 and 11500 ms differ by 1500, under 2000, so the app exits;
        // presses at 10000 and 12500 differ by 2500, so the toast shows again and clickTime moves
        // to 12500.
        if (System.currentTimeMillis() - clickTime < 2000) {
            try {
                TActivityManager.getInstance().finishAllActivity();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // In finally, so this activity is closed even when finishing the others throws.
                finish();
            }
        } else {
            UIUtil.showToast("再按一次退出程序");
            clickTime = System.currentTimeMillis();
        }
    }

    /**
     * Delivered on the main thread; a null event or any message other than "orderPage" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messages) {
        if (messages == null)
            return;
        String account = messages.getMessage();
        if (TextUtils.equals(account, "orderPage")) {
            selectFragment(1);
        }
    }


    /**
     * 选中Fragment
     */
    public void selectFragment(int index) {
        // index must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException on the next
        // line.
        mIndexPage = index;
        if (mFragements[index] == null) {
            mFragements[index] = initFragment(index);
        }
        changeFragementUI(index);
        TAppUtils.hideInput(this);
        mFragmentSwitcher.switchToContent(mFragements[index], FRAGEMENTS_TAGS[index]);
        mFragements[index].setUserVisibleHint(true);
    }

    /**
     * Returns one new fragment per tab index, in the same order as FRAGEMENTS_TAGS.
     */
    private TFragment initFragment(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return OrderFragment.newInstance();
            case 2:
                return OperateCenterFragment.newInstance();
            case 3:
                return MyselfFragment.newInstance();
        }
        return null;
    }


    @Override
    public void initView() {
        mBottomView = new View[]{
                findViewById(R.id.line_home),
                findViewById(R.id.line_order),
                findViewById(R.id.line_operate),
                findViewById(R.id.line_myself)
        };
    }

    /**
     * Tapping the tab that is already showing returns at once; otherwise every created fragment is
     * marked hidden before the new one is marked visible.
     */
    @OnClick({R.id.line_operate, R.id.line_home, R.id.line_myself, R.id.line_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_operate:
                if (mIndexPage == 2)
                    return;
                resetVisibleHint();
                selectFragment(2);
                break;
            case R.id.line_home:
                if (mIndexPage == 0)
                    return;
                resetVisibleHint();
                selectFragment(0);
                break;
            case R.id.line_myself:
                if (mIndexPage == 3)
                    return;
                resetVisibleHint();
                selectFragment(3);
                break;
            case R.id.line_order:
                if (mIndexPage == 1)
                    return;
                resetVisibleHint();
                selectFragment(1);
                break;
        }
    }

    /**
     * Clears the visibility hint on fragments 0 to 3 before another tab is marked visible.
     */
    private void resetVisibleHint() {
        if (mFragements[0] != null) {
            mFragements[0].setUserVisibleHint(false);
        }
        if (mFragements[1] != null) {
            mFragements[1].setUserVisibleHint(false);
        }
        if (mFragements[2] != null) {
            mFragements[2].setUserVisibleHint(false);
        }
        if (mFragements[3] != null) {
            mFragements[3].setUserVisibleHint(false);
        }
    }

    /**
     * 状态
     *
     * @param indexFragement 状态位
     */
    public void changeFragementUI(int indexFragement) {

        // Exactly one tab is selected for an index from 0 to 3; any other value leaves all four
        // unselected.
        for (int i = 0; i < mBottomView.length; i++) {
            if (indexFragement == i) {
                mBottomView[i].setSelected(true);
            } else {
                mBottomView[i].setSelected(false);
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while dispatching a touch is caught, and the touch is reported as
        // unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception ex) {
            return false;
        }
    }
}
