/*
 * Plays short success and error tones from two raw resources through one SoundPool owned by each
 * instance. The constructor builds the pool and starts loading both clips; playSuccess and
 * playError each stop whatever is playing, start their clip and keep its stream id so the next
 * call or stop can cut it off. After release the pool is null and later plays return at once, so
 * an instance cannot be reused.
 */
package com.belsavik.businessbao.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;

import com.belsavik.business.R;

public class ScanSoundPoolUtils {
    private Context context;
    private SoundPool soundPool;
    private int successRawId;
    private int errorRawId;
    /**
     * Stream id of the last play; 0 means nothing to stop, matching the 0 SoundPool.play returns
     * on failure.
     */
    private int curSoundId = 0;
    public ScanSoundPoolUtils(Context context) {
        this.context = context;
        this.soundPool = createSoundPoolIfNeeded();
        if(this.soundPool != null) {
            this.successRawId = this.soundPool.load(context.getApplicationContext(), R.raw.right, 1);
            this.errorRawId = this.soundPool.load(context.getApplicationContext(), R.raw.wrong, 1);
        }

    }

    public void release() {
        this.stop();
        if(this.soundPool != null) {
            this.soundPool.unload(this.successRawId);
            this.soundPool.unload(this.errorRawId);
            this.soundPool.release();
        }

        this.soundPool = null;
    }

    private SoundPool createSoundPoolIfNeeded() {
        SoundPool localSoundPool = null;

        try {
            if(Build.VERSION.SDK_INT >= 21) {
                // Usage 1 and content type 2 are AudioAttributes.USAGE_MEDIA and
                // CONTENT_TYPE_MUSIC; the older constructor's 3 is AudioManager.STREAM_MUSIC, so
                // both branches use the media stream.
                AudioAttributes attributes = (new AudioAttributes.Builder()).setUsage(1).setContentType(2).build();
                localSoundPool = (new SoundPool.Builder()).setMaxStreams(16).setAudioAttributes(attributes).build();
            } else {
                localSoundPool = new SoundPool(16, 3, 0);
            }
        } catch (Exception e) {
            // sound stays unavailable if the pool cannot be created
        }

        return localSoundPool;
    }

    public void stop() {
        if(this.soundPool != null) {
            // autoPause pauses every active stream of this pool, not only the current one.
            this.soundPool.autoPause();
            if(this.curSoundId != 0) {
                this.soundPool.stop(this.curSoundId);
            }
        }

        this.curSoundId = 0;
    }

    public void playSuccess() {
        if(this.soundPool == null) {
            return;
        }

        this.stop();
        this.curSoundId = this.soundPool.play(this.successRawId, 1.0F, 1.0F, 16, 0, 1.0F);
    }

    public void playError() {
        if(this.soundPool == null) {
            return;
        }

        this.stop();
        this.curSoundId = this.soundPool.play(this.errorRawId, 1.0F, 1.0F, 16, 0, 1.0F);
    }
}
