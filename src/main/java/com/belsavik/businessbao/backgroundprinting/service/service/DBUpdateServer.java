/*
 * Background Android service that keeps a local table of scan records in step with a server. On
 * creation it purges records uploaded more than a week ago, starts a shared countdown timer that
 * fires every five minutes, and subscribes to EventBus. Each timer tick, and each "uploadData"
 * event, calls startThread, which drops any previous queue and schedules five upload threads, one
 * per scan type. Each thread loads its type's records still flagged "0" and hands them to
 * DBUploadPresenter. The per-record callback flags each success "1" with an upload time, so later
 * queries skip it and deleteOverdue can purge it.
 */
package com.belsavik.businessbao.backgroundprinting.service.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belsavik.businessbao.beans.baseType.MessageEvent;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.dao.UploadBaseDataDao;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.presenter.upload.DBUploadPresenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.lib.queueThead.ThreadPriorityQueue;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DBUpdateServer extends Service {

    /**
     * Set true by startThread and false by stopThread; volatile so a write made on one thread is
     * seen by others.
     */
    private volatile boolean bRunner = false;

    /**
     * Returns no binder, so the service works only as a started service.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The purge runs once per service creation, synchronously on the main thread, before any
        // upload pass is scheduled.
        deleteOverdue();
        // 启动CountDownTimer
        startCountDownTimer();
        // 注册 EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is static, so it must be cancelled and nulled here; otherwise the null check
        // in startCountDownTimer would stop the next onCreate from making a fresh timer, and the
        // old timer would keep calling into this destroyed instance.
        if (null != sCountDownTimer) {
            sCountDownTimer.cancel();
        }
        sCountDownTimer = null;
        // 反注册 EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed; the intent is
     * ignored because all work is set up in onCreate.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }


    /**
     * 删除超过一个星期的已上传数据
     */
    private void deleteOverdue() {
        if (!GreenDaoPresenter.getInstance().isDBValid()) return;//数据库无效就返回
        // 1000*60*60*24 = 86,400,000 still fits in an int; multiplying by 7L widens it to long,
        // giving 604,800,000 ms for one week.
        Long weekMillis = 1000 * 60 * 60 * 24 * 7L;// ms
        long mss = System.currentTimeMillis() - weekMillis;// 截止时间
        // This is true only if the device clock is within the first week after the epoch;
        // returning here avoids formatting a negative time.
        if (mss <= 0) return;// 没有需要删除的记录了
        String start = DateTimeUtil.toYYYMMDD(mss);
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        // Selects rows already uploaded (isupload "1") whose upload time is at or before the
        // cutoff string; rows still "0" are never purged, however old they are.
        List<UploadBaseData> list = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.Isupload.eq("1"), UploadBaseDataDao.Properties.Uploadtime.le(start)).build().list();
        if (list != null && list.size() != 0) {
            // deleteInTx removes all matched rows in one transaction.
            uploadBaseDataDao.deleteInTx(list);// 批量删除
        }
    }

    /**
     * 开始计时器
     */
    private static CountDownTimer sCountDownTimer;

    private synchronized void startCountDownTimer() {
        // A timer that already exists is kept rather than replaced, so repeated calls do not stack
        // timers.
        if (null != sCountDownTimer) return;

        // 设置执行间隔为 5分钟，也就是 300000 ms 执行一次
        // 时长设置为 Integer.MAX_VALUE 毫秒
        sCountDownTimer = new CountDownTimer(2147483647L,300000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skipping the tick leaves the timer running, so uploads resume on a later tick
                // once the database is usable.
                if (!GreenDaoPresenter.getInstance().isDBValid()) return;//数据库无效就返回
                startThread();
            }

            @Override
            public void onFinish() {
            }
        };
        sCountDownTimer.start();
    }

    /**
     * 优先级线程管理器
     * 1. 发件
     * 2. 收件
     * 3. 到件
     * 4. 签收
     * 5. 派件
     * 所处理的数据均在数据库中
     */
    private ThreadPriorityQueue threadPriorityQueue;

    private void startThread() {
        // Calling stopThread first empties and discards the previous queue, so repeated ticks or
        // events do not keep several queues of the same uploads.
        stopThread();// 先停止线程
        bRunner = true;
        // A new queue is built for every pass; the numbers 1 to 5 follow the order listed above
        // the field.
        threadPriorityQueue = new ThreadPriorityQueue.QueueBuilder().create();
        threadPriorityQueue.addThread(send(), 1);
        threadPriorityQueue.addThread(receive(), 2);
        threadPriorityQueue.addThread(reach(), 3);
        threadPriorityQueue.addThread(sign(), 4);
        threadPriorityQueue.addThread(dispatch(), 5);
        threadPriorityQueue.run();
    }


    /**
     * 停止线程
     */
    public void stopThread() {
        // The flag is cleared first; then the queue is emptied and dropped so the next startThread
        // builds a fresh one.
        bRunner = false;
        if (null != threadPriorityQueue) {
            threadPriorityQueue.removeAll();
        }
        threadPriorityQueue = null;
    }



    /**
     * Delivered on the main thread, the same thread that runs the timer ticks, so these two
     * sources never call startThread at the same time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (null == event) return;
        // Any other message is ignored; "uploadData" starts an immediate pass without waiting for
        // the next tick.
        if (TextUtils.equals(event.getMessage(), "uploadData")) {
            if (!GreenDaoPresenter.getInstance().isDBValid()) return;//数据库无效就返回
            startThread();
        }
    }

    /**
     * 发件
     */
    private Thread send() {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // 数据库有效时，才进行操作
                if (!GreenDaoPresenter.getInstance().isDBValid()) return;//数据库无效就返回
                // Loads records of this scan type that are not yet uploaded ("0").
                List<UploadBaseData> list = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().queryBuilder().where(UploadBaseDataDao.Properties.ScanType.eq("发件"), UploadBaseDataDao.Properties.Isupload.eq("0")).build().list();
                // With nothing pending, no presenter is created and no request is made.
                if (null == list || list.size() == 0) return;
                DBUploadPresenter db = new DBUploadPresenter();
                // The callback runs per record and receives the uploaded record on success or null
                // on failure.
                db.startUpload("k8uploadRec", list, new ICallBackResultListener() {
                    @Override
                    public void onCallBack(Object result) {
                        if (result == null) return;// 上传失败，留待下次
                        // The record is flagged and timestamped, then written back with
                        // insertOrReplace, which replaces the row that has the same key.
                        UploadBaseData updata = (UploadBaseData) result;
                        updata.setIsupload("1");
                        updata.setUploadtime(DateTimeUtil.getDateTimeString());
                        GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(updata);
                    }
                });

            }
        });
    }

    /**
     * 收件
     */
    private Thread receive() {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // 数据库有效时，才进行操作
                if (!GreenDaoPresenter.getInstance().isDBValid()) return;//数据库无效就返回
                // Same flow as send, but for records of the receive scan type.
                List<UploadBaseData> list = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().queryBuilder().where(UploadBaseDataDao.Properties.ScanType.eq("收件"), UploadBaseDataDao.Properties.Isupload.eq("0")).build().list();
                if (null == list || list.size() == 0) return;
                DBUploadPresenter db = new DBUploadPresenter();
                db.startUpload("k8uploadRec", list, new ICallBackResultListener() {
                    @Override
                    public void onCallBack(Object result) {
                        if (result == null) return;// 上传失败，留待下次
                        UploadBaseData updata = (UploadBaseData) result;
                        updata.setIsupload("1");
                        updata.setUploadtime(DateTimeUtil.getDateTimeString());
                        GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(updata);
                    }
                });

            }
        });
    }

    /**
     * 到件
     */
    private Thread reach() {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // 数据库有效时，才进行操作
                if (!GreenDaoPresenter.getInstance().isDBValid()) return;//数据库无效就返回
                // Same flow as send, but for records of the reach scan type.
                List<UploadBaseData> list = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().queryBuilder().where(UploadBaseDataDao.Properties.ScanType.eq("到件"), UploadBaseDataDao.Properties.Isupload.eq("0")).build().list();
                if (null == list || list.size() == 0) return;
                DBUploadPresenter db = new DBUploadPresenter();
                db.startUpload("k8uploadRec", list, new ICallBackResultListener() {
                    @Override
                    public void onCallBack(Object result) {
                        if (result == null) return;// 上传失败，留待下次
                        UploadBaseData updata = (UploadBaseData) result;
                        updata.setIsupload("1");
                        updata.setUploadtime(DateTimeUtil.getDateTimeString());
                        GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(updata);
                    }
                });

            }
        });
    }

    /**
     * 签收
     */
    private Thread sign() {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // 数据库有效时，才进行操作
                if (!GreenDaoPresenter.getInstance().isDBValid()) return;//数据库无效就返回
                List<UploadBaseData> list = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().queryBuilder().where(UploadBaseDataDao.Properties.ScanType.eq("签收"), UploadBaseDataDao.Properties.Isupload.eq("0")).build().list();
                if (null == list || list.size() == 0) return;
                DBUploadPresenter db = new DBUploadPresenter();
                // Signed records are sent under a different upload name from the other four types.
                db.startUpload("k8uploadSign", list, new ICallBackResultListener() {
                    @Override
                    public void onCallBack(Object result) {
                        if (result == null) return;// 上传失败，留待下次
                        UploadBaseData updata = (UploadBaseData) result;
                        updata.setIsupload("1");
                        updata.setUploadtime(DateTimeUtil.getDateTimeString());
                        GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(updata);
                    }
                });
            }
        });
    }

    /**
     * 派件
     */
    private Thread dispatch() {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                List<UploadBaseData> list = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().queryBuilder().where(UploadBaseDataDao.Properties.ScanType.eq("派件"), UploadBaseDataDao.Properties.Isupload.eq("0")).build().list();
                if (null == list || list.size() == 0) return;
                DBUploadPresenter db = new DBUploadPresenter();
                // Dispatch records use the same upload name as send, receive and reach.
                db.startUpload("k8uploadRec", list, new ICallBackResultListener() {
                    @Override
                    public void onCallBack(Object result) {
                        if (result == null) return;// 上传失败，留待下次
                        UploadBaseData updata = (UploadBaseData) result;
                        updata.setIsupload("1");
                        updata.setUploadtime(DateTimeUtil.getDateTimeString());
                        GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(updata);
                    }
                });
            }
        });
    }
}
