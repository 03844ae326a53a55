package com.belsavik.scancore.zxing;

import com.belsavik.scancore.ScanDecoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * ZXing decoder for every format ZXing reads; results are reported with ZXing's format.
 */
public class ZXingScan extends ScanDecoder {
    private final IZXingResultListener mListener;

    public ZXingScan(IZXingResultListener listener) {
        super(null);
        mListener = listener;
    }

    @Override
    protected boolean onResult(Result result) {
        return mListener.onScanResult(result.getBarcodeFormat(), result.getText());
    }

    public interface IZXingResultListener {
        /**
         * Called on the decoding thread.
         *
         * @return true when the code was taken
         */
        boolean onScanResult(BarcodeFormat format, String result);
    }
}
