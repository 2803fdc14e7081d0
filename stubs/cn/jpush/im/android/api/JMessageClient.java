// Stand-in for JMessage's JMessageClient: the IM service can't be had here, so the client is kept in
// memory. Login succeeds for any non-empty user name and password, conversations live in
// Conversation, and events reach registered receivers only through deliverEvent.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JMessageClient {
    // 替身没有极光 AppKey，所有用户共用这个
    private static final String APP_KEY = "standin";

    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static volatile UserInfo myInfo;

    public static void init(Context context) {
        // 替身无需初始化
    }

    // 用户名和密码都不为空即登录成功（0），在调用线程上立即回调
    public static void login(String userName, String password, BasicCallback callback) {
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            callback.gotResult(1, "user name or password is empty");
            return;
        }
        myInfo = new UserInfo(userName, APP_KEY);
        callback.gotResult(0, "");
    }

    public static void logout() {
        myInfo = null;
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    public static Conversation getGroupConversation(long groupId) {
        return Conversation.find(ConversationType.group, String.valueOf(groupId));
    }

    // 替身只有群会话，单聊总是 null
    public static Conversation getSingleConversation(String userName, String appKey) {
        return Conversation.find(ConversationType.single, userName);
    }

    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) {
        Conversation conv = getGroupConversation(groupId);
        if (conv == null) {
            callback.gotResult(1, "group not found", null);
            return;
        }
        callback.gotResult(0, "", (GroupInfo) conv.getTargetInfo());
    }

    // 消息在 createSendMessage 时已存入会话；替身没有服务器可发，
    // 像真发送一样稍后在主线程上答复：状态变为发送成功，回调 0
    public static void sendMessage(final Message message, MessageSendingOptions options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                message.sendComplete();
            }
        });
    }

    public static void exitConversation() {
    }

    /**
     * Stand-in only (not JMessage API): the way events get in. Hands the event to every registered
     * receiver's public onEvent(EventType) at once on this thread, and to its public
     * onEventMainThread(EventType) on the main Looper (at once when already on it).
     * Use it for NotificationClickEvent, MessageEvent, OfflineMessageEvent and ChatRoomMessageEvent.
     */
    public static void deliverEvent(final Object event) {
        for (final Object receiver : receivers) {
            for (final Method method : receiver.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                if (method.getName().equals("onEvent")) {
                    invoke(method, receiver, event);
                } else if (method.getName().equals("onEventMainThread")) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        invoke(method, receiver, event);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                invoke(method, receiver, event);
                            }
                        });
                    }
                }
            }
        }
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
