package com.seltavik.ld.dict.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the quizzes' short sounds from res/raw. A sound is loaded on its first play and played as
 * soon as it is loaded; later plays start it at once.
 */
public class SoundPlayer {
    private final Context context;
    private final SoundPool soundPool;
    private final SparseIntArray soundIds = new SparseIntArray();

    public SoundPlayer(Context context) {
        this.context = context.getApplicationContext();
        // At most two sounds play at once.
        soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int soundId, int status) {
                // Status 0 is success. Every load that completes plays once, which is how a first
                // play is heard.
                if (status == 0) {
                    pool.play(soundId, 1, 1, 1, 0, 1);
                }
            }
        });
    }

    public void play(int rawResId) {
        int soundId = soundIds.get(rawResId);
        // SparseIntArray returns 0 for a missing key, so 0 means this sound has not been loaded
        // yet.
        if (soundId == 0) {
            soundIds.put(rawResId, soundPool.load(context, rawResId, 1));
        } else {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
}
