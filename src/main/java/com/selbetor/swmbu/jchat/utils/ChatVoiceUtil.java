/*
 * Binds a voice bubble to tap-to-play. A tap creates a MediaPlayer, prepares the url or path
 * asynchronously and starts playback once prepared. A tap while a player exists, or the end of
 * playback, releases it. The player field is shared by every bubble bound through the same
 * instance, so while anything plays, a tap on any of those bubbles only stops it.
 */
package com.selbetor.swmbu.jchat.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

/**
 * 点击语音气泡播放（网络地址或本地文件），再点一次停止
 */
public class ChatVoiceUtil {
    /**
     * Null means idle; stop() must only run while this is non-null.
     */
    private MediaPlayer player;

    public void bindPlay(final Activity activity, TextView bubble, final String mediaUrl) {
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    stop();
                    return;
                }
                player = new MediaPlayer();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stop();
                    }
                });
                try {
                    player.setDataSource(mediaUrl);
                    // prepareAsync returns at once; playback begins in onPrepared.
                    player.prepareAsync();
                } catch (IOException | RuntimeException e) {
                    // A bad source releases the player and returns to idle, so the next tap starts
                    // fresh.
                    stop();
                    ToastUtil.showToastLong(activity, "语音播放失败");
                }
            }
        });
    }

    private void stop() {
        player.release();
        player = null;
    }
}
