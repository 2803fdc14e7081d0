/*
 * Turns a list of chat history messages into list rows, choosing a sent or received layout from
 * each message's type and direction. getView inflates a new row on every call, collects its child
 * views into a ViewHolder, and decides whether to show a time header from page boundaries and
 * five-minute gaps. It then sets the avatar from the stored own image URL or the activity's model,
 * and fills the content per type: text, a sized image that opens a full view when tapped, a voice
 * bubble scaled by duration and bound to playback, or the first-row problem description. Rows read
 * the caller's list and the activity's model, so both must be ready before the list draws.
 */
package com.selbetor.swmbu.jchat.custom;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.enums.ContentType;

import com.bumptech.glide.Glide;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.jchat.ChatActivityGroup;
import com.selbetor.swmbu.jchat.model.HistoryMessageVO;
import com.selbetor.swmbu.jchat.utils.ChatVoiceUtil;
import com.selbetor.swmbu.jchat.utils.ImageDisplayUtil;
import com.selbetor.swmbu.jchat.utils.SetTextUtil;
import com.selbetor.swmbu.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史消息数据列表Adapter
 */
public class ChatGroupHistoryAdapter extends BaseAdapter {

    /**
     * Page size for history loading; the time headers in getView follow the same pages.
     */
    public static final int PAGE_MESSAGE_COUNT = 18;

    /* 消息视图类型 */
    private final int TYPE_SEND_TXT = 0;
    /**
     * getItemViewType(HistoryMessageVO) returns one of these codes, and createViewByType compares
     * its result against them to pick a layout file.
     */
    private final int TYPE_RECEIVE_TXT = 1;
    private final int TYPE_SEND_IMAGE = 2;
    private final int TYPE_RECEIVER_IMAGE = 3;
    private final int TYPE_SEND_FILE = 4;
    private final int TYPE_RECEIVE_FILE = 5;
    private final int TYPE_SEND_VOICE = 6;
    private final int TYPE_RECEIVER_VOICE = 7;
    private final int TYPE_SEND_LOCATION = 8;
    private final int TYPE_RECEIVER_LOCATION = 9;
    private final int TYPE_GROUP_CHANGE = 10;
    private final int TYPE_SEND_VIDEO = 11;
    private final int TYPE_RECEIVE_VIDEO = 12;
    //其他消息类型
    private final int TYPE_CUSTOM_TXT = 13;

    /**
     * Public and holding the caller's own list object, so changes made to that list appear after
     * the list is refreshed.
     */
    public List<HistoryMessageVO> mMsgList;
    private ChatActivityGroup mContext;
    private LayoutInflater mInflater;
    /**
     * getView treats a value equal to PAGE_MESSAGE_COUNT as the default page alignment; any other
     * value moves the page boundaries that force a time header.
     */
    private int mOffset = PAGE_MESSAGE_COUNT;

    /**
     * Leaves mContext and mInflater null, so getView would fail on an adapter built this way.
     */
    private ChatGroupHistoryAdapter() {
        super();
        mMsgList = new ArrayList<HistoryMessageVO>();
    }

    /**
     * A null msgList leaves the empty list in place; otherwise the given list is kept by
     * reference, not copied.
     */
    public ChatGroupHistoryAdapter(ChatActivityGroup context, List<HistoryMessageVO> msgList) {
        super();
        mMsgList = new ArrayList<HistoryMessageVO>();
        mContext = context;
        if (null != msgList)
            mMsgList = msgList;
        mInflater = context.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // The list field is public and can be reassigned to null, so the count falls back to 0.
        if (null == mMsgList) return 0;
        return mMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        if (null == mMsgList) return null;
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when messages are inserted ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HistoryMessageVO msg = mMsgList.get(position);
        ContentType type = msg.msgType;
        // convertView is never reused: each call inflates a fresh row, and its children are looked
        // up again every time.
        ViewHolder holder = new ViewHolder();
        //一个item对应一条聊天消息，根据聊天消息的不同类型，展示不同类型的UI
        View v = createViewByType(msg, position);
        holder.msgTime = (TextView) v.findViewById(R.id.jmui_send_time_txt);
        holder.headIcon = (ImageView) v.findViewById(R.id.jmui_avatar_iv);
        holder.displayName = (TextView) v.findViewById(R.id.jmui_display_name_tv);
        holder.txtContent = (TextView) v.findViewById(R.id.jmui_msg_content);
        holder.sendingIv = (ImageView) v.findViewById(R.id.jmui_sending_iv);
        holder.resend = (ImageButton) v.findViewById(R.id.jmui_fail_resend_ib);
        holder.ivDocument = (ImageView) v.findViewById(R.id.iv_document);
        holder.text_receipt = (TextView) v.findViewById(R.id.text_receipt);
        // Text and eventNotification rows both use text layouts, so they look up the same business
        // card views.
        switch (type) {
            case text:
                holder.ll_businessCard = (LinearLayout) v.findViewById(R.id.ll_businessCard);
                holder.business_head = (ImageView) v.findViewById(R.id.business_head);
                holder.tv_nickUser = (TextView) v.findViewById(R.id.tv_nickUser);
                holder.tv_userName = (TextView) v.findViewById(R.id.tv_userName);
                break;
            case image:
                holder.picture = (ImageView) v.findViewById(R.id.jmui_picture_iv);
                holder.progressTv = (TextView) v.findViewById(R.id.jmui_progress_tv);
                break;
            case voice:
                holder.voice = (ImageView) v.findViewById(R.id.jmui_voice_iv);
                holder.voiceLength = (TextView) v.findViewById(R.id.jmui_voice_length_tv);
                holder.readStatus = (ImageView) v.findViewById(R.id.jmui_read_status_iv);
                break;
            case eventNotification:
                holder.ll_businessCard = (LinearLayout) v.findViewById(R.id.ll_businessCard);
                holder.business_head = (ImageView) v.findViewById(R.id.business_head);
                holder.tv_nickUser = (TextView) v.findViewById(R.id.tv_nickUser);
                holder.tv_userName = (TextView) v.findViewById(R.id.tv_userName);
                break;
            default:
                holder.groupChange = (TextView) v.findViewById(R.id.jmui_group_content);
                break;
        }
        v.setTag(holder);

        // Timestamps are compared in milliseconds.
        final long messageTime = msg.getMsgCtime().getTime();
        // Time headers follow PAGE_MESSAGE_COUNT-message pages. With the default offset, positions
        // 0, 18, 36 and so on always show their time.
        if (mOffset == PAGE_MESSAGE_COUNT) {
            // 每页第一条消息显示时间
            if ((position == 0) || (position % PAGE_MESSAGE_COUNT == 0))
            {
                final TimeFormat tf = new TimeFormat(mContext, messageTime);
                holder.msgTime.setText(tf.getDetailTime());
                holder.msgTime.setVisibility(View.VISIBLE);
            } else
            {
                // Position 0 always takes the page-start branch, so position - 1 is at least 0
                // here.
                long lastMsgTime = mMsgList.get(position - 1).getMsgCtime().getTime();
                // 聊天记录超过五分钟，显示时间，否则隐藏
                if (messageTime - lastMsgTime > 5 * 60 * 1000) {
                    final TimeFormat tf = new TimeFormat(mContext, messageTime);
                    holder.msgTime.setText(tf.getDetailTime());
                    holder.msgTime.setVisibility(View.VISIBLE);
                } else {
                    holder.msgTime.setVisibility(View.GONE);
                }
            }
        } else
        {
            // With mOffset 5, for example, headers are forced at positions 0, 5, 23, 41 and so on;
            // every other row uses the five-minute gap rule.
            if ((position == 0) || (position == mOffset) || ((position - mOffset) % PAGE_MESSAGE_COUNT == 0)) {
                final TimeFormat tf = new TimeFormat(mContext, messageTime);
                holder.msgTime.setText(tf.getDetailTime());
                holder.msgTime.setVisibility(View.VISIBLE);
            } else {
                long lastMsgTime = mMsgList.get(position - 1).getMsgCtime().getTime();
                // 聊天记录超过五分钟，显示时间，否则隐藏
                if (messageTime - lastMsgTime > 5 * 60 * 1000) {
                    final TimeFormat tf = new TimeFormat(mContext, messageTime);
                    holder.msgTime.setText(tf.getDetailTime());
                    holder.msgTime.setVisibility(View.VISIBLE);
                } else {
                    holder.msgTime.setVisibility(View.GONE);
                }
            }
        }


        if (holder.headIcon != null) {
            // The first row's event notification uses the user's own avatar, like sent messages;
            // an empty stored URL falls back to a bundled picture.
            if (position == 0 && ContentType.eventNotification == msg.msgType) {// 问题描述，自己的头像
                if (!TextUtils.isEmpty(SPUtils.get("imageUrl"))) {
                    Glide.with(mContext).load(SPUtils.get("imageUrl")).into(holder.headIcon);
                } else {
                    holder.headIcon.setImageResource(R.drawable.image_photo);
                }
            } else if (msg.getDirect() == 1) {//自己
                if (!TextUtils.isEmpty(SPUtils.get("imageUrl"))) {
                    Glide.with(mContext).load(SPUtils.get("imageUrl")).into(holder.headIcon);
                } else {
                    holder.headIcon.setImageResource(R.drawable.image_photo);
                }
            } else {//医生头像
                // Received messages take the avatar URL from the activity's model, falling back to
                // a different default icon than the user's own.
                if (!TextUtils.isEmpty(mContext.model.doctorImageUrl)) {
                    Glide.with(mContext).load(mContext.model.doctorImageUrl).into(holder.headIcon);
                } else {
                    holder.headIcon.setImageResource(R.drawable.jmui_head_icon);
                }
            }
        }


        switch (type) {
            case text:
                final String text = msg.msgBody.text;
                Log.e("position=", position + "");
                // The business card part of the text layout is always hidden here, so only the
                // plain text bubble shows.
                holder.ll_businessCard.setVisibility(View.GONE);
                holder.txtContent.setVisibility(View.VISIBLE);
                SetTextUtil.setTextViewText(holder.txtContent, text);
                break;
            case image:
                holder.picture.setVisibility(View.VISIBLE);
                // Resizes the image view by the message's stated dimensions before Glide loads the
                // media id into it.
                final ImageView picture = setDensity(msg.msgBody.width, msg.msgBody.height, holder.picture);
                Glide.with(mContext).load(msg.msgBody.getMedia_id()).into(picture);
                // Tapping opens the same media id in the full image viewer.
                holder.picture.setOnClickListener(clickedView -> ImageDisplayUtil.displayByMyView(mContext, msg.msgBody.getMedia_id()));
                break;
            case voice:
                displayVoice(holder, msg);
                break;
            case eventNotification:
                // Only the first row gets text, built from the activity's illness description;
                // event notifications at later positions leave the layout's text unset.
                if (position == 0) {
                    String hintMessage = "问题描述：" + mContext.model.illnessDescription;
                    //名片
                    holder.ll_businessCard.setVisibility(View.GONE);
                    holder.txtContent.setVisibility(View.VISIBLE);
                    SetTextUtil.setTextViewText(holder.txtContent, hintMessage);
                }
                break;
            case prompt:
                break;
            case video:
                break;
        }
        // Runs after every type branch, including displayVoice, so the receipt label ends up
        // hidden on every row that has one.
        if (null != holder.text_receipt) {
            holder.text_receipt.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * 布局比例调整
     */
    private ImageView setDensity(double width, double height, ImageView imageView) {
        // Picks a fixed display size from the source dimensions; unless a branch below changes
        // them, the view becomes 300 wide and 450 tall.
        double img_h = 300;
        double img_w = 450;
        // A width under 1, such as a missing width of 0, gets a 200 by 200 square.
        if (width < 1) {
            img_w = 200;
            img_h = 200;

        } else if (width > 350) {
            img_h = 550;
            img_w = 250;
        } else {
            // Tall images over 450 keep the default size. Otherwise, width 30 and height 100 fall
            // in the 20 to 50 band and give 200 by 300. Width 10 gives 100 by 150. Width 20 and
            // height 100 match neither test and keep the default.
            if (!(height > 450)) {
                if ((width < 50 && width > 20) || (height < 50 && height > 20)) {
                    img_h = 200;
                    img_w = 300;
                } else if (width < 20 || height < 20) {
                    img_h = 100;
                    img_w = 150;
                }
            }
        }
        ViewGroup.LayoutParams para;
        para = imageView.getLayoutParams();
        // img_h is written to the width and img_w to the height; the values are raw pixels and are
        // not scaled by density.
        para.width = (int) img_h;
        para.height = (int) img_w;
        imageView.setLayoutParams(para);
        return imageView;
    }


    private void displayVoice(ViewHolder holder, HistoryMessageVO msg) {
        // Sets the length label, sizes the bubble from the duration, sets the icon for the
        // message's direction and binds playback to the bubble.
        final int duration = msg.msgBody.duration;
        final String media_id = msg.msgBody.getMedia_id();
        holder.voiceLength.setText(duration + mContext.getString(R.string.jmui_symbol_second));

        // Width in dp is a downward parabola of the duration in seconds. 0 s gives 75, 10 s gives
        // 116.474 and so 116, and the peak near 56.6 s is about 203, after which longer clips get
        // narrower.
        double a = -0.04, b = 4.526, c = 75.214;
        double width = a * duration * duration + b * duration + c;
        int txtWid = (int) width;
        DisplayMetrics dm = new DisplayMetrics();//获取屏幕分辩率
        // Converts the truncated dp value to pixels using the screen density: 116 dp at density
        // 2.0 becomes 232 px.
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        width = txtWid * density;
        txtWid = (int) width;

        holder.txtContent.setWidth(txtWid);
        if (null != holder.readStatus)
            holder.readStatus.setVisibility(View.GONE);
        // Sent voice messages hide the sending spinner and resend button, which exist in the send
        // layout.
        if (msg.getDirect() == 1) {//自己
            holder.sendingIv.setVisibility(View.GONE);
            holder.resend.setVisibility(View.GONE);
            holder.text_receipt.setVisibility(View.VISIBLE);
            holder.voice.setImageResource(R.drawable.send_3);
        } else {
            holder.voice.setImageResource(R.drawable.jmui_receive_3);
        }
        // A new ChatVoiceUtil is made per row, and playback of the media id is attached to the
        // content view.
        final ChatVoiceUtil chatVoice = new ChatVoiceUtil();
        chatVoice.bindPlay(mContext, holder.txtContent, media_id);

    }

    /***
     * 播放多媒体文件
     *
     */
    public void displayOnlineVedioBySys(String fileUrl) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, and
        // clears the target task before the viewer starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri content_url = Uri.parse(fileUrl);
        intent.setDataAndType(content_url, "video/*");
        mContext.startActivity(intent);
    }

    /**
     * Rows are inflated with a null parent, so the layout's root layout attributes are not
     * applied.
     */
    private View createViewByType(HistoryMessageVO msg, int position) {
        switch (msg.msgType) {
            case text:
                return getItemViewType(msg) == TYPE_SEND_TXT ? mInflater.inflate(R.layout.jmui_chat_item_send_text, null) : mInflater.inflate(R.layout.jmui_chat_item_receive_text, null);
            case image:
                return getItemViewType(msg) == TYPE_SEND_IMAGE ? mInflater.inflate(R.layout.jmui_chat_item_send_image, null) : mInflater.inflate(R.layout.jmui_chat_item_receive_image, null);
            case voice:
                return getItemViewType(msg) == TYPE_SEND_VOICE ? mInflater.inflate(R.layout.jmui_chat_item_send_voice, null) : mInflater.inflate(R.layout.jmui_chat_item_receive_voice, null);
            case eventNotification:
                // The first row's event notification always uses the sent text layout, whatever
                // its direction.
                if (position == 0) {//问题描述
                    return mInflater.inflate(R.layout.jmui_chat_item_send_text, null);
                } else {
                    return getItemViewType(msg) == TYPE_SEND_TXT ? mInflater.inflate(R.layout.jmui_chat_item_send_text, null) : mInflater.inflate(R.layout.jmui_chat_item_receive_text, null);
                }
            case prompt:
                if (getItemViewType(msg) == TYPE_GROUP_CHANGE) {
                    return mInflater.inflate(R.layout.jmui_chat_item_group_change, null);
                }
        }
        // Prompts, and every type not handled above such as video, end up with the group change
        // layout.
        return mInflater.inflate(R.layout.jmui_chat_item_group_change, null);
    }

    /**
     * An overload taking a message, not the adapter's position-based getItemViewType; a direct
     * value of 1 marks the user's own message.
     */
    public int getItemViewType(HistoryMessageVO msg) {
        switch (msg.msgType) {
            case text:
                return msg.getDirect() == 1 ? TYPE_SEND_TXT : TYPE_RECEIVE_TXT;
            case image:
                return msg.getDirect() == 1 ? TYPE_SEND_IMAGE : TYPE_RECEIVER_IMAGE;
            case voice:
                return msg.getDirect() == 1 ? TYPE_SEND_VOICE : TYPE_RECEIVER_VOICE;
            case eventNotification:
                // Shown in a text bubble, on the side of whoever sent it.
                return msg.getDirect() == 1 ? TYPE_SEND_TXT : TYPE_RECEIVE_TXT;
            case prompt:
                return TYPE_GROUP_CHANGE;
        }
        // Any content type not listed returns the custom code 13, which createViewByType never
        // matches, so these rows get the group change layout.
        return TYPE_CUSTOM_TXT;
    }

    // 界面输出流程的各个view,便于缓存
    public static class ViewHolder {
        /**
         * Its visibility is set on every row by the time header rules.
         */
        public TextView msgTime;
        public TextView displayName;
        public ImageView headIcon;
        //文本
        public TextView txtContent;
        //名片部分
        public LinearLayout ll_businessCard;
        public ImageView business_head;
        public TextView tv_nickUser;
        public TextView tv_userName;
        //文件
        public TextView fileLoad;
        public TextView sizeTv;
        public TextView alreadySend;
        public ImageView ivDocument;
        public ImageView sendingIv;
        public ImageButton resend;
        public ImageView picture;
        public TextView progressTv;
        public ImageView voice;
        public TextView voiceLength;
        public ImageView readStatus;
        //位置
        public LinearLayout contentLl;
        public View locationView;
        public TextView location;
        //视频
        public LinearLayout videoPlay;
        //群聊
        public TextView groupChange;
        /**
         * Looked up on every row, made visible for sent voice messages, then hidden again at the
         * end of getView.
         */
        public TextView text_receipt;
    }

}
