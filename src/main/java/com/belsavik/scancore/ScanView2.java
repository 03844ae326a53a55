package com.belsavik.scancore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera scanner: a preview of the back camera with an optional scan box on top. While spotting,
 * each preview frame (one at a time, on a background thread) is offered to the decoders in the
 * order they were added, until one takes it. Both camera views use android.hardware.Camera; the
 * new ("HD") view runs the camera at its largest preview size, the old one at its default size.
 */
public class ScanView2 extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final SurfaceView mSurfaceView;
    private ScanBoxView mScanBoxView;
    private final List<ScanDecoder> mDecoders = new CopyOnWriteArrayList<>();
    private final ExecutorService mDecodeExecutor = Executors.newSingleThreadExecutor();

    private Camera mCamera;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private boolean isPortraitFrame;
    private boolean isSurfaceReady = false;
    private boolean isCameraNewView = false;
    private boolean isSpotting = false;
    private volatile boolean isDecoding = false;

    public ScanView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Lays view over the preview; when it is a ScanBoxView it becomes the scan box.
     */
    public void addScanBoxView(View view) {
        if (view instanceof ScanBoxView) {
            mScanBoxView = (ScanBoxView) view;
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * null when no ScanBoxView was added.
     */
    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void addHandleScanDataListener(ScanDecoder decoder) {
        mDecoders.add(decoder);
    }

    public boolean isCameraNewView() {
        return isCameraNewView;
    }

    /**
     * Both views run on camera1, so this requirement always holds.
     */
    public void setRequireCamera1(boolean requireCamera1) {
    }

    /**
     * Switches to the HD view; the camera is stopped and the next startCamera opens it in that view.
     */
    public void showCameraByNew() {
        stopCamera();
        isCameraNewView = true;
    }

    public void showCameraByOld() {
        stopCamera();
        isCameraNewView = false;
    }

    /**
     * Opens the back camera; throws when it is missing or busy. The preview starts as soon as the
     * surface exists.
     */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        mCamera = Camera.open(0);
        // The screens are portrait only: the picture is turned by the sensor's mounting angle.
        mCamera.setDisplayOrientation(info.orientation);
        isPortraitFrame = info.orientation % 180 != 0;
        Camera.Parameters parameters = mCamera.getParameters();
        if (isCameraNewView) {
            Camera.Size largest = null;
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (largest == null || size.width * size.height > largest.width * largest.height) {
                    largest = size;
                }
            }
            if (largest != null) {
                parameters.setPreviewSize(largest.width, largest.height);
            }
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.setParameters(parameters);
        Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
        mPreviewWidth = previewSize.width;
        mPreviewHeight = previewSize.height;
        startPreview();
    }

    private void startPreview() {
        if (mCamera == null || !isSurfaceReady) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
        } catch (IOException e) {
            return;
        }
        mCamera.startPreview();
        if (isSpotting) {
            mCamera.setPreviewCallback(this);
        }
    }

    /**
     * Shows the scan box and starts decoding the preview frames.
     */
    public void startSpotAndShowRect() {
        isSpotting = true;
        if (mScanBoxView != null) {
            mScanBoxView.setVisibility(VISIBLE);
        }
        if (mCamera != null) {
            mCamera.setPreviewCallback(this);
        }
    }

    public void stopCamera() {
        if (mCamera == null) {
            return;
        }
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(mode);
        mCamera.setParameters(parameters);
    }

    public void onDestroy() {
        stopCamera();
        mDecoders.clear();
        mDecodeExecutor.shutdownNow();
    }

    /**
     * Offers a picture to the decoders, on the calling thread, as a camera frame would be.
     *
     * @return true when a decoder took a code from it
     */
    public boolean decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return dispatch(new RGBLuminanceSource(width, height, pixels));
    }

    private boolean dispatch(LuminanceSource source) {
        for (ScanDecoder decoder : mDecoders) {
            if (decoder.decode(source)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Frames arriving while one is being decoded are dropped.
        if (data == null || isDecoding || mDecodeExecutor.isShutdown()) {
            return;
        }
        isDecoding = true;
        final int width = mPreviewWidth;
        final int height = mPreviewHeight;
        mDecodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    dispatch(frameSource(data, width, height));
                } finally {
                    isDecoding = false;
                }
            }
        });
    }

    /**
     * The frame's luminance, turned upright as shown on screen, cut to the scan box when the box
     * asks for it.
     */
    private LuminanceSource frameSource(byte[] data, int width, int height) {
        byte[] luminance = data;
        if (isPortraitFrame) {
            // Turn the Y plane 90 degrees clockwise.
            luminance = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    luminance[x * height + height - 1 - y] = data[y * width + x];
                }
            }
            int tmp = width;
            width = height;
            height = tmp;
        }
        Rect area = new Rect(0, 0, width, height);
        if (mScanBoxView != null && mScanBoxView.isOnlyDecodeScanBoxArea()
                && !mScanBoxView.getFramingRect().isEmpty() && getWidth() > 0 && getHeight() > 0) {
            // The preview is stretched over the whole view, so view and frame scale linearly.
            Rect box = mScanBoxView.getFramingRect();
            area.set(box.left * width / getWidth(), box.top * height / getHeight(),
                    box.right * width / getWidth(), box.bottom * height / getHeight());
            area.intersect(0, 0, width, height);
        }
        return new PlanarYUVLuminanceSource(luminance, width, height, area.left, area.top,
                area.width(), area.height(), false);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
