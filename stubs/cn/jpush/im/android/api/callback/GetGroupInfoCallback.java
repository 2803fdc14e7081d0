// Stand-in for JMessage's GetGroupInfoCallback: answer of JMessageClient.getGroupInfo (0 = success).
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.GroupInfo;

public abstract class GetGroupInfoCallback {

    // isRunInUIThread: the stand-in answers at once on the calling thread either way
    public GetGroupInfoCallback(boolean isRunInUIThread) {
    }

    public abstract void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo);
}
