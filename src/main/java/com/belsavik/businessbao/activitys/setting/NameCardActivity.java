/*
 * Shows the signed-in employee's business card with a QR code, and renders a separate share layout
 * to a PNG that is saved to the camera folder and then shared or confirmed with a toast. onCreate
 * fixes the render size and fills the on-screen views. Each button click sets mAfterSave, builds
 * the card bitmap and calls saveImageToGallery. That method takes the pending callback, asks for
 * storage-write permission, and on a grant calls saveBitmap before running the callback.
 */
package com.belsavik.businessbao.activitys.setting;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.utils.ImageTools;
import com.belsavik.businessbao.utils.UIUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.thinkcore.utils.TScreenUtils;

import java.io.File;

import rx.functions.Action1;

public class NameCardActivity extends CoreActivity {


    /**
     * Folder under external storage's DCIM/Camera, ending in a separator so a file name can be
     * appended directly; saveBitmap passes it to ImageTools.savePhotoToSDCard.
     */
    private String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

    /**
     * Full file path read by insertImage, the media-scan broadcast and the share intent. It is
     * built once, when the activity object is constructed, from the stored employee name.
     */
    private String photoName = path + BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName() + ".png";
    /**
     * Pixel size of the rendered card, set in onCreate from 410 by 635 dp through
     * TScreenUtils.dip2px and passed to ImageTools.getViewBitmap on each click.
     */
    private int width;
    private int height;
    /**
     * Runs after the card image has been saved; not run when permission is denied.
     */
    private Runnable mAfterSave;


    @BindView(R.id.er_wei_ma)
    ImageView mErWeiMa;
    @BindView(R.id.card_name_header_img)
    ImageView mHead;
    @BindView(R.id.card_name_tv)
    TextView mName;
    @BindView(R.id.card_name_telephone)
    TextView mTelePhone;
    @BindView(R.id.card_name_site)
    TextView siteTv;

    @BindView(R.id.card_name_share)
    TextView mShare;
    @BindView(R.id.card_name_down)
    TextView mDown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_card);
        ButterKnife.bind(this);

        width = (int) TScreenUtils.dip2px(this, 410);
        height = (int) TScreenUtils.dip2px(this, 635);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("我的名片");
        LoginDataBean.UserInfo user = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        mName.setText("姓名：" + user.getEmpName());
        mTelePhone.setText("电话：" + user.getEmpPhone());
        siteTv.setText("网点：" + user.getSiteName());
        // The QR code must be drawn into mErWeiMa here, because getShareView later copies the
        // card's QR image out of that view.
        creatQRImage(user.getEmpCode());
    }


    @OnClick({
            R.id.card_name_share, R.id.card_name_down,
    })
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.card_name_share:
                // The card image comes from a freshly inflated layout, not from the views on
                // screen.
                // The share intent runs once the save has finished and reads the file at
                // photoName.
                mAfterSave = new Runnable() {
                    @Override
                    public void run() {
                        toShare(Uri.fromFile(new File(photoName)));
                    }
                };
                saveImageToGallery(ImageTools.getViewBitmap(getShareView(), width, height));

                break;
            case R.id.card_name_down:
                // The toast is shown only after the image has been saved.
                mAfterSave = new Runnable() {
                    @Override
                    public void run() {
                        UIUtil.showToast("保存成功！");
                    }
                };
                saveImageToGallery(ImageTools.getViewBitmap(getShareView(), width, height));
                break;
        }
    }

    /**
     * Builds the QR content from a base URL chosen by isSouthFinance plus the employee code, and
     * draws it with the app logo as a square four fifths of UIUtil.getWidth. For a width of 1080
     * the integer arithmetic gives 1080 * 4 / 5 = 864 pixels per side.
     */
    private void creatQRImage(String empCode) {
        Bitmap aa = ImageTools.drawableToBitmap(getResources().getDrawable(R.mipmap.icon_logo));
        String baseUrl = "";
        if (BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().isSouthFinance()) {
            baseUrl = "http://south.card.example/m/#/pages/mailing/mailing?empCode=";
        } else {
            baseUrl = "http://main.card.example/h5/#/pages/mailing/mailing?empCode=";
        }
        Bitmap bm = ImageTools.createQRImage(baseUrl + empCode, UIUtil.getWidth(this) * 4 / 5, UIUtil.getWidth(this) * 4 / 5, aa);
        mErWeiMa.setImageBitmap(bm);
    }


    /**
     * 保存文件到指定路径
     */
    private void saveBitmap(final Bitmap bm) {

        // Writes the bitmap under path with the employee name, then registers photoName with
        // MediaStore and broadcasts a media scan so gallery apps list it. photoName is built from
        // the same path and name plus ".png".
        ImageTools.savePhotoToSDCard(bm, path, BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName());
        // A failure in insertImage is only printed, so the scan broadcast below still goes out.
        try {
            MediaStore.Images.Media.insertImage(this.getContentResolver(),
                    photoName, BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(photoName));
        intent.setData(uri);
        sendBroadcast(intent);

    }


    private void saveImageToGallery(final Bitmap bmp) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The pending callback is copied and the field cleared before the asynchronous permission
        // request, so a later click that sets mAfterSave again cannot change which action this
        // save runs.
        final Runnable afterSave = mAfterSave;
        mAfterSave = null;
        // The subscriber receives whether the write permission was granted; only on true is the
        // file written and the callback run.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    saveBitmap(bmp);
                    if (afterSave != null) {
                        afterSave.run();
                    }
                } else
                    BMSApplication.showPermission(NameCardActivity.this, R.string.please_sdcard_permissions);
            }
        });

    }


    /**
     * Inflates a fresh share layout with no parent and fills it from the current user and the
     * on-screen QR image. The caller renders it off screen with getViewBitmap.
     */
    private View getShareView() {
        //获取本次分享布局图
        final View mShareLayout = LayoutInflater.from(this).inflate(R.layout.layout_shared_bitmap, null);
        TextView userInfoTV = mShareLayout.findViewById(R.id.emp_name);
        TextView phoneTV = mShareLayout.findViewById(R.id.emp_phone);
        ImageView imgImage = mShareLayout.findViewById(R.id.wx_image);
        if (mErWeiMa != null) {
            // The QR image is copied out of the drawing cache before the cache is turned off,
            // because turning it off releases the cached bitmap.
            mErWeiMa.setDrawingCacheEnabled(true);
            Bitmap obmp = Bitmap.createBitmap(mErWeiMa.getDrawingCache());
            mErWeiMa.setDrawingCacheEnabled(false);
            imgImage.setImageBitmap(obmp);
        }

        LoginDataBean.UserInfo user = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        userInfoTV.setText(user.getEmpName() + "  (" + user.getEmpCode() + ")");
        // With an empty or null phone, the phone line keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(user.getEmpPhone())) {
            phoneTV.setText("手机号:  " + user.getEmpPhone());
            phoneTV.setVisibility(View.VISIBLE);
        }
        return mShareLayout;
    }


    /**
     * 分享图片
     */
    private void toShare(Uri imageUri) {
        // Sends the saved file as a stream with a generic image type, so any app that accepts
        // images can be chosen.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(shareIntent);
    }


}
