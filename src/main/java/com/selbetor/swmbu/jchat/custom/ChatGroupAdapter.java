/*
 * Renders the message list of an ongoing consultation chat, choosing a row layout by content type
 * and direction. Messages enter in one of two ways: addSndNotify for received or loaded messages,
 * or setSendMsgs, which also sends them. Both paths go through add, which appends to the list
 * given to the constructor and, for a message still sending, refreshes the list when sending
 * completes. getView inflates the chosen layout and shows a time header when needed. It then fills
 * in the event text, avatar, sending indicator and the text, image or voice body.
 */
package com.selbetor.swmbu.jchat.custom;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.jchat.ChatActivityGroup;
import com.selbetor.swmbu.jchat.utils.ChatVoiceUtil;
import com.selbetor.swmbu.jchat.utils.ImageDisplayUtil;
import com.selbetor.swmbu.jchat.utils.SetTextUtil;
import com.selbetor.swmbu.utils.SPUtils;

import java.util.List;

/**
 * 进行中咨询的消息列表Adapter：文字、图片、语音（发出/收到）和群事件，发出的消息显示发送状态
 */
public class ChatGroupAdapter extends BaseAdapter {
    private final ChatActivityGroup mContext;
    /**
     * The caller's list, used directly, so additions made here are visible to whoever passed it
     * in.
     */
    private final List<Message> mMsgList;
    private final LayoutInflater mInflater;

    public ChatGroupAdapter(ChatActivityGroup context, List<Message> msgList, Conversation conv) {
        mContext = context;
        mMsgList = msgList;
        mInflater = context.getLayoutInflater();
    }

    /**
     * Adds every message, then refreshes the view once at the end.
     */
    public void addSndNotify(List<Message> messages) {
        for (Message msg : messages) {
            add(msg);
        }
        notifyDataSetChanged();
    }

    public void addSndNotify(Message message) {
        add(message);
        notifyDataSetChanged();
    }

    /**
     * Returns null for an empty list.
     */
    public Message getLastMsg() {
        return mMsgList.isEmpty() ? null : mMsgList.get(mMsgList.size() - 1);
    }

    /**
     * 显示并发送一条新建的消息（图片）
     */
    public void setSendMsgs(Message msg) {
        add(msg);
        // Read receipts are requested for each message sent here.
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(msg, options);
        notifyDataSetChanged();
    }

    // 发送中的消息发送完成后刷新状态
    private void add(Message msg) {
        mMsgList.add(msg);
        // Only messages still sending get this callback. It refreshes the view whatever the
        // response code, so the sending indicator updates on success or failure.
        if (msg.getStatus() == MessageStatus.send_going) {
            msg.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message msg = mMsgList.get(position);
        boolean send = msg.getDirect() == MessageDirect.send;
        ContentType type = msg.getContentType();
        int layout = layoutOf(type, send);
        View v = mInflater.inflate(layout, parent, false);

        // 第一条和与上一条相隔超过五分钟的消息显示时间
        TextView timeTv = v.findViewById(R.id.jmui_send_time_txt);
        long time = msg.getCreateTime();
        // The gap limit is 5 * 60 * 1000 = 300000 ms. A message 250000 ms after the previous one
        // shows no time; a message 310000 ms after it does.
        if (position == 0 || time - mMsgList.get(position - 1).getCreateTime() > 5 * 60 * 1000) {
            timeTv.setText(new TimeFormat(mContext, time).getDetailTime());
            timeTv.setVisibility(View.VISIBLE);
        } else {
            timeTv.setVisibility(View.GONE);
        }

        // Any type other than text, image or voice uses this layout. Only event notifications get
        // text here; other types show just the time header.
        if (layout == R.layout.jmui_chat_item_group_change) {
            if (type == ContentType.eventNotification) {
                SetTextUtil.setTextViewText((TextView) v.findViewById(R.id.jmui_group_content),
                        eventText((EventNotificationContent) msg.getContent()));
            }
            return v;
        }

        ImageView headIcon = v.findViewById(R.id.jmui_avatar_iv);
        if (send) {//自己
            // The user's own avatar comes from the stored imageUrl key, which logout removes;
            // without it, a default image is shown.
            if (!TextUtils.isEmpty(SPUtils.get("imageUrl"))) {
                Glide.with(mContext).load(SPUtils.get("imageUrl")).into(headIcon);
            } else {
                headIcon.setImageResource(R.drawable.image_photo);
            }
            // The sending indicator is visible only while the status is send_going.
            v.findViewById(R.id.jmui_sending_iv).setVisibility(
                    msg.getStatus() == MessageStatus.send_going ? View.VISIBLE : View.GONE);
        } else {//医生头像
            // Received messages show the doctor image held by the activity's model, or a default
            // head icon.
            if (!TextUtils.isEmpty(mContext.model.doctorImageUrl)) {
                Glide.with(mContext).load(mContext.model.doctorImageUrl).into(headIcon);
            } else {
                headIcon.setImageResource(R.drawable.jmui_head_icon);
            }
        }

        TextView content = v.findViewById(R.id.jmui_msg_content);
        if (type == ContentType.text) {
            SetTextUtil.setTextViewText(content, ((TextContent) msg.getContent()).getText());
        } else if (type == ContentType.image) {
            // The image loads from its local path, and tapping it opens a full view of the same
            // path.
            final String path = ((ImageContent) msg.getContent()).getLocalPath();
            ImageView picture = v.findViewById(R.id.jmui_picture_iv);
            Glide.with(mContext).load(path).into(picture);
            picture.setOnClickListener(view -> ImageDisplayUtil.displayByMyView(mContext, path));
        } else if (type == ContentType.voice) {
            VoiceContent voice = (VoiceContent) msg.getContent();
            ((TextView) v.findViewById(R.id.jmui_voice_length_tv)).setText(voice.getDuration() + mContext.getString(R.string.jmui_symbol_second));
            ((ImageView) v.findViewById(R.id.jmui_voice_iv)).setImageResource(send ? R.drawable.send_3 : R.drawable.jmui_receive_3);
            // Playback is bound to the content view with the voice file's local path.
            new ChatVoiceUtil().bindPlay(mContext, content, voice.getLocalPath());
        }
        return v;
    }

    /**
     * Maps text, image and voice to send or receive layouts by direction; every other type falls
     * through to the group change layout.
     */
    private int layoutOf(ContentType type, boolean send) {
        if (type == ContentType.text) {
            return send ? R.layout.jmui_chat_item_send_text : R.layout.jmui_chat_item_receive_text;
        } else if (type == ContentType.image) {
            return send ? R.layout.jmui_chat_item_send_image : R.layout.jmui_chat_item_receive_image;
        } else if (type == ContentType.voice) {
            return send ? R.layout.jmui_chat_item_send_voice : R.layout.jmui_chat_item_receive_voice;
        }
        return R.layout.jmui_chat_item_group_change;
    }

    private String eventText(EventNotificationContent content) {
        // Names are joined with the character 、, so two users A and B give A、B.
        String users = TextUtils.join("、", content.getUserNames());
        switch (content.getEventNotificationType()) {
            case group_member_added:
                return users + " 加入了群聊";
            case group_member_removed:
                return users + " 被移出了群聊";
            // Every event type other than added or removed uses the left-the-group text.
            default:
                return users + " 退出了群聊";
        }
    }
}
