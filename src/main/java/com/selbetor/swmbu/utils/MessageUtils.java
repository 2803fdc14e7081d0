/*
 * Turns a push payload into navigation. toDetail switches on PushParam.skipType, fills an Intent
 * with the extras the target screen reads, and starts it from the given context. Unknown skip
 * types, and type 63 without an orderId, start nothing.
 */
package com.selbetor.swmbu.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selbetor.swmbu.activity.DetailsOfTheInspectionReminderActivity;
import com.selbetor.swmbu.activity.WebviewActivity;
import com.selbetor.swmbu.activity.monitor.FetalCareHistoryActivity;
import com.selbetor.swmbu.activity.monitor.FetalHeartMonitorReportActivity;
import com.selbetor.swmbu.activity.monitor.FetalMonitorReportActivity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureBluetoothActivity;
import com.selbetor.swmbu.activity.product.OrderDetailActivity;
import com.selbetor.swmbu.activity.product.OrderListActivity;
import com.selbetor.swmbu.activity.users.MessageActivity;
import com.selbetor.swmbu.jchat.ChatActivityGroup;
import com.selbetor.swmbu.model.PushParam;

public class MessageUtils {
    /***
     * 跳转
     */
    public static void toDetail(Context context, PushParam param){
        // Every branch reuses this one intent: each case adds its own extras and target class, and
        // the shared launch after the switch starts it.
        Intent intent = new Intent();
        switch (param.skipType){
            case 10://订单列表
                intent.setClass(context, OrderListActivity.class);
                break;
            case 11://订单详情
                intent.putExtra("orderId",param.orderId);
                intent.setClass(context, OrderDetailActivity.class);
                break;
            case 20://监护
                intent.putExtra("id",param.monitorTypeId);
                // The "type" extra is "taixin" only when code is exactly "fetal_heart"; any other
                // or empty code sends an empty string.
                intent.putExtra("type",(!TextUtils.isEmpty(param.code)&&param.code.equals("fetal_heart"))?"taixin":"");
                intent.setClass(context,FetalCareHistoryActivity.class);
                break;
            case 21:
                // Type 21 sends monitorId as "id", while type 20 sends monitorTypeId under the
                // same key.
                intent.putExtra("id",param.monitorId);
                // "fetal_heart" opens the heart report, and any other value or none opens the
                // general report.
                intent.setClass(context,"fetal_heart".equals(param.code)?FetalHeartMonitorReportActivity.class :FetalMonitorReportActivity.class);
                break;
            case 41://检查提醒
                intent.putExtra("remindResultId",param.remindId);
                intent.setClass(context, DetailsOfTheInspectionReminderActivity.class);
                break;
            case 63://聊天详情
                // Returns before anything is launched, so a chat push without an order id is
                // silently ignored.
                if (TextUtils.isEmpty(param.orderId)) return;
                intent.putExtra("orderId", param.orderId);
                intent.setClass(context, ChatActivityGroup.class);
                break;
            case 64://医生小结
                intent.putExtra("id", param.id);
                intent.putExtra("businessType", param.businessType);
                // Types 64, 65 and 66 all open WebviewActivity, and the "from" enum picks which
                // page it shows. Type 65 passes businessId rather than id.
                intent.putExtra("from", WebviewActivity.WebTypeEnum.DOCTOR_SUMMARY);
                intent.setClass(context, WebviewActivity.class);
                break;
            case 65://h5页面
                intent.putExtra("id", param.businessId);
                intent.putExtra("from", WebviewActivity.WebTypeEnum.INFORMATION_FOR_DETAILS);
                intent.setClass(context, WebviewActivity.class);
                break;
            case 66://血压干预页面
                intent.putExtra("id", param.id);
                intent.putExtra("from", WebviewActivity.WebTypeEnum.WEB_BLOOD_PRESSURE_INTERVENTION);
                intent.setClass(context, WebviewActivity.class);
                break;
            case 67://消息列表
                intent.putExtra("id", param.id);
                intent.setClass(context, MessageActivity.class);
                break;
            case 68://血压
                // The id is a fixed literal, so type 68 ignores the payload's fields.
                intent.putExtra("id","316189802716475392");
                intent.setClass(context, BloodPressureBluetoothActivity.class);
                break;
            default:
                intent = null;
                break;
        }
        // The intent is null only after the default branch; a type-63 push with no order id has
        // already returned above.
        if (intent==null) return;

        context.startActivity(intent);
    }
}
