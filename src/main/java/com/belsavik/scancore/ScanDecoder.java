package com.belsavik.scancore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * A decoder that ScanView2 hands its frames to. It decodes with ZXing and passes a found code to
 * onResult, whose answer says whether the code was taken.
 */
public abstract class ScanDecoder {
    private final MultiFormatReader mReader = new MultiFormatReader();

    /**
     * @param formats the formats to look for; null for every format ZXing reads
     */
    protected ScanDecoder(Collection<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (formats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
    }

    /**
     * Decodes one frame. One-dimensional codes are found only when their bars run across the
     * frame's height. False when the frame holds no code or the listener refused it.
     */
    public boolean decode(LuminanceSource source) {
        Result result;
        synchronized (mReader) {
            try {
                result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                return false;
            } finally {
                mReader.reset();
            }
        }
        return onResult(result);
    }

    protected abstract boolean onResult(Result result);
}
