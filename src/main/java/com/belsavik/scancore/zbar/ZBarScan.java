/*
 * Adapts the ZXing-based ScanDecoder to callers that expect ZBar's format enum. The constructor
 * hands ScanDecoder a fixed list of thirteen ZXing formats. When a result arrives, onResult
 * translates its format through toZBarFormat and passes the format and text to the listener, whose
 * boolean becomes onResult's return value.
 */
package com.belsavik.scancore.zbar;

import com.belsavik.scancore.ScanDecoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Arrays;

/**
 * Decoder for the formats ZBar reads, reported with ZBar's format names. ZBar's native library
 * is not used: the decoding is done by ZXing, which reads the same formats.
 */
public class ZBarScan extends ScanDecoder {
    /**
     * Must not be null, because onResult calls it without a check.
     */
    private final IZbarResultListener mListener;

    public ZBarScan(IZbarResultListener listener) {
        super(Arrays.asList(BarcodeFormat.EAN_8, BarcodeFormat.UPC_E, BarcodeFormat.UPC_A, BarcodeFormat.EAN_13,
                BarcodeFormat.ITF, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODABAR,
                BarcodeFormat.CODE_39, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE, BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128));
        mListener = listener;
    }

    @Override
    protected boolean onResult(Result result) {
        return mListener.onScanResult(toZBarFormat(result.getBarcodeFormat()), result.getText());
    }

    /**
     * There is one case for each format in the constructor's list, so each of those thirteen maps
     * to its ZBar counterpart. Any other ZXing format falls through to NONE.
     */
    private static me.dm7.barcodescanner.zbar.BarcodeFormat toZBarFormat(BarcodeFormat format) {
        switch (format) {
            case EAN_8:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.EAN8;
            case UPC_E:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.UPCE;
            case UPC_A:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.UPCA;
            case EAN_13:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.EAN13;
            case ITF:
                // ZXing's ITF is Interleaved 2 of 5, which ZBar names I25.
                return me.dm7.barcodescanner.zbar.BarcodeFormat.I25;
            case RSS_14:
                // ZXing's RSS names are the GS1 DataBar formats: RSS_14 is plain DataBar and
                // RSS_EXPANDED is the expanded form.
                return me.dm7.barcodescanner.zbar.BarcodeFormat.DATABAR;
            case RSS_EXPANDED:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.DATABAR_EXP;
            case CODABAR:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.CODABAR;
            case CODE_39:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.CODE39;
            case PDF_417:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.PDF417;
            case QR_CODE:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.QRCODE;
            case CODE_93:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.CODE93;
            case CODE_128:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.CODE128;
            default:
                return me.dm7.barcodescanner.zbar.BarcodeFormat.NONE;
        }
    }

    /**
     * Implemented by the app to receive codes; onResult returns its answer unchanged.
     */
    public interface IZbarResultListener {
        /**
         * Called on the decoding thread.
         *
         * @return true when the code was taken
         */
        boolean onScanResult(me.dm7.barcodescanner.zbar.BarcodeFormat format, String result);
    }
}
