/*
 * Copies an asset into the cache folder, since SoundPool loads here by file path, then plays that
 * one sound on each play call.
 */
package com.solbevio.code.business;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solbevio.code.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plays one short sound from the app's assets. The asset is copied to the cache folder, and
 * SoundPool loads it from there by path.
 */
public class SoundPlayer {
    private static final String TAG = "SoundPlayer";
    /**
     * One stream at a time, on the notification stream.
     */
    private SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
    private int soundId;

    public SoundPlayer(Context context, String assetName) {
        File file = new File(context.getCacheDir(), assetName);
        try {
            InputStream in = context.getAssets().open(assetName);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the asset, which stops the loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
            // SoundPool loads asynchronously, so a play right after construction may start
            // nothing.
            soundId = soundPool.load(file.getPath(), 1);
        } catch (IOException e) {
            // On failure soundId stays 0, and play has no loaded sound to start.
            LogUtil.i(TAG, "cannot load " + assetName + ": " + e);
        }
    }

    public void play() {
        // Full volume on both channels, loop 0 plays it once, rate 1 is normal speed.
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public void release() {
        // After release the pool cannot play again.
        soundPool.release();
    }
}
