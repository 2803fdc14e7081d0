/*
 * Wraps JPush alias handling and notification styling. setAlias and logOut each build an alias
 * bean, bump the shared TagAliasOperatorHelper.sequence and hand the bean to the helper singleton
 * with that number. setStyleCustom registers a custom-layout notification builder.
 */
package com.selbetor.swmbu.utils;

import android.content.Context;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.selbetor.swmbu.R;

/***
 * 极光推送设置
 */
public class JgUtils {
    /****设置别名****/
    public static void setAlias(Context context, String alias){
        UILog.d("JIGUANG-JPush:alias",alias);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // The counter is incremented before it is passed, so each alias request gets its own
        // sequence number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context,TagAliasOperatorHelper.sequence,tagAliasBean);
    }

    /****注销时删除别名****/
    public static void logOut(Context context){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        TagAliasOperatorHelper.sequence++;
        // The alias to delete is the user id read from UserSp, not a value the caller passes in.
        tagAliasBean.alias = UserSp.getUserId(context);
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context,TagAliasOperatorHelper.sequence,tagAliasBean);
    }

    /****自定义通知样式****/
    public static void setStyleCustom(Context context){
        CustomPushNotificationBuilder builder = new
                CustomPushNotificationBuilder(context, R.layout.customer_notitfication_layout,
                R.id.icon, R.id.title, R.id.text);
        // 指定定制的 Notification Layout
        builder.layoutIconDrawable = R.mipmap.ic_launcher;
        // 指定最顶层状态栏小图标
        builder.developerArg0 = "developerArg2";
        // The builder is registered under builder id 2, so a push has to name that id to use this
        // layout.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }
}
