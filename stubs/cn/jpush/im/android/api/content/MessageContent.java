// Stand-in for JMessage's MessageContent: base class of the contents a Message carries.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
