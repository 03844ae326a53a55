/*
 * Reports a problem parcel. The user enters or scans a waybill code, and the activity looks the
 * bill up to fill the destination, weight and piece count. The user then picks a problem type from
 * a locally stored list and may attach up to three photos. On submit, saveData validates the form,
 * checks the notified site against the local site table, stores a pending record and hands it to
 * the upload presenter. Only after that upload reports success are the photos sent as Base64, then
 * deleted and the previews reset. The problem type label's text and tag carry the chosen type to
 * saveData.
 */
package com.belsavik.businessbao.activitys.baseFunction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.baseType.PictureBean;
import com.belsavik.businessbao.beans.dao.ProblemType;
import com.belsavik.businessbao.beans.dao.ProblemUploadData;
import com.belsavik.businessbao.beans.dao.SiteInfo;
import com.belsavik.businessbao.beans.req.ProblemImgReq;
import com.belsavik.businessbao.beans.resp.BillInfoBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.dao.ProblemTypeDao;
import com.belsavik.businessbao.dao.ProblemUploadDataDao;
import com.belsavik.businessbao.dao.SiteInfoDao;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.presenter.order.CheckBillPresenter;
import com.belsavik.businessbao.presenter.upload.UploadDataPresenter;
import com.belsavik.businessbao.utils.BitmapUtils;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.EditViewUtils;
import com.belsavik.businessbao.utils.FileUtil;
import com.belsavik.businessbao.utils.PictureSelector;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.widgets.dialog.CustomFilterLayout;
import com.belsavik.businessbao.widgets.dialog.ProblemTypeDialog;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText2;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.jph.takephoto.model.TImage;
import com.thinkcore.activity.TActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 功能简述：问题件上报
 */
public class ProblemReportActivity extends CoreActivity {
    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;
    @BindView(R.id.open_scan_img)
    ImageView scanImg;
    @BindView(R.id.report_problem_type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.report_problem_type_tv)
    TextView problemTypeTv;
    @BindView(R.id.et_content)
    FilterFaceEditText2 contentEdit;
    @BindView(R.id.report_receive_site_tv)
    TextView receiveSiteTv;
    @BindView(R.id.open_destination_tv)
    CustomEditText destinationEdit;
    @BindView(R.id.open_select_dest_tv)
    TextView selectDestTv;
    /**
     * Filter popup bound to destinationEdit, created at the end of initView; setDataUI uses it
     * whenever bill info arrives, so it must exist before any lookup result is shown.
     */
    private CustomFilterLayout empCustom;

    @BindView(R.id.report_weight_tv)
    TextView weightTv;
    @BindView(R.id.report_qty_tv)
    TextView qtyTv;

    @BindView(R.id.view_photo_image1)
    ImageView mPhoto1Image;
    @BindView(R.id.view_photo_image2)
    ImageView mPhoto2Image;
    @BindView(R.id.view_photo_image3)
    ImageView mPhoto3Image;

    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Holds at most three picked images in the order they were added; index i is shown in the i-th
     * preview. It is emptied only after a successful image upload.
     */
    private List<TImage> picPathArray=new ArrayList<>();

    /**
     * Problem types are read from the database the first time the dialog opens and reused
     * afterwards.
     */
    private List<ProblemType> dataList = new ArrayList<>();
    private CheckBillPresenter checkBillPresenter;
    /**
     * Result of the last successful bill lookup; saveData refuses to submit while it is null, and
     * cleatStatus resets it.
     */
    private BillInfoBean.BillInfo billInfo;

    private Handler mHandler = new Handler();

    private UploadDataPresenter uploadDataPresenter;

    private ProblemTypeDialog problemTypeDialog;

    /**
     * Index of the preview slot tapped last; addImg reads it only when three images are already
     * held, to choose which one to replace.
     */
    private int seleterPostion=0;


    /**
     * The type name is shown to the user and later saved as the reason; the tag keeps the problem
     * code, which saveData reads back with a String cast. A null result keeps the previous choice.
     */
    private ICallBackResultListener listener=new ICallBackResultListener() {
        @Override
        public void onCallBack(Object result) {
            if(result==null){
                return;
            }

            ProblemType type=(ProblemType)result;
            problemTypeTv.setText(type.getProblemType());
            problemTypeTv.setTag(type.getProblemCode());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_report);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.problem_report);
        checkBillPresenter =new CheckBillPresenter(this);
        uploadDataPresenter =new UploadDataPresenter(this);


        // A keyboard closing while the waybill field still has focus is taken as the end of typing
        // and triggers a bill lookup.
        EditViewUtils.listenSoftInput(wayBillCodeEditText, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isShow) {
                if(isShow){

                }else {
                    boolean isFocus= wayBillCodeEditText.hasFocus();
                    if(isFocus){
                        getOrderInfo();
                    }

                }
            }
        });

        // A bill code passed by the caller is filled in, and the lookup is posted on the field
        // with a 100 ms delay so it runs after onCreate has returned rather than inline.
        String billCode=getIntent().getStringExtra("bill_code");
        if(!TextUtils.isEmpty(billCode)){
            wayBillCodeEditText.setText(billCode);
            wayBillCodeEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOrderInfo();
                }
            },100);
        }

        empCustom=new CustomFilterLayout(this,destinationEdit,1003);


    }

    @Override
    public void initTitle(int resId) {
        super.initTitle(resId);
    }

    @OnClick({R.id.open_scan_img, R.id.report_problem_type_layout, R.id.submit_btn, R.id.view_photo_image1, R.id.view_photo_image2, R.id.view_photo_image3,R.id.open_select_dest_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Only RESULT_OK continues; a non-empty scanned code replaces the field, and the
            // lookup then runs on whatever the field holds.
            case R.id.open_scan_img:
                Bundle bundle = new Bundle();
                bundle.putString("title",getString(R.string.receive_page));
                CoreActivity.goToActivityCamera(ProblemReportActivity.this, ScanBarcodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int resultCode, Intent result) {
                        if (resultCode != RESULT_OK) {
                            return;
                        }

                        String code = result.getStringExtra("code");
                        if (!TextUtils.isEmpty(code)) {
                            wayBillCodeEditText.setText(code);
                        }

                        getOrderInfo();
                    }
                });
                break;
                case R.id.open_select_dest_tv:
                if(empCustom!=null){
                    empCustom.showPop();
                }
                break;
            case R.id.report_problem_type_layout:
                showProblemType();
                break;
            // Each photo slot records its index, then opens the picker with request code 21, which
            // onActivityResult matches.
            case R.id.view_photo_image1:
                seleterPostion=0;
                PictureSelector.create(this, 21).selectPicture(false);
                break;
            case R.id.view_photo_image2:
                seleterPostion=1;
                PictureSelector.create(this, 21).selectPicture(false);
                break;
            case R.id.view_photo_image3:
                seleterPostion=2;
                PictureSelector.create(this, 21).selectPicture(false);
                break;
            case R.id.submit_btn:
                saveData();
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {

            // Null data ends handling; otherwise the picked path is used as both the image and its
            // compressed path, and the previews decode the compressed one.
            if(data==null) return;

            PictureBean pictureBean=data.getParcelableExtra("picture_result");
            TImage image=new TImage(pictureBean.getPath(), TImage.FromType.OTHER);
            image.setCompressPath(pictureBean.getPath());
            addImg(image);

        }
    }

    /**
     * While fewer than three images are held, a new one is appended whatever slot was tapped.
     * Example: with an empty list, tapping the third preview puts the image at index 0, shown in
     * the first view. Only with three held does seleterPostion choose the slot to overwrite.
     */
    private void addImg(TImage image){
        if(picPathArray.size()==0){
            picPathArray.add(image);
        }else if(picPathArray.size()<3&&!picPathArray.contains(image)){
            picPathArray.add(image);
        }else if(picPathArray.size()==3&&!picPathArray.contains(image)){
            picPathArray.set(seleterPostion,image);
        }

        if(picPathArray.size()>0){
            showImg();
        }
    }

    /**
     * The branch follows the image count: zero resets all three previews to the placeholder, and n
     * decodes the first n files. Decoding is posted to the main handler, so it runs after the
     * current message, and each bounds and null check is repeated inside because the list may
     * change before then. Views beyond the count keep their previous image.
     */
    private void showImg(){
        switch (picPathArray.size()){
            case 0:
                mPhoto1Image.setImageResource(R.mipmap.czjc_005);
                mPhoto2Image.setImageResource(R.mipmap.czjc_005);
                mPhoto3Image.setImageResource(R.mipmap.czjc_005);
                break;
            case 1:

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if(picPathArray.size()>0&&picPathArray.get(0)!=null&&picPathArray.get(0).getCompressPath()!=null){
                            Bitmap bitmap = BitmapFactory.decodeFile(
                                    picPathArray.get(0).getCompressPath());
                            mPhoto1Image.setImageBitmap(bitmap);
                        }
                    }
                });

                break;
            case 2:

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(picPathArray.size()>0&&picPathArray.get(0)!=null&&picPathArray.get(0).getCompressPath()!=null){
                            Bitmap bitmap = BitmapFactory.decodeFile(
                                    picPathArray.get(0).getCompressPath());
                            mPhoto1Image.setImageBitmap(bitmap);
                        }


                        if(picPathArray.size()>1&&picPathArray.get(1)!=null&&picPathArray.get(1).getCompressPath()!=null){
                            Bitmap bitmap2 = BitmapFactory.decodeFile(
                                    picPathArray.get(1).getCompressPath());
                            mPhoto2Image.setImageBitmap(bitmap2);
                        }
                    }
                });
                break;
            case 3:
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(picPathArray.size()>0&&picPathArray.get(0)!=null&&picPathArray.get(0).getCompressPath()!=null){
                            Bitmap bitmap = BitmapFactory.decodeFile(
                                    picPathArray.get(0).getCompressPath());
                            mPhoto1Image.setImageBitmap(bitmap);
                        }


                       if(picPathArray.size()>1&&picPathArray.get(1)!=null&&picPathArray.get(1).getCompressPath()!=null){
                           Bitmap bitmap2 = BitmapFactory.decodeFile(picPathArray.get(1).getCompressPath());
                           mPhoto2Image.setImageBitmap(bitmap2);
                       }

                       if(picPathArray.size()>2&&picPathArray.get(2)!=null&&picPathArray.get(2).getCompressPath()!=null){
                           Bitmap bitmap3 = BitmapFactory.decodeFile(picPathArray.get(2).getCompressPath());
                           mPhoto3Image.setImageBitmap(bitmap3);
                       }
                    }
                });
                break;
        }
    }

    /**
     * Checks run in order: type, bill code present, bill code format, content length, loaded bill
     * info, destination present, destination known locally, no pending duplicate. The first
     * failure shows a toast and stops.
     */
    private void saveData() {

        // 其他问题 is the text cleatStatus restores after each submit, so it counts as no selection
        // here, just like empty text.
        if (TextUtils.isEmpty(problemTypeTv.getText().toString())||TextUtils.equals(problemTypeTv.getText().toString(),"其他问题")) {
            UIUtil.showToast("请选择类型");
            return;
        }

        // Upper-cased first, so "ab12" is validated, checked for duplicates and saved as "AB12".
        String billCode = wayBillCodeEditText.getText().toString().toUpperCase();
        if (TextUtils.isEmpty(billCode)) {
            UIUtil.showToast("请输入运单编号");
            return;
        }

        if (!ValidateCodeUtil.validateStr2(billCode)) {
            UIUtil.showToast("请输入正确的运单编号");
            return;
        }

        String content=contentEdit.getText().toString();
        // Up to 200 characters are accepted; 201 is rejected.
        if(content!=null&&content.length()>200){
            UIUtil.showToast("原因不能超过200个字符");
            return;
        }


        // The record is built before the bill info and destination checks; if one of them fails,
        // it is dropped without being stored.
        final ProblemUploadData uploadData = new ProblemUploadData();
        uploadData.setId(UUID.randomUUID().toString());
        uploadData.setScanType("问题件");
        uploadData.setBillCode(billCode);

        uploadData.setProblemReasion(problemTypeTv.getText().toString());
        uploadData.setPrombleCode((String) problemTypeTv.getTag());
        uploadData.setScanMan(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName());
        uploadData.setScanSite(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteName());


        // Bill info serves only as a gate: the bill must have been looked up, but none of its
        // fields are copied into the record.
        if (billInfo == null) {
            UIUtil.showToast("获取单号信息失败，请重新获取");
            return;
        }

        String destination=destinationEdit.getText().toString();

        if (TextUtils.isEmpty(destination)) {
            UIUtil.showToast("请输入通知网点");
            return;
        }



        SiteInfoDao dao=GreenDaoPresenter.getInstance().getDaoSession().getSiteInfoDao();
        // The typed destination must equal a site name exactly. On no match, the field is emptied
        // so the user must re-enter it.
        List<SiteInfo> siteInfos=dao.queryBuilder().where(SiteInfoDao.Properties.Site.eq(destination)).build().list();
        if(siteInfos==null||siteInfos.isEmpty()){
            destinationEdit.setText("");
            UIUtil.showToast("请输入正确的网点");
            return;
        }

        uploadData.setSendSite(destination);
        // The code is that of the site row the name matched.
        uploadData.setSendSiteCode(siteInfos.get(0).getSiteCode());
        // "0" marks the record as pending; onSubmit sets it to "1" once the presenter reports
        // success.
        uploadData.setIsupload("0");

        uploadData.setUploadtime("");

        // The remark defaults to the type name and is replaced by the typed content when that is
        // not empty.
        uploadData.setRemark(problemTypeTv.getText().toString());
        if (!TextUtils.isEmpty(contentEdit.getText().toString())) {
            uploadData.setRemark(contentEdit.getText().toString());
        }
        uploadData.setScanDate(DateTimeUtil.getDateTimeString());
        uploadData.setScanManCode(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode());
        uploadData.setRegisterDate(DateTimeUtil.getDateTimeString());
        uploadData.setOpTime(DateTimeUtil.getDateTimeString());

        ProblemUploadDataDao problemUploadDataDao = GreenDaoPresenter.getInstance().getDaoSession().getProblemUploadDataDao();
        // A pending problem record for the same bill blocks a second one; once its flag is "1",
        // the bill can be reported again.
        List<ProblemUploadData> problemUploadDatas = problemUploadDataDao.queryBuilder().where(ProblemUploadDataDao.Properties.BillCode.eq(billCode), ProblemUploadDataDao.Properties.Isupload.eq("0"), ProblemUploadDataDao.Properties.ScanType.eq("问题件")).build().list();
        if (problemUploadDatas != null && !problemUploadDatas.isEmpty()) {
            UIUtil.showToast("该件已做过问题件上传");
            return;
        }

        // The row is stored before the network call, so a failed upload leaves it pending, and the
        // next submit for that bill then hits the duplicate check above.
        problemUploadDataDao.insert(uploadData);

        onSubmit(uploadData);
    }

    /**
     * Sends a one-element list. On a non-null result, the returned record is written back with
     * flag "1", the form is cleared, and any photos follow; a null result leaves the form and the
     * pending row as they were.
     */
    private void onSubmit(final ProblemUploadData uploadData) {
        List<ProblemUploadData> dataList = new ArrayList<>();
        dataList.add(uploadData);
        uploadDataPresenter.startUploadProblem("k8uploadProblem", dataList, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object result) {
                if (result == null) {
                    return;
                }
                ProblemUploadData data = (ProblemUploadData) result;
                data.setIsupload("1");
                GreenDaoPresenter.getInstance().getDaoSession().getProblemUploadDataDao().insertOrReplace(data);
                // The form is cleared before the photos are sent; onSubmitImg reads id, bill code
                // and register date from the captured record, not from the cleared fields.
                cleatStatus();
                if (picPathArray.size() > 0) {
                    onSubmitImg(uploadData);
                }
            }
        });
    }

    /**
     * Builds one request per held picture. All share the record's id and bill code, and the site
     * and recorder name come from the logged-in user's preferences; the image is Base64-encoded
     * from its original path.
     */
    private void onSubmitImg(final ProblemUploadData uploadData) {
        List<ProblemImgReq> dataList = new ArrayList<>();
        for (int i = 0; i < picPathArray.size(); i++) {
            ProblemImgReq req = new ProblemImgReq();
            req.setId(uploadData.getId());
            req.setBillCode(uploadData.getBillCode());
            req.setImgstr(BitmapUtils.bitmapToBase64(picPathArray.get(i).getOriginalPath()));
            req.setPicFormat("jpg");
            req.setPicType("问题件图片");
            req.setPost("2");
            req.setRegisterDate(uploadData.getRegisterDate());
            req.setSite(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteName());
            req.setSiteCode(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode());
            req.setRecordName(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName());

            dataList.add(req);
        }

        uploadDataPresenter.UploadDataProblemImg("uploadBase64Pic", dataList, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object result) {
               // On a null result, the pictures and previews stay, so they are sent again with the
               // next successful report.
               if(result==null){
                   return;
               }

                //清空图片
                for(TImage timage:picPathArray){
                    if(!TextUtils.isEmpty(timage.getOriginalPath())){
                        FileUtil.deleteFileByPath(timage.getOriginalPath());
                    }
                }
                // Clearing the list first makes showImg take the zero branch and restore all three
                // placeholders.
                picPathArray.clear();
                showImg();
            }
        });
    }


    /**
     * Resets the bill field, bill info, bill labels, type and content, but not the pictures, which
     * onSubmitImg still needs. The type tag keeps the old code, yet saving requires a new pick,
     * which overwrites it.
     */
    private void cleatStatus() {
        wayBillCodeEditText.setText("");
        billInfo = null;
        setDataUI(null);
        problemTypeTv.setText("其他问题");
        contentEdit.setText("");
    }

    /**
     * The dialog is created once and reused, and it is opened before its data is set. detachAll
     * drops the DAO's cached entities before the one-time query, which orders types by ascending
     * problem code.
     */
    private void showProblemType() {
        if(problemTypeDialog ==null){
            problemTypeDialog =new ProblemTypeDialog(this,listener);
        }
        problemTypeDialog.openPopupWindow(typeLayout);

        ProblemTypeDao pDao=GreenDaoPresenter.getInstance().getDaoSession().getProblemTypeDao();
        pDao.detachAll();
        if(dataList.size()==0){
            List<ProblemType> pList=pDao.queryBuilder().orderAsc(ProblemTypeDao.Properties.ProblemCode).build().list();
            dataList.addAll(pList);
        }

        problemTypeDialog.setData(dataList);

    }


    /**
     * An empty field sends no request. A null result leaves the previous billInfo and labels in
     * place.
     */
    private void getOrderInfo() {
        String billCode = wayBillCodeEditText.getText().toString();
        if (TextUtils.isEmpty(billCode)) {
            return;
        }

        checkBillPresenter.getBillInfo(billCode, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object result) {
                if (result == null) {
                    return;
                }
                billInfo = (BillInfoBean.BillInfo) result;
                setDataUI(billInfo);
            }
        });
    }

    /**
     * A null argument clears the destination and resets the labels to their bare prefixes.
     * Otherwise, the destination gets the register site name, with its code as tag; saveData takes
     * the code from the site table lookup instead. The receive label shows the dispatch site.
     */
    private void setDataUI(BillInfoBean.BillInfo billInfo) {
        if (billInfo == null) {

            destinationEdit.setText("");
            receiveSiteTv.setText("目的地：");
            weightTv.setText("重量：");
            qtyTv.setText("件数：");
            return;
        }

        empCustom.setIsItemClick(true);
        destinationEdit.setText(StringUtil.getValueEmpty(billInfo.getRegisterSite()));
        destinationEdit.setTag(billInfo.getRegisterSiteCode());
        receiveSiteTv.setText("目的地：" + StringUtil.getValueEmpty(billInfo.getDispatchSite()));
        weightTv.setText("重量：" + StringUtil.getValueEmpty(billInfo.getWeight()));
        qtyTv.setText("件数：" + StringUtil.getValueEmpty(billInfo.getPieceNumber()));
    }

    /**
     * The cached images for this context are deleted when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //删除缓存图片
        FileUtil.deleteAllCacheImage(this);
    }
}
