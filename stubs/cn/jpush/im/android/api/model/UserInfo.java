// Stand-in for JMessage's UserInfo: an IM user (user name and app key; the stand-in keeps no profile).
package cn.jpush.im.android.api.model;

public class UserInfo {
    private final String userName;
    private final String appKey;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    // 替身没有用户资料，昵称为空
    public String getNickname() {
        return "";
    }
}
