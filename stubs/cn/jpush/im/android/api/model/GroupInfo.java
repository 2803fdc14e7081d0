// Stand-in for JMessage's GroupInfo: a group known on this device, with the members who joined here.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {
    private final long groupId;
    final List<UserInfo> members = new ArrayList<>();

    GroupInfo(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupID() {
        return groupId;
    }

    // 替身不知道服务器上的群名
    public String getGroupName() {
        return "";
    }

    public UserInfo getGroupMemberInfo(String userName, String appKey) {
        for (UserInfo member : members) {
            if (member.getUserName().equals(userName) && member.getAppKey().equals(appKey)) {
                return member;
            }
        }
        return null;
    }
}
