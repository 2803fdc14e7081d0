/*
 * Runs a group chat screen for one consultation order. onCreate logs in to the IM client,
 * registers this activity for IM events and requests the order detail by the "orderId" extra. The
 * order's callback builds the title and header views, then initChatGroup picks the message source:
 * server history for status 5, otherwise the local group conversation, loaded oldest first into a
 * ChatGroupAdapter whose setup also wires the send buttons. Incoming IM events feed that same
 * adapter, so model, mConv, mGroupId and adapter are shared state that most methods need already
 * set. onDestroy unregisters the receiver and leaves the chat room.
 */
package com.selbetor.swmbu.jchat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.GetPatientDataActivity;
import com.selbetor.swmbu.activity.consulte.bean.GetConsultOrderListObj;
import com.selbetor.swmbu.base.BasePageModle;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.jchat.custom.ChatGroupAdapter;
import com.selbetor.swmbu.jchat.custom.ChatGroupHistoryAdapter;
import com.selbetor.swmbu.jchat.custom.RecordVoiceButtonGroup;
import com.selbetor.swmbu.jchat.model.HistoryMessageVO;
import com.selbetor.swmbu.jchat.utils.ChatDoctorDetailsUtil;
import com.selbetor.swmbu.jchat.utils.JGChatLoginUtil;
import com.selbetor.swmbu.jchat.utils.SendImageHelper;
import com.selbetor.swmbu.jchat.utils.SetTextUtil;
import com.selbetor.swmbu.jchat.utils.StorageType;
import com.selbetor.swmbu.jchat.utils.StorageUtil;
import com.selbetor.swmbu.jchat.utils.StringUtil;
import com.selbetor.swmbu.jchat.utils.TimeUtils;
import com.selbetor.swmbu.jchat.utils.ToastUtil;
import com.selbetor.swmbu.jchat.utils.activity.PickImageActivity;
import com.selbetor.swmbu.manager.ConsultManager;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.utils.SPUtils;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.widget.qmui.QMUIRadiusImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多人聊天,群聊
 */
public class ChatActivityGroup extends AppCompatActivity {
    /**
     * Passed as the request tag to ConsultManager and MonitorManager.
     */
    private static final String TAG = "ChatActivityGroup";
    /**
     * Extra key read as a long in initChatGroup, used only when the order carries no imGroupId.
     */
    private static final String GROUP_ID = "groupId";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    private static final String MEMBERS_COUNT = "membersCount";
    /**
     * Message codes for mUIHandler; the only one this class sends is REFRESH_CHAT_TITLE, after
     * getGroupInfo succeeds.
     */
    private static final int REFRESH_CHAT_TITLE = 0x1024;
    private static final int REFRESH_GROUP_NAME = 0x1025;
    private static final int REFRESH_GROUP_NUM = 0x1026;
    private static final int REFRESH_LAST_PAGE = 0x1023;
    /**
     * Upper bound on locally stored messages loaded at once by getAndInitAdapter.
     */
    public static final int PAGE_MESSAGE_COUNT = 10000;
    /**
     * Read from the "atMsgId" extra; -1 means the intent carried no @ message.
     */
    private int mAtMsgId;
    private int mAtAllMsgId;
    private ChatGroupAdapter adapter;
    /**
     * Stays null for status 5 orders and when fromGroup finds no stored conversation; returnBtn
     * and the photo button setup check for that.
     */
    private Conversation mConv;
    /**
     * Stays 0 until initChatGroup runs on the non-ended path; incoming group events are matched
     * against it.
     */
    private long mGroupId;
    /**
     * Ends up holding model.imGroupId as text, which returnBtn parses back to a long to leave the
     * chat room.
     */
    private String mTargetId;
    private String mTitle;
    private ConversationType conversationType;
    private String mTargetAppKey;
    private GroupInfo mGroupInfo;
    public static final String JPG = ".jpg";
    public UserInfo mMyInfo;
    /**
     * Null until getData's callback runs; the view-building methods below dereference it, so they
     * must run after it is assigned.
     */
    public GetConsultOrderListObj model;
    @BindView(R.id.chat_mTopBar)
    public QMUITopBar topBar;
    @BindView(R.id.chat_status)
    public TextView chatStatus;
    @BindView(R.id.chat_wait_infomation_endTime)
    public TextView consultFinishTime;
    @BindView(R.id.chat_wait_infomation_end)
    public TextView consultFinishTv;
    @BindView(R.id.chatAcGroup_inputLayout)
    public LinearLayout inputLayout;
    @BindView(R.id.chatAcTwo_listView)
    public ListView listView;

    @BindView(R.id.chat_doctor_details)
    public View doctorDetailLayout;
    @BindView(R.id.chatAcGroup_endLayout)
    public View endLayout;


    @BindView(R.id.chat_voice_button)
    public ImageView voiceBut;
    @BindView(R.id.chat_voice_re_but)
    public RecordVoiceButtonGroup recordVoiceButton;
    @BindView(R.id.msg_input_edit)
    public EditText msgEdit;
    @BindView(R.id.chat_msg_submit_button)
    public Button msgSubmit;
    @BindView(R.id.chat_photo_button)
    public ImageView photoBut;
    private String orderId;
    private ChatActivityGroup mContext;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_group);

        JGChatLoginUtil.login();
        ButterKnife.bind(this);
        mContext = this;
        // Events can arrive before the order detail does; until then adapter is null and mGroupId
        // is 0, which the group branch of onEvent checks.
        JMessageClient.registerEventReceiver(this);
        orderId = getIntent().getStringExtra("orderId");

        getData();
    }

    /**
     * Requests the order detail. On success it runs initView, initChatGroup and setCountDown in
     * that order. The order matters: ListView headers must be added before setAdapter, which older
     * Android versions enforce by throwing.
     */
    private void getData() {
        Map<String, String> params = new HashMap();
        params.put("orderId", orderId);
        ConsultManager.getDoctorConsultOrderDetailById(TAG, params, new MyCallBack<MyResponse<GetConsultOrderListObj>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<GetConsultOrderListObj>> response) {
                // A screen already left has nothing to show the order in.
                if (isDestroyed()) {
                    return;
                }
                // Assigned before anything else, since every step below reads the order.
                model = response.body().content;

                initView();

                conversationType = (ConversationType) getIntent().getSerializableExtra("conversationType");
                initChatGroup();
                // Replaces the String.valueOf(mGroupId) value that initChatGroup wrote with the
                // server's group id string.
                mTargetId = model.imGroupId;
                setCountDown();
            }
        });
    }

    /**
     * Hides the input row first, so it shows only for status 4 with a parseable endTime. A null
     * endTime returns early. A ParseException is caught and printed, leaving the views as the
     * layout defines them.
     */
    @SuppressLint("HandlerLeak")
    private void setCountDown() {
        inputLayout.setVisibility(View.GONE);

        if (model.endTime == null) {
            return;
        }

        try {
            // Parsed in the device's default time zone to epoch milliseconds, then shown through
            // TimeUtil.intervalTime.
            long endT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(model.endTime).getTime();
            SetTextUtil.setTextViewText(consultFinishTime, TimeUtil.intervalTime(endT));

            // Status 4 reopens input and starts a countdown to endT.
            if (model.getStatus() == 4) {
                inputLayout.setVisibility(View.VISIBLE);


                if (model != null) {
                    // 添加倒计时过期重置监控
                    TimeUtils.startCountDown(endT, new Handler() {
                        @Override
                        public void handleMessage(android.os.Message msg) {
                            super.handleMessage(msg);
                            SetTextUtil.setTextViewText(chatStatus, (String) msg.obj);
                            if (msg.what == -1) {// 倒计时结束
                                ToastUtil.showToastLong(mContext, "咨询已经结束！");
                                chatStatus.setVisibility(View.GONE);
                                endLayout.setVisibility(View.VISIBLE);
                                inputLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                }

            } else if (model.getStatus() == 5) {// 已经结束
                chatStatus.setVisibility(View.GONE);
                endLayout.setVisibility(View.VISIBLE);
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both actions dismiss the dialog and finish the activity; they differ only in label and
     * action style.
     */
    private void showFinishDialog() {
        new QMUIDialog.MessageDialogBuilder(this).setTitle("温馨提示").setMessage("抱歉，咨询时间已结束，即将关闭对话框，你是消息可以在已结束咨询中查看！").addAction(0, "关闭", 0, (dialog, index) -> {
            dialog.dismiss();
            finish();
        }).addAction(0, "返回", 2, (dialog, index) -> {
            dialog.dismiss();
            finish();
        }).create().show();
    }

    private void initView() {
        // An empty doctorName falls back to a generic title; otherwise "大夫" is appended, so "X"
        // becomes "X大夫".
        TextView titleTxtView = topBar.setTitle(TextUtils.isEmpty(model.doctorName) ? "图文咨询" : model.doctorName + "大夫");
        // Checks status for null before unboxing. The doctor detail toggle is attached only for
        // statuses 4 and 5.
        if (model.status != null && (model.status == 4 || model.status == 5)) {
            // 添加点击事件
            new ChatDoctorDetailsUtil().setOnclickShow(this, titleTxtView, getDetilsView(), chatStatus, model.status);
        }

        // 咨询日期选择框
        listView.addHeaderView(getHeadView());
        // 问题描述
        if (model.getStatus() == 3) {// 待回复才显示我的病情描述
            listView.addHeaderView(getIllnessDescriptionView());
        }

        // 添加左侧返回按钮
        topBar.addLeftImageButton(R.drawable.btn_test_back, 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Inflated with no parent for use as a list header. The avatar comes from the "imageUrl" value
     * in SPUtils.
     */
    private View getIllnessDescriptionView() {
        View view = getLayoutInflater().inflate(R.layout.chat_hint_message, null);

        String hintMessage = "问题描述：" + model.illnessDescription;
        SetTextUtil.setTextViewText((TextView) view.findViewById(R.id.jmui_msg_content), hintMessage);
        Glide.with(this).load(SPUtils.get("imageUrl")).into((ImageView) view.findViewById(R.id.jmui_avatar_iv));
        return view;
    }

    /**
     * Fills the already bound doctorDetailLayout with the order's doctor fields. It is returned
     * hidden, and ChatDoctorDetailsUtil receives it together with the title view.
     */
    private View getDetilsView() {
        TextView nameTv = doctorDetailLayout.findViewById(R.id.nameTv);
        SetTextUtil.setTextViewText(nameTv, model.doctorName);

        TextView ksTv = doctorDetailLayout.findViewById(R.id.ksTv);
        SetTextUtil.setTextViewText(ksTv, model.position + " " + model.departName);

        TextView djTv = doctorDetailLayout.findViewById(R.id.djTv);
        SetTextUtil.setTextViewText(djTv, model.hospitalLevel);

        TextView hNameTv = doctorDetailLayout.findViewById(R.id.hNameTv);
        SetTextUtil.setTextViewText(hNameTv, model.hospitalName);

        QMUIRadiusImageView photoCiv = (QMUIRadiusImageView) doctorDetailLayout.findViewById(R.id.photoCiv);
        Glide.with(this).load(model.doctorImageUrl).into(photoCiv);

        doctorDetailLayout.setVisibility(View.GONE);
        return doctorDetailLayout;
    }

    /**
     * Chooses between server history (status 5) and the live group conversation. Only the second
     * path sets mGroupId, mConv, mMyInfo and the adapter.
     */
    private void initChatGroup() {
        // On this path mConv and adapter stay null, so no send buttons are bound and incoming
        // group messages are not added.
        if (model.getStatus() == 5) {
            // 已结束的咨询从服务器加载历史消息
            getHistoryMessage();
        } else {
            Intent intent = getIntent();
            mTargetId = intent.getStringExtra(TARGET_ID);
            mTargetAppKey = intent.getStringExtra(TARGET_APP_KEY);
            mTitle = intent.getStringExtra("conv_title");
            // Used later by the member-added check in onEvent.
            mMyInfo = JMessageClient.getMyInfo();
            // The group id from the order detail takes priority over the intent extra. imGroupId
            // must be numeric, or Long.parseLong throws NumberFormatException. The extra is put
            // as a long (NotificationClickEventReceiver), so it is read as one.
            if (model != null && model.imGroupId != null) {
                // For example, imGroupId "12345" gives mGroupId 12345; without it, the extra's
                // default of 0 applies.
                mGroupId = Long.parseLong(model.imGroupId);
            } else {
                mGroupId = intent.getLongExtra(GROUP_ID, 0);
            }

            mTargetId = String.valueOf(mGroupId);


            // With fromGroup set, the conversation is only looked up. No adapter or send buttons
            // are set up, and mConv stays null if nothing is stored locally.
            if (intent.getBooleanExtra("fromGroup", false)) {
                mConv = JMessageClient.getGroupConversation(mGroupId);
            } else {
                mAtMsgId = intent.getIntExtra("atMsgId", -1);// @我的消息
                mAtAllMsgId = intent.getIntExtra("atAllMsgId", -1);
                mConv = JMessageClient.getGroupConversation(mGroupId);
                if (mConv != null) {
                    GroupInfo groupInfo = (GroupInfo) mConv.getTargetInfo();
                    if (groupInfo.getGroupMemberInfo(mMyInfo.getUserName(), mMyInfo.getAppKey()) != null) {
                        String groupName = groupInfo.getGroupName();
                        if (TextUtils.isEmpty(groupName)) {

                        } else {

                        }
                    } else {
                        if (TextUtils.isEmpty(mTitle)) {
                        } else {
                        }
                    }
                } else {
                    // Creates a local group conversation when none is stored, so getAndInitAdapter
                    // has one to load.
                    mConv = Conversation.createGroupConversation(mGroupId);
                }

                // Loads stored messages and, through initAdapter, binds the send and voice
                // buttons.
                getAndInitAdapter();
                // Fetched asynchronously; only status 0 stores the info and posts
                // REFRESH_CHAT_TITLE to mUIHandler.
                JMessageClient.getGroupInfo(mGroupId, new GetGroupInfoCallback(false) {
                    @Override
                    public void gotResult(int status, String desc, GroupInfo groupInfo) {
                        if (status == 0) {
                            mGroupInfo = groupInfo;
                            mUIHandler.sendEmptyMessage(REFRESH_CHAT_TITLE);
                        }
                    }
                });

                if (mAtMsgId != -1) {
                    mConv.getLatestMessage().getId();
                }

            }
            // The photo button is wired only when a conversation exists to send images into.
            if (mConv != null) {
                photoBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSelectImg();
                    }
                });
            }
        }
    }

    /**
     * Requests page 1 with page size 10000 for the order's group. The list gets a
     * ChatGroupHistoryAdapter only when the response list is non-null; otherwise it shows headers
     * alone.
     */
    private void getHistoryMessage() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum", "1");
        params.put("pageSize", "10000");
        params.put("groupId", model.imGroupId);
        MonitorManager.getConsultImHistoryMessage(TAG, params, new MyCallBack<MyResponse<BasePageModle<HistoryMessageVO>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<BasePageModle<HistoryMessageVO>>> response) {
                List<HistoryMessageVO> historyMessageVOList = response.body().content.list;
                if (historyMessageVOList != null) {
                    ChatGroupHistoryAdapter chatGroupHistoryAdapter = new ChatGroupHistoryAdapter(mContext, historyMessageVOList);
                    listView.setAdapter(chatGroupHistoryAdapter);
                }
            }
        });
    }

    /**
     * Only checks the storage permission and does not request it. When it is denied, a toast asks
     * the user to grant it in app settings.
     */
    private void startSelectImg() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
        } else {
            // Request code 4 is the one onActivityResult routes to onPickImageActivityResult.
            PickImageActivity.start(this, 4, 1,
                    tempFile(), true, 9, true, false, 0, 0);
        }
    }

    private String tempFile() {
        // Each call gives a new temp path whose name comes from StringUtil.get32UUID plus ".jpg".
        return StorageUtil.getWritePath(StringUtil.get32UUID() + JPG, StorageType.TYPE_TEMP);
    }

    /**
     * 获取当前conversation并初始化chat adapter
     */
    private void getAndInitAdapter() {
        // Without a conversation there is nothing to show, so the screen closes.
        if (mConv == null) {
            finish();
            return;
        }
        // Returned newest first. Stored m1, m2, m3 arrive as [m3, m2, m1], and the loop from index
        // 2 down to 0 rebuilds [m1, m2, m3] for display.
        List<Message> messages = mConv.getMessagesFromNewest(0, PAGE_MESSAGE_COUNT);
        List<Message> messageList = new ArrayList<>(messages.size());
        //按照先 旧消息 到新消息的时间排序
        for (int i = messages.size() - 1; i > -1; i--) {
            messageList.add(messages.get(i));
        }
        initAdapter(messageList);
    }

    /**
     * The first batch creates the adapter, which also binds the send buttons; later batches are
     * appended to the existing list.
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {
        List<Message> messages = event.getMessages();
        if (adapter == null) {
            initAdapter(messages);
        } else {
            adapter.addSndNotify(messages);
        }
    }


    /**
     * 更新view显示
     */
    @SuppressLint("HandlerLeak")
    Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_LAST_PAGE:

                    break;
                case REFRESH_CHAT_TITLE:

                    break;
                case REFRESH_GROUP_NAME:
                    break;
                case REFRESH_GROUP_NUM:

                    break;

            }
        }
    };

    /**
     * 设置ListView 的adapter
     *
     * @param messages
     */
    private void initAdapter(List<Message> messages) {
        adapter = new ChatGroupAdapter(mContext, messages, mConv);
        listView.setAdapter(adapter);
        listView.setSelection(listView.getBottom());
        sendMsg();
        listView.setSelection(adapter.getCount() - 1);
    }

    /**
     * Header whose condition entry opens GetPatientDataActivity with the order's conditionId.
     */
    private View getHeadView() {
        View view = getLayoutInflater().inflate(R.layout.chat_condition_date_view, null);
        setIllnessDescriptionInfo(view);
        view.findViewById(R.id.chat_condition_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivityGroup.this, GetPatientDataActivity.class);
                intent.putExtra("conditionId", model.getConditionId());
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Reveals the description block inside the date header for every status except 3, the case in
     * which initView adds a separate description header instead.
     */
    public void setIllnessDescriptionInfo(View view) {
        if (model.getStatus() != 3) {
            view.findViewById(R.id.jmui_msg_bqms).setVisibility(View.VISIBLE);
            String hintMessage = "问题描述：" + mContext.model.illnessDescription;
            SetTextUtil.setTextViewText((TextView) view.findViewById(R.id.jmui_msg_content), hintMessage);
            Glide.with(mContext).load(SPUtils.get("imageUrl")).into((ImageView) view.findViewById(R.id.jmui_avatar_iv));
        }
    }


    /**
     * Registered through registerEventReceiver. List changes are posted with runOnUiThread because
     * adapter updates must happen on the main thread.
     */
    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        if (message.getContentType() == ContentType.eventNotification) {
            // Event notifications are treated as group messages; the target info is cast to
            // GroupInfo without a type check.
            long groupId = ((GroupInfo) message.getTargetInfo()).getGroupID();
            EventNotificationContent.EventNotificationType type = ((EventNotificationContent) message.getContent()).getEventNotificationType();

            // 判断是否是本群发生的事件
            if (groupId == mGroupId) {
                switch (type) {
                    case group_member_added:
                        List<String> userNames = ((EventNotificationContent) message.getContent()).getUserNames();
                        if (userNames.contains(mMyInfo.getNickname()) || userNames.contains(mMyInfo.getUserName())) {
                        } else {
                        }
                        break;
                    case group_member_removed:
                        ((EventNotificationContent) message.getContent()).getUserNames();
                        ((EventNotificationContent) message.getContent()).getOperatorUserInfo();
                        break;
                    case group_member_exit:
                        List<String> users = ((EventNotificationContent) message.getContent()).getUserNames();
                        // The list, where there is one, is refreshed only when the current user is
                        // among the members who left, on the main thread like the updates below.
                        if (users.contains(JMessageClient.getMyInfo().getUserName()) && adapter != null) {
                            runOnUiThread(() -> adapter.notifyDataSetChanged());
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Every message, event notifications included, then goes through this list update.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A single chat message is shown only if both the username and the app key match
                // this screen's target.
                if (message.getTargetType() == ConversationType.single) {
                    UserInfo userInfo = (UserInfo) message.getTargetInfo();
                    String targetId = userInfo.getUserName();
                    String appKey = userInfo.getAppKey();
                    if (targetId.equals(mTargetId) && appKey.equals(mTargetAppKey)) {
                        Message lastMsg = adapter.getLastMsg();
                        // A message with the same id as the list's last one is refreshed in place
                        // rather than appended, so one message is not listed twice.
                        if (lastMsg != null && message.getId() == lastMsg.getId()) {
                            adapter.notifyDataSetChanged();

                        } else {
                            adapter.addSndNotify(message);
                        }
                    }
                } else {// 群聊
                    GroupInfo groupInfo = (GroupInfo) message.getTargetInfo();
                    // The fromGroup path makes no list, so its messages are not shown.
                    if (groupInfo.getGroupID() == mGroupId && adapter != null) {
                        Message lastMsg = adapter.getLastMsg();
                        if (lastMsg != null && message.getId() == lastMsg.getId()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addSndNotify(message);
                        }
                    }
                }
            }
        });
    }

    public void onEvent(OfflineMessageEvent event) {
        for (Message message : event.getOfflineMessageList()) {
        }
    }

    /**
     * Binds the send and voice buttons; it is called from initAdapter, so they work only once a
     * list exists.
     */
    private void sendMsg() {
        msgSubmit.setOnClickListener(view -> {
            String text = msgEdit.getText().toString();
            // Only an exactly empty string is ignored; whitespace-only text is sent.
            if (text.equals("")) {
                return;
            }
            MessageSendingOptions options;
            TextContent content = new TextContent(text);
            Message msg = mConv.createSendMessage(content);
            options = new MessageSendingOptions();
            // Each text message asks for read receipts.
            options.setNeedReadReceipt(true);

            // The message is appended to the list at once, without waiting for the send result,
            // and the input is then cleared.
            JMessageClient.sendMessage(msg, options);
            List<Message> list = new ArrayList<>(1);
            list.add(msg);
            adapter.addSndNotify(list);
            msgEdit.setText("");
        });

        voiceBut.setOnClickListener(view -> {
            if (view.getId() == R.id.chat_voice_button) {
                setVideoText();
                // Each tap hands the current conversation, adapter and list to the record button.
                recordVoiceButton.initConv(mConv, adapter, listView);
            }
        });

    }

    /**
     * Switches between text and voice input according to whether the text field is shown, and
     * swaps the button icon to match.
     */
    public void setVideoText() {
        if (msgEdit.isShown()) {
            voiceBut.setImageResource(R.drawable.btn_voice_or_text_keyboard);
            showVoice();
        } else {
            showText();
            voiceBut.setImageResource(R.drawable.im_voice_hui48);
        }
    }

    protected void showVoice() {
        msgEdit.setVisibility(View.GONE);
        recordVoiceButton.setVisibility(View.VISIBLE);
    }

    protected void showText() {
        msgEdit.setVisibility(View.VISIBLE);
        recordVoiceButton.setVisibility(View.GONE);
    }

    /**
     * The doctor detail panel is hidden again whenever the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        doctorDetailLayout.setVisibility(View.GONE);
        if (voiceBut == null) {
            voiceBut = (ImageView) findViewById(R.id.chat_voice_button);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so that no IM events reach the activity while it tears down.
        JMessageClient.unRegisterEventReceiver(this);
        returnBtn();
        super.onDestroy();
    }


    /**
     * Clears the unread count, exits the conversation and clears MyApplication.delConversation,
     * then leaves the chat room asynchronously.
     */
    private void returnBtn() {
        if (mConv != null) {
            mConv.resetUnreadCount();
        }
        JMessageClient.exitConversation();
        MyApplication.delConversation = null;
        // mTargetId holds a numeric group id once the order detail has arrived; before that there
        // is no room to leave.
        if (mTargetId == null) {
            return;
        }
        ChatRoomManager.leaveChatRoom(Long.valueOf(mTargetId), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // The answer can come after onDestroy, when a back press would reach a destroyed
                // fragment manager.
                if (!isDestroyed()) {
                    finish();
                    ChatActivityGroup.super.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 4, the image picker started in startSelectImg, is handled.
        switch (requestCode) {
            case 4:
                onPickImageActivityResult(requestCode, data);
                break;
            default:
        }
    }

    private void onPickImageActivityResult(int requestCode, Intent data) {
        // A null result, such as a cancelled pick, sends nothing; only results with "from_local"
        // set are sent.
        if (data == null) {
            return;
        }
        if (data.getBooleanExtra("from_local", false)) {
            sendImageAfterSelfImagePicker(data);
        }
    }

    private void sendImageAfterSelfImagePicker(Intent data) {
        // SendImageHelper passes back the chosen file. Image content is built asynchronously, and
        // a message is created only when that succeeds with status 0.
        SendImageHelper.sendImageAfterSelfImagePicker(this, data, new SendImageHelper.Callback() {

            @Override
            public void sendImage(File imgFile, boolean isOrig) {
                ImageContent.createImageContentAsync(imgFile, new ImageContent.CreateImageContentCallback() {
                    @Override
                    public void gotResult(int status, String desc, ImageContent content) {
                        if (status == 0) {
                            Message msg = mConv.createSendMessage(content);
                            handleSendMsg(msg);
                        }
                    }
                });
            }

        });
    }

    /**
     * Sending and display are left to ChatGroupAdapter.setSendMsgs.
     */
    private void handleSendMsg(final Message msg) {
        adapter.setSendMsgs(msg);
    }

}
