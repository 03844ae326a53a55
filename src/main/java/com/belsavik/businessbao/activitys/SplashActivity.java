package com.belsavik.businessbao.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.activitys.login.LoginActivity;
import com.belsavik.businessbao.beans.resp.LaunchImgBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.LaunchPresenter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.thinkcore.activity.TActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 启动页：显示服务器下发的启动图片，2秒后（或点击跳过）进入登录页
 */
public class SplashActivity extends CoreActivity {
    private static final long SPLASH_TIME = 2000;

    ImageView mLaunchImage;

    private Handler mHandler = new Handler();
    private boolean isJumped = false;

    private Runnable mJumpRunnable = new Runnable() {
        @Override
        public void run() {
            jumpToLogin();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Crash reports (CrashSender → TLog) are kept as log files from here on.
        BMSApplication.sBMSApplication.initCrash();

        new LaunchPresenter(this).getLaunchImage(new ICallBackResultListener() {
            @Override
            public void onCallBack(Object result) {
                // null means the request failed; the screen then stays blank until the jump.
                if (!(result instanceof LaunchImgBean) || isFinishing()) {
                    return;
                }
                LaunchImgBean.ImgBean imgBean = getCurrentImage((LaunchImgBean) result);
                if (imgBean != null) {
                    ImageLoader.getInstance().displayImage(imgBean.getImagesUrl(), mLaunchImage);
                }
            }
        });
        mHandler.postDelayed(mJumpRunnable, SPLASH_TIME);
    }

    /**
     * The first image whose display period contains now. Times are "yyyy-MM-dd HH:mm:ss" strings,
     * so they compare as text; an empty start or end leaves that side open.
     */
    private LaunchImgBean.ImgBean getCurrentImage(LaunchImgBean bean) {
        if (bean.getData() == null) {
            return null;
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        for (LaunchImgBean.ImgBean imgBean : bean.getData()) {
            if (TextUtils.isEmpty(imgBean.getImagesUrl())) {
                continue;
            }
            if (!TextUtils.isEmpty(imgBean.getStartTime()) && imgBean.getStartTime().compareTo(now) > 0) {
                continue;
            }
            if (!TextUtils.isEmpty(imgBean.getEndTime()) && imgBean.getEndTime().compareTo(now) < 0) {
                continue;
            }
            return imgBean;
        }
        return null;
    }

    //跳过
    public void setViewOnClickListen(View view) {
        jumpToLogin();
    }

    private void jumpToLogin() {
        // The timer and the skip button can both fire; only the first one opens the login page.
        if (isJumped) {
            return;
        }
        isJumped = true;
        mHandler.removeCallbacks(mJumpRunnable);
        TActivityUtils.jumpToActivity(this, LoginActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
