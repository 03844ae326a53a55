package com.belsavik.businessbao.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.belsavik.businessbao.beans.baseType.PictureBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选图/拍照：PictureSelector.create(activity, requestCode).selectPicture(crop) 或 openCamera(crop)。
 * The picture is copied into the app's cache, so callers may delete it afterwards. The caller's
 * onActivityResult(requestCode, …) gets a PictureBean under "picture_result", or null data when
 * nothing was picked.
 */
public class PictureSelector {
    private static final String PICTURE_RESULT = "picture_result";
    private static final String EXTRA_CAMERA = "camera";
    private static final String EXTRA_CROP = "crop";

    private Activity mActivity;
    private int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * 从相册选择
     */
    public void selectPicture(boolean isCrop) {
        start(false, isCrop);
    }

    /**
     * 拍照
     */
    public void openCamera(boolean isCrop) {
        start(true, isCrop);
    }

    private void start(boolean isCamera, boolean isCrop) {
        Intent intent = new Intent(mActivity, PictureSelectActivity.class);
        intent.putExtra(EXTRA_CAMERA, isCamera);
        intent.putExtra(EXTRA_CROP, isCrop);
        mActivity.startActivityForResult(intent, mRequestCode);
    }

    /**
     * Invisible go-between: runs the gallery or camera (then the system cropper, when asked and
     * present) and returns the file path. Files are shared as file:// URIs, which the app allows
     * (BMSApplication relaxes StrictMode's VM policy).
     */
    public static class PictureSelectActivity extends Activity {
        private static final int REQUEST_PICK = 1;
        private static final int REQUEST_CROP = 2;
        private static final String KEY_FILE = "file";

        private File mFile;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                // Recreated while the gallery/camera was open: its result is still to come.
                mFile = (File) savedInstanceState.getSerializable(KEY_FILE);
                return;
            }
            mFile = newFile();
            Intent intent;
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (Exception e) {
                UIUtil.showToast("无法打开相册或相机");
                finish();
            }
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putSerializable(KEY_FILE, mFile);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode != RESULT_OK) {
                finish();
                return;
            }
            if (requestCode == REQUEST_PICK) {
                // The camera wrote mFile itself; a gallery pick is copied into it.
                if (data != null && data.getData() != null && !copy(data.getData(), mFile)) {
                    finish();
                    return;
                }
                if (getIntent().getBooleanExtra(EXTRA_CROP, false) && crop()) {
                    return;
                }
            }
            if (mFile.length() > 0) {
                setResult(RESULT_OK, new Intent().putExtra(PICTURE_RESULT, new PictureBean(mFile.getPath())));
            }
            finish();
        }

        /**
         * Hands the picture to the system cropper, which writes the cut-out into a new file.
         * False when no cropper is installed; the picture is then returned uncropped.
         */
        private boolean crop() {
            Uri source = Uri.fromFile(mFile);
            mFile = newFile();
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(source, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
            if (intent.resolveActivity(getPackageManager()) == null) {
                mFile = new File(source.getPath());
                return false;
            }
            startActivityForResult(intent, REQUEST_CROP);
            return true;
        }

        private File newFile() {
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        }

        private boolean copy(Uri uri, File file) {
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return true;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }
    }
}
