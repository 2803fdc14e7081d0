// Stand-in for JMessage's MessageSendingOptions: options of JMessageClient.sendMessage.
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {
    private boolean needReadReceipt;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }
}
