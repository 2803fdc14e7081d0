/*
 * Decides which monitoring screen to open for a monitor type, and whether to block it first.
 * toMonitorActivity checks the bean's judge flags in order. With no archive, it shows a dialog
 * leading to archive creation. Next, for type 1 only, with no equipment it shows a purchase dialog
 * that posts a sticky event and opens the main screen. Otherwise it picks an activity by service
 * type, stores the code on the application object and starts the activity with the bean id.
 */
package com.selbetor.swmbu.utils;

import android.content.Context;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.activity.monitor.BluetoothListActivity;
import com.selbetor.swmbu.activity.monitor.FetalCareHistoryActivity;
import com.selbetor.swmbu.activity.monitor.QuickeningActivity;
import com.selbetor.swmbu.activity.monitor.QuickeningTheHistoryActivity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureBluetoothActivity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureHistoryV1Activity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarAccusedOfSugarActivity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarBluetoothActivity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarHistoryActivity;
import com.selbetor.swmbu.activity.monitor.weight.WeightHistoryActivity;
import com.selbetor.swmbu.activity.monitor.weight.WeightMonitoringActivity;
import com.selbetor.swmbu.activity.monitor.weight.WeightPregnancyHeightActivity;
import com.selbetor.swmbu.activity.users.EstablishArchivesActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.model.GMonitorType;
import com.selbetor.swmbu.widget.ShowMissageDialog;

import org.greenrobot.eventbus.EventBus;

public class MonitorUtils {

    /**
     * A type of 1 leads to measurement screens (Bluetooth or monitoring), and other values lead to
     * history screens, except where a setup screen takes priority.
     */
    public static void toMonitorActivity(int type,GMonitorType bean, Context context){
        if (!bean.getMonitorJudgeVO().isArchivesEstablish){
            new ShowMissageDialog.ShowMissageBuilder(context)
                    .setTilte("温馨提示")
                    .setMsg("您暂无建档信息，请建档后才可以检测哦。")
                    .setLeftBt("取消")
                    .setRightBt("去建档", (v)->{
                        Intent intent = new Intent();
                        intent.setClass(context.getApplicationContext(), EstablishArchivesActivity.class);
                        context.startActivity(intent);
                    })
                    .create()
                    .show();
            return;
        }

        // The equipment check applies only when type is 1, so history screens stay reachable
        // without a purchase.
        if (!bean.getMonitorJudgeVO().isEquipmentHave&&type==1){
            new ShowMissageDialog.ShowMissageBuilder(context)
                    .setTilte("温馨提示")
                    .setLeftBt("知道了")
                    .setMsg("需要购买监测服务后才可以使用哦，如已购买请前往订单页确认收货后再使用！")
                    .setRightBt("去购买", (v)->{
                        // pos stays 1 for service types without a case. The value travels in a
                        // sticky IntEvent, so a subscriber that registers after MainActivity
                        // starts still receives it.
                        int pos = 1;
                        switch (bean.getServiceType()){
                            case 1://胎心
                                pos = 10010;
                                break;
                            case 2:
                                pos = 10012;
                                break;
                            case 3://血糖
                                pos = 10013;
                                break;
                            case 4://血压
                                pos = 10014;
                                break;
                            default:
                                break;
                        }
                        EventBus.getDefault().postSticky(new IntEvent(pos));
                        Intent intent = new Intent();
                        intent.setClass(context.getApplicationContext(), MainActivity.class);
                        // The "pos" extra is always 1 here; only the sticky event carries the
                        // service-specific value.
                        intent.putExtra("pos",1);
                        context.startActivity(intent);
                    })
                    .create()
                    .show();
            return;
        }

        Intent intent = new Intent();
        // Stays null for any service type outside 1 to 6, which ends in the not-yet-developed
        // toast.
        Class activityClass = null;
        switch (bean.getServiceType()){
            case 1:
                intent.putExtra("type", "taixin");
                // The fetal service uses the Bluetooth list for measurement and the care history
                // otherwise.
                activityClass =(type==1?(BluetoothListActivity.class):(FetalCareHistoryActivity.class));
                break;
            case 2:
                // Service 2 uses the same screens as service 1 but adds no "type" extra.
                activityClass =(type==1?(BluetoothListActivity.class):(FetalCareHistoryActivity.class));
                break;
            case 3://sugar
                intent.putExtra("isSugar",true);
                if (type==1){
                    // Sugar and pressure measurement both go to the condition screen until
                    // isAddCondition is set. They share BloodSugarAccusedOfSugarActivity, and the
                    // isSugar extra tells them apart.
                    if (!bean.getMonitorJudgeVO().isAddCondition){
                        activityClass = BloodSugarAccusedOfSugarActivity.class;
                    } else {
                        activityClass = BloodSugarBluetoothActivity.class;
                    }
                } else {
                    activityClass = BloodSugarHistoryActivity.class;
                }
                break;
            case 4:
                intent.putExtra("isSugar",false);
                if (type==1){
                    if (!bean.getMonitorJudgeVO().isAddCondition){
                        activityClass = BloodSugarAccusedOfSugarActivity.class;
                    } else {
                        activityClass = BloodPressureBluetoothActivity.class;
                    }
                } else {
                    activityClass =BloodPressureHistoryV1Activity.class;
                }
                break;
            case 5:
                // Weight checks isAddHeightWeight before type, so missing height and weight sends
                // both measurement and history to the setup screen.
                if (!bean.getMonitorJudgeVO().isAddHeightWeight){
                    activityClass = WeightPregnancyHeightActivity.class;
                } else {
                    activityClass = (type==1)?(WeightMonitoringActivity.class):(WeightHistoryActivity.class);
                }
                break;
            case 6:
                // Service 6 has no judge check beyond the archive and equipment checks.
                activityClass = (type==1)?(QuickeningActivity.class):(QuickeningTheHistoryActivity.class);
                break;
            default:
                break;
        }
        if (activityClass==null){
            ToastUtils.show("尚未开发");
            return;
        }
        // Before launching, the code resets the application's save type to 0 and stores the bean's
        // code there. The cast requires the application object to be MyApplication.
        intent.setClass(context.getApplicationContext(), activityClass);
        ((MyApplication)context.getApplicationContext()).setSaveType(0);
        ((MyApplication)context.getApplicationContext()).setCode(bean.getCode());
        intent.putExtra("id",bean.getId());
        context.startActivity(intent);
    }
}
