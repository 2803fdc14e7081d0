/*
 * Hosts five tab fragments in one container and switches between them by hiding the current one
 * and then showing or adding the chosen one. The starting tab comes from the intent's "pos" extra,
 * both at creation and on each new intent. Sticky IntEvents either pick a category in the service
 * tab or trigger a reload of the pregnancy archive. That archive, kept in gPregnant, is fetched on
 * create, after a re-login and on event 1005, and it backs the public archive check, the prompt
 * dialog and the last-menstrual date.
 */
package com.selbetor.swmbu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.activity.users.EstablishArchivesActivity;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.fragment.main.DetectionFragment;
import com.selbetor.swmbu.fragment.main.FoundFragment;
import com.selbetor.swmbu.fragment.main.HomeFragmentV2;
import com.selbetor.swmbu.fragment.main.MyFragment;
import com.selbetor.swmbu.fragment.main.ServiceFragment;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.GMonitorType;
import com.selbetor.swmbu.model.GPregnant;
import com.selbetor.swmbu.utils.MonitorUtils;
import com.selbetor.swmbu.utils.SPUtils;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.widget.ShowMissageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;
import java.util.List;

/**
 * 主页面：0 首页，1 监测服务购买，2 监测，3 发现，4 我的
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab view ids in tab order, so index i here matches fragments[i]; each id serves as the click
     * target and as the TextView whose color marks the selection.
     */
    private static final int[] TAB_IDS = {R.id.homeTab, R.id.serviceTab, R.id.monitorTab, R.id.foundTab, R.id.myTab};

    /**
     * Filled once in onCreate, in the same order as TAB_IDS.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Index of the shown tab; it is -1 before the first selectTab, so that call hides and recolors
     * nothing.
     */
    private int current = -1;
    /**
     * Archive from the last successful fetch; null until then.
     */
    private GPregnant gPregnant;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments[0] = new HomeFragmentV2();
        fragments[1] = new ServiceFragment();
        fragments[2] = new DetectionFragment();
        fragments[3] = new FoundFragment();
        fragments[4] = new MyFragment();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A per-iteration copy, because the lambda cannot capture the changing loop variable.
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(index));
        }
        // 粘性事件：去购买监测服务时选中对应分类
        EventBus.getDefault().register(this);
        // If the extra is absent, tab 0 is used; an out-of-range value is ignored by selectTab and
        // leaves no tab shown.
        selectTab(getIntent().getIntExtra("pos", 0));
        getGpregnant();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest extras.
        setIntent(intent);
        // 重新登录后换了用户，重新读取档案
        if (intent.getBooleanExtra("login", false)) {
            getGpregnant();
        }
        // If "pos" equals the current tab, selectTab returns early and nothing changes.
        selectTab(intent.getIntExtra("pos", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(IntEvent event) {
        // Types 1, 10010, 10012, 10013 and 10014 go to the service tab, 1005 reloads the archive,
        // and every other type is ignored.
        switch (event.getType()) {
            case 1:
            case 10010:
            case 10012:
            case 10013:
            case 10014:
                // Only these category events are removed from the sticky store, so a later
                // registration does not receive them again; the type itself is passed on as the
                // category.
                EventBus.getDefault().removeStickyEvent(event);
                ((ServiceFragment) fragments[1]).setCategory(event.getType());
                break;
            case 1005:
                getGpregnant();
                break;
        }
    }

    public void selectTab(int index) {
        // Rejects reselecting the current tab and any index outside 0..4, so a bad "pos" extra
        // does nothing.
        if (index == current || index < 0 || index >= fragments.length) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, while current is still -1.
        if (current >= 0) {
            ft.hide(fragments[current]);
            ((TextView) findViewById(TAB_IDS[current])).setTextColor(getResColor(R.color.black3));
        }
        // Each fragment is added on its first selection and only shown after that, so its views
        // persist across tab switches.
        if (fragments[index].isAdded()) {
            ft.show(fragments[index]);
        } else {
            ft.add(R.id.mainFl, fragments[index]);
        }
        // commitNow applies the hide/show synchronously, before current is updated and before any
        // following selectTab call builds its transaction.
        ft.commitNow();
        ((TextView) findViewById(TAB_IDS[index])).setTextColor(getColorPrimary());
        current = index;
    }

    /**
     * 按服务类型找到监测服务并进入检测
     */
    public void toDetection(int code) {
        // Fetches the monitor type list and opens the monitor page for the first entry whose
        // serviceType equals code; if nothing matches, nothing happens.
        MonitorManager.getMonitorList(this, new MyCallBack<MyResponse<List<GMonitorType>>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<List<GMonitorType>>> response) {
                for (GMonitorType bean : response.body().content) {
                    if (bean.getServiceType() == code) {
                        MonitorUtils.toMonitorActivity(1, bean, MainActivity.this);
                        return;
                    }
                }
            }
        });
    }

    private void getGpregnant() {
        UserManager.getGpregnant(this, new MyCallBack<MyResponse<GPregnant>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<GPregnant>> response) {
                // Overwritten on every fetch, so after a re-login the previous user's archive is
                // replaced.
                gPregnant = response.body().content;
                // 建档完成才能咨询（首页图文咨询入口读取）
                SPUtils.put(mContext, "isComplete", isTrueGPregnant());
            }
        });
    }

    /**
     * 是否已建档
     */
    public boolean isTrueGPregnant() {
        // An archive counts as created only when it exists and has a non-empty id.
        return gPregnant != null && !TextUtils.isEmpty(gPregnant.id);
    }

    public void showGregnantDialog() {
        new ShowMissageDialog.ShowMissageBuilder(this)
                .setTilte("温馨提示")
                .setMsg("您暂无建档信息，请先建档。")
                .setLeftBt("取消")
                .setRightBt("去建档", v -> startActivity(EstablishArchivesActivity.class))
                .create()
                .show();
    }

    /**
     * 末次月经：预产期前推 280 天
     */
    public String getLastMenstrual() {
        // Returns an empty string when there is no archive or no expected date.
        if (gPregnant == null || TextUtils.isEmpty(gPregnant.expectedDate)) return "";
        Calendar c = Calendar.getInstance();
        // Only the first 10 characters, the yyyy-MM-dd part, are parsed, so a longer date-time
        // string also works.
        c.setTimeInMillis(TimeUtil.covertToLong("yyyy-MM-dd", gPregnant.expectedDate.substring(0, 10)));
        // Calendar handles month and year borrowing; for example, day 10 of a year maps to day 95
        // of the year before when that year has 365 days.
        c.add(Calendar.DAY_OF_MONTH, -280);
        return TimeUtil.convertTime("yyyy-MM-dd", c.getTime());
    }
}
