/*
 * Shows three line charts of monitoring values, either blood sugar or blood pressure depending on
 * the host's `isSugar` extra. The data is fetched once the tab first becomes visible. Tapping
 * `fromTypeTv` cycles the data source and fetches again, and each response feeds one point list to
 * each chart as time labels and values. Only the chart titles depend on `isSugar`; the request
 * sends just the host's id extra and the chosen source.
 */
package com.selbetor.swmbu.fragment.bloodsugar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.XyLineChart;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseLazyLoadFragment;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.model.CurvePoint;
import com.selbetor.swmbu.model.CurveFormVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 曲线：血糖 餐前/餐后/凌晨，血压 收缩压/舒张压/脉率；fromTypeTv 切换数据来源
 */
public class BloodSugarCurveFragment extends BaseLazyLoadFragment {
    /**
     * Tag passed with the curve request.
     */
    private static final String TAG = "BloodSugarCurveFragment";
    /** 来源：全部、手动录入（collectionType 1）、设备测量（2） */
    private static final String[] FROM_TYPES = {"全部来源", "手动录入", "设备测量"};

    @BindView(R.id.fromTypeTv)
    TextView fromTypeTv;
    @BindView(R.id.mBeforeMealOrHighPressureChart)
    XyLineChart mBeforeMealOrHighPressureChart;
    @BindView(R.id.mAfterMealOrLowPressureChart)
    XyLineChart mAfterMealOrLowPressureChart;
    @BindView(R.id.mBeforeDawnOrPulseRateChart)
    XyLineChart mBeforeDawnOrPulseRateChart;
    Unbinder unbinder;

    /**
     * Index into `FROM_TYPES`, also sent as `collectionType`.
     */
    private int fromType;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_sugar_curve, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Defaults to blood sugar when the host gives no `isSugar` extra.
        boolean isSugar = getActivity().getIntent().getBooleanExtra("isSugar", true);
        ((TextView) view.findViewById(R.id.title1Tv)).setText(isSugar ? "餐前血糖(mmol/L)" : "收缩压(mmHg)");
        ((TextView) view.findViewById(R.id.title2Tv)).setText(isSugar ? "餐后2小时血糖(mmol/L)" : "舒张压(mmHg)");
        ((TextView) view.findViewById(R.id.title3Tv)).setText(isSugar ? "凌晨血糖(mmol/L)" : "脉率(次/分)");
        // Restores the label for the current source when the view is recreated.
        fromTypeTv.setText(FROM_TYPES[fromType]);
        return view;
    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick(R.id.fromTypeTv)
    public void onViewClicked() {
        // Cycles through 0, 1, 2 and back to 0: from 2, (2 + 1) % 3 gives 0.
        fromType = (fromType + 1) % FROM_TYPES.length;
        fromTypeTv.setText(FROM_TYPES[fromType]);
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("monitorTypeId", getActivity().getIntent().getStringExtra("id"));
        // Index 0 sends an empty `collectionType` to cover all sources; 1 and 2 are sent as they
        // are.
        params.put("collectionType", fromType == 0 ? "" : String.valueOf(fromType));
        MonitorManager.getCurveForm(TAG, params, new MyCallBack<MyResponse<CurveFormVO>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<CurveFormVO>> response) {
                // The bound views are null after unbind, so a response that arrives after the view
                // is gone is dropped.
                if (mBeforeMealOrHighPressureChart == null) {
                    return;
                }
                CurveFormVO vo = response.body().content;
                setChart(mBeforeMealOrHighPressureChart, vo.beforeMealOrHighPressure);
                setChart(mAfterMealOrLowPressureChart, vo.afterMealOrLowPressure);
                setChart(mBeforeDawnOrPulseRateChart, vo.beforeDawnOrPulseRate);
            }
        });
    }

    /** 横轴为时间，纵轴为值 */
    public static void setChart(XyLineChart chart, List<CurvePoint> points) {
        // Builds parallel lists in which the label at each index is the time of the value at the
        // same index; null points give two empty lists, which still reach `setData`.
        List<String> labels = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        if (points != null) {
            for (CurvePoint p : points) {
                labels.add(p.time);
                values.add(p.value);
            }
        }
        chart.setData(labels, values);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
