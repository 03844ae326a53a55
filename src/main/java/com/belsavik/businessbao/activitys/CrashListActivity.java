/*
 * Lists crash files by name and lets the user share a tapped file through the system send chooser.
 * onCreate binds the views, sets the title, sets up a vertical list with the search bar hidden,
 * and then calls getData. getData loads the files from CrashFilePresenter after a short delay and
 * turns each file name into a row. The files array and the adapter rows share indexes, so tapping
 * row n shares files[n]. When there are no files, only the empty view is shown.
 */
package com.belsavik.businessbao.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.common.StringAdpter;
import com.belsavik.businessbao.beans.baseType.QSysType;
import com.belsavik.businessbao.listener.ItemClickListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.presenter.crash.CrashFilePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Crash文件列表
 */

public class CrashListActivity extends CoreActivity implements ItemClickListener {


    @BindView(R.id.Search)
    LinearLayout Search;
    @BindView(R.id.linear_note)
    View mEmptyView;

    @BindView(R.id.RecyclerOrg)
    RecyclerView recyclerView;


    private StringAdpter stringAdpter;




    /**
     * initView must run after ButterKnife.bind, because it uses the bound recyclerView and Search
     * fields; getData comes last for the same reason.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_org);
        ButterKnife.bind(this);
        initTitle(R.string.crash_file_list);
        initView();
        getData();
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        Search.setVisibility(View.GONE);

    }


    /**
     * The object must be a QSysType, or the cast throws ClassCastException; it is posted on the
     * default EventBus and the screen then closes.
     */
    @Override
    public void onItemClick(View view, int position, Object object) {
        QSysType sysType = (QSysType) object;
        EventBus.getDefault().post(sysType);
        finish();
    }


    private void getData() {
        // Posting through the view runs the body on the main thread after 100 ms, so the adapter
        // and visibility changes are made from the UI thread.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                CrashFilePresenter crashFilePresenter = new CrashFilePresenter();
                final File[] files = crashFilePresenter.findCrashBySort();
                List<String> stringList = new ArrayList<>();

                // With a null or empty result no adapter is set, so the list stays blank and only
                // the empty view shows.
                if (files == null || files.length == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    // Names are added in array order, so row i always stands for files[i], which
                    // the click handler relies on.
                    for (File file : files) {
                        stringList.add(file.getName());
                    }
                    stringAdpter = new StringAdpter(CrashListActivity.this, stringList);
                    recyclerView.setAdapter(stringAdpter);
                    stringAdpter.setViewClickListener(new ViewClickListener() {
                        @Override
                        public void onClick(int position, Object object) {

                            try {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // 设置附件
                                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(files[position]));
                                intent.setType("*/*");
                                startActivity(Intent.createChooser(intent, "分享"));
                            } catch (Exception e) {
                            }
                        }
                    });
                }

            }
        }, 100);
    }
}
