// Stand-in for JMessage's ChatRoomManager: there are no chat rooms in the stand-in, so leaving one
// always succeeds at once.
package cn.jpush.im.android.api;

import cn.jpush.im.api.BasicCallback;

public class ChatRoomManager {

    public static void leaveChatRoom(long roomId, BasicCallback callback) {
        callback.gotResult(0, "");
    }
}
