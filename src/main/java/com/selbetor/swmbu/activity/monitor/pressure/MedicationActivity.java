/*
 * Lists the medication records of one measurement for one medication project, and lets the user
 * add a record through DrugAddActivity. onCreate reads the measurement (SugarAndPressure) and the
 * project (GProjectsHistoryVO) from the intent, builds the title and the list adapter, then loads
 * the records. An IntEvent of type 1009 reloads the list. Every request is tagged with TAG, so
 * onDestroy can cancel what is still pending and unregister from EventBus.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.DrugAddActivity;
import com.selbetor.swmbu.base.BasePickerWhiteActivity;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.model.GProjectsHistoryVO;
import com.selbetor.swmbu.model.GProjectsVo;
import com.selbetor.swmbu.model.MedicationRecordVO;
import com.selbetor.swmbu.model.SugarAndPressure;
import com.selbetor.swmbu.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @item class  用药记录
 */

public class MedicationActivity extends BasePickerWhiteActivity {
    /**
     * Also used as the OkGo request tag that onDestroy cancels.
     */
    private static final String TAG = "MedicationActivity";
    @BindView(R.id.mList)
    public ListView mList;

    /**
     * Created in initList(); the request callback writes into it, so init() must run before the
     * first load.
     */
    private BaseRecyclerAdapter<MedicationRecordVO> mAdapter;
    private SugarAndPressure sugarAndPressure;
    private GProjectsHistoryVO modelItem;

    @Override
    protected int initType() {
        return 1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_list);
        ButterKnife.bind(this);
        // Both extras are read with casts, and later code dereferences their fields directly.
        sugarAndPressure = (SugarAndPressure) getIntent().getSerializableExtra("data");
        modelItem = (GProjectsHistoryVO) getIntent().getSerializableExtra("modelItem");
        // Order matters: init() builds mAdapter, which the load's callback then refreshes.
        init();
        getProjectByparentId();
        // Registered after the first load; reloads after that come from Event().
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the record request still in flight so its callback does not refresh the list
        // after the screen is gone.
        OkGo.getInstance().cancelTag(TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IntEvent intEvent) {
        // DrugAddActivity posts 1009 after saving; the event's string is kept in value.
        if (intEvent.getType() == 1009) {
            value = intEvent.getStrData();
            // Reloads the whole list from the server instead of appending one item.
            getProjectByparentId();
        }
    }

    private String value = null;


    @Override
    protected void toRight() {
        // Opened by the top bar's right-hand action ("添加").
        Bundle bundle = new Bundle();
        // DrugAddActivity 读的是该用药项目（GProjectsVo）和这次测量的 monitorId、测量时间
        GProjectsVo vo = new GProjectsVo();
        vo.id = modelItem.projectsId;
        vo.monitorTypeId = sugarAndPressure.monitorTypeId;
        vo.company = modelItem.company;
        bundle.putSerializable("data", vo);
        bundle.putString("monitorId", sugarAndPressure.monitorId);
        bundle.putString("title", modelItem.name);
        // The measurement's begin time is converted with the same "yyyy-MM-dd HH:mm:ss" pattern
        // that init() uses to parse it.
        bundle.putLong("beginTimeInterface", TimeUtil.covertToLong("yyyy-MM-dd HH:mm:ss", sugarAndPressure.beginTime));
        startActivity(DrugAddActivity.class, bundle);
    }


    /**
     * @item method 用药记录查询
     */
    private void getProjectByparentId() {
        // Asks for page 1 with a page size of 10000, so every record up to that count arrives in
        // one response and no more pages are fetched.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "10000");
        params.put("monitorId", sugarAndPressure.monitorId);
        params.put("projectsId", modelItem.projectsId);
        params.put("monitorTypeId", sugarAndPressure.monitorTypeId);
        MonitorManager.getMedicationRecord(TAG, params, new MyCallBack<MyResponse<List<MedicationRecordVO>>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<List<MedicationRecordVO>>> response) {
                List<MedicationRecordVO> data = response.body().content;
                // refresh puts the returned content in the adapter in place of the rows it held
                // before.
                mAdapter.refresh(data);
            }

        });
    }

    /**
     * Shared formatters, used only from onCreate and from row binding on the UI thread;
     * defaulFormat parses the server's times, and the other two reformat them.
     */
    private SimpleDateFormat simpF = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private SimpleDateFormat defaulFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * @item method 初始化标题和列表
     */
    private void init() {
        // Stays empty when beginTime is empty or cannot be parsed, so the title then has no date.
        String dateSuffix = "";
        if (!TextUtils.isEmpty(sugarAndPressure.beginTime)) {
            Date date = null;
            try {
                date = defaulFormat.parse(sugarAndPressure.beginTime);
                // Only the date part of beginTime is kept, in parentheses, as in "(yyyy-MM-dd)".
                dateSuffix = "(" + dateFormat.format(date) + ")";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String title = modelItem == null ? "" : modelItem.name;
        // An empty or missing project name falls back to the Medication_record string, and the
        // date suffix is added in both cases.
        initTopBar(TextUtils.isEmpty(title) ? getString(R.string.Medication_record) + dateSuffix : title + dateSuffix, "添加");
        initList();

    }

    /**
     * @item method 初始化列表适配器
     */

    private void initList() {
        // Each row shows the name, the frequency, the value with its unit appended directly, and
        // the time the record was added.
        mAdapter = new BaseRecyclerAdapter<MedicationRecordVO>(R.layout.activity_medication_list_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MedicationRecordVO model, int position) {
                holder.text(R.id.name, model.name);
                holder.text(R.id.medicationFrequency, model.medicationFrequency);
                holder.text(R.id.projectsValue, model.projectsValue + model.medicationUnit);
                // Cleared first because ListView reuses rows; without it, a record with no addTime
                // or an unreadable one would show the time of an earlier row.
                holder.text(R.id.addTime, "");
                try {
                    if (!TextUtils.isEmpty(model.addTime)) {
                        // Shows only hours and minutes, as in "08:30", of an addTime in the full
                        // server format.
                        holder.text(R.id.addTime, simpF.format(defaulFormat.parse(model.addTime)));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        };
        mList.setAdapter(mAdapter);
    }


}
