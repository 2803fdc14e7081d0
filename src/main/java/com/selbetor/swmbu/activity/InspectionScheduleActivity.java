/*
 * Shows the user's full list of prenatal check reminders in a ListView. onCreate binds views, sets
 * the title bar and builds the adapter, then loads rows through UserManager.getListByUserId, whose
 * success callback refreshes the adapter. While the screen is alive it listens on the default
 * EventBus, and an IntEvent of type 1006 runs the same reload; onDestroy unregisters it. Tapping a
 * row opens DetailsOfTheInspectionReminderActivity with that row's remindResultId.
 */
package com.selbetor.swmbu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.BaseWhiteActivity;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.GRemindResultBO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部产检（产检提醒）
 */
public class InspectionScheduleActivity extends BaseWhiteActivity {
    private static final String TAG = "InspectionScheduleActivity";
    @BindView(R.id.mList)
    ListView mList;

    /**
     * Created in initView, which runs before any getDatas call, so the network callback always has
     * an adapter to refresh.
     */
    private BaseRecyclerAdapter<GRemindResultBO> mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_schedule);
        ButterKnife.bind(this);

        initTopBar("全部产检");
        // initView must come before getDatas because the success callback writes into mAdapter,
        // which initView creates.
        initView();
        getDatas();
        // Registration follows the first load; from here until onDestroy, each 1006 event reloads
        // the list.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IntEvent event) {
        // Only type 1006 is handled and every other type is ignored; ThreadMode.MAIN delivers the
        // event on the main thread.
        switch (event.getType()) {
            case 1006:
                getDatas();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {

        //创建适配器
        mAdapter = new BaseRecyclerAdapter<GRemindResultBO>(R.layout.item_inspection_schedule) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GRemindResultBO model, int position) {
                // An expired reminder draws every field in black2; otherwise the number stands out
                // in red1 and the rest use black1. For example, number 3 shows as 第3次产检.
                holder.textColorId(R.id.numberTv, model.expired ? R.color.black2 : R.color.red1).text(R.id.numberTv, String.format("第%s次产检", model.number));
                holder.textColorId(R.id.weeksTv, model.expired ? R.color.black2 : R.color.black1).text(R.id.weeksTv, String.format("孕%s周", model.weeks));
                // Only the text before the first space in remindTime is shown, which drops any
                // time-of-day part after it.
                holder.textColorId(R.id.remindTimeTv, model.expired ? R.color.black2 : R.color.black1).text(R.id.remindTimeTv, model.remindTime.split(" ")[0]);
                holder.textColorId(R.id.contentTv, model.expired ? R.color.black2 : R.color.black1).text(R.id.contentTv, "【产检项目】" + model.content);
                // Expired wins with black2; otherwise checkStatus 1 shows 已完成 in black1, and any
                // other value shows 未完成 in red1.
                holder.textColorId(R.id.checkStatusTv, model.expired ? R.color.black2 : model.checkStatus == 1 ? R.color.black1 : R.color.red1).text(R.id.checkStatusTv, model.checkStatus == 1 ? "已完成" : "未完成");
            }
        }.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // The clicked row's remindResultId is the only value handed to the detail screen.
            bundle.putString("remindResultId", mAdapter.get(position).remindResultId);
            startActivity(DetailsOfTheInspectionReminderActivity.class, bundle);
        });

        //绑定适配器
        mList.setAdapter(mAdapter);
    }

    private void getDatas() {
        //得到数据
        UserManager.getListByUserId(TAG, new MyCallBack<MyResponse<List<GRemindResultBO>>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<List<GRemindResultBO>>> response) {
                // The list in response.body().content goes to the adapter's refresh, both on the
                // first load and on each 1006 reload.
                mAdapter.refresh(response.body().content);
            }
        });
    }
}
