/*
 * Press-and-hold voice recorder for a group chat. Pressing starts a MediaRecorder that writes an
 * AMR file under the temp cache directory. Releasing stops it, and when the clip lasted at least
 * one whole second it is sent as a voice message on the conversation given to initConv and added
 * to that adapter. A cancelled gesture or a failed stop discards the file. initConv must run
 * before the first release that sends, because the send path uses mConv and mAdapter.
 */
package com.selbetor.swmbu.jchat.custom;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ListView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.selbetor.swmbu.jchat.utils.StorageType;
import com.selbetor.swmbu.jchat.utils.StorageUtil;
import com.selbetor.swmbu.jchat.utils.StringUtil;
import com.selbetor.swmbu.jchat.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 按住说话，松开发送语音；不足1秒不发送
 */
public class RecordVoiceButtonGroup extends Button {
    private Conversation mConv;
    private ChatGroupAdapter mAdapter;
    /**
     * Non-null only while a recording runs; stopRecord treats null as nothing to stop, which also
     * covers a press whose startRecord failed.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    /**
     * Wall-clock start in milliseconds, set only after start() succeeds.
     */
    private long startTime;

    public RecordVoiceButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initConv(Conversation conv, ChatGroupAdapter adapter, ListView listView) {
        mConv = conv;
        mAdapter = adapter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setText("松开 发送");
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
                setText("按住 说话");
                stopRecord(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                setText("按住 说话");
                stopRecord(false);
                break;
        }
        // Returning true claims the whole gesture, so the UP or CANCEL that ends this press is
        // delivered here too.
        return true;
    }

    private void startRecord() {
        // A random 32-character name gives each recording its own file in the temp directory.
        voiceFile = new File(StorageUtil.getWritePath(StringUtil.get32UUID() + ".amr", StorageType.TYPE_TEMP));
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            // Any setup failure releases the half-configured recorder and clears the field, so the
            // following UP finds null and returns at once.
            recorder.release();
            recorder = null;
            ToastUtil.showToastLong(getContext(), "录音失败，请在应用管理中打开“录音”访问权限！");
        }
    }

    private void stopRecord(boolean send) {
        if (recorder == null) {
            return;
        }
        // Whole seconds, truncated: a 1999 ms press gives 1 and is sent, a 999 ms press gives 0
        // and is rejected below.
        int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
        try {
            // stop() throws when no valid audio was captured; the clip is then treated like a
            // cancel and deleted instead of sent.
            recorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        // Every path past the null check releases and clears the recorder before deciding what to
        // do with the file.
        recorder.release();
        recorder = null;
        if (!send) {
            voiceFile.delete();
            return;
        }
        if (duration < 1) {
            voiceFile.delete();
            ToastUtil.showToastLong(getContext(), "录音时间太短");
            return;
        }
        try {
            Message msg = mConv.createSendMessage(new VoiceContent(voiceFile, duration));
            MessageSendingOptions options = new MessageSendingOptions();
            // Asks for read receipts on each voice message sent from here.
            options.setNeedReadReceipt(true);
            JMessageClient.sendMessage(msg, options);
            // The message joins the list right after the send call returns.
            mAdapter.addSndNotify(msg);
        } catch (IOException e) {
            // If building the voice content fails, nothing is sent or added to the list.
            ToastUtil.showToastLong(getContext(), "录音失败");
        }
    }
}
