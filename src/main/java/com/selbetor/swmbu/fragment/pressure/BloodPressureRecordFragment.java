/*
 * Shows a paged list of blood pressure records fetched from the server, with pull-to-refresh and
 * load-more. initView inflates the layout, binds the views and shows the empty view until the
 * first response. initData then sets up the list adapter and refresh listener, keeps the host
 * activity in a weak reference and requests the first page. getData sends the host's id and the
 * paging counters, and fillData either replaces the list or appends to it, depending on the
 * refresh layout's state. Each row shows the pressure and pulse readings in colour, plus a nested
 * grid of linked readings whose medication entry opens MedicationActivity.
 */
package com.selbetor.swmbu.fragment.pressure;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selbetor.swmbu.Glide.GlideUtil;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureHistoryV1Activity;
import com.selbetor.swmbu.activity.monitor.pressure.MedicationActivity;
import com.selbetor.swmbu.base.BaseLazyLoadFragment;
import com.selbetor.swmbu.base.BasePageModle;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.model.GProjectsHistoryVO;
import com.selbetor.swmbu.model.SugarAndPressure;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.widget.ScrollGridView;
import com.selbetor.swmbu.widget.ShowMissageDialog;
import com.selbetor.swmbu.widget.qmui.EmptyView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 血压-记录
 */
public class BloodPressureRecordFragment extends BaseLazyLoadFragment {

    /**
     * Passed as the request tag to MonitorManager.getSugarAndPressure.
     */
    private static final String TAG = "BloodSugarRecordFragment";
    @BindView(R.id.mEmptyView)
    EmptyView mEmptyView;
    @BindView(R.id.mList)
    ListView mList;
    @BindView(R.id.mBodySRL)
    SmartRefreshLayout mBodySRL;
    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView.
     */
    Unbinder unbinder;

    private BaseRecyclerAdapter<SugarAndPressure> mAdapter;
    /**
     * getData reads the host's id from this reference, so initData must set it before the first
     * request.
     */
    private WeakReference<BloodPressureHistoryV1Activity> weak;

    /**
     * Page index starting at 1: onRefresh resets it to 1 and onLoadMore increments it before
     * requesting, so after two load-mores it is 3.
     */
    private int pageNum = 1;
    private int pageSize = 6;
    /**
     * Sent as the string "1" in every request.
     */
    private int isMedicationUnit = 1;//是否显示用药  0、否    1、是

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_sugar_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The empty view stays visible until the first fillData hides it.
        mEmptyView.show(true);
        return view;
    }

    @Override
    protected void initData() {
        initViews();
        // The cast requires the host to be a BloodPressureHistoryV1Activity; any other host throws
        // ClassCastException here.
        weak = new WeakReference<>((BloodPressureHistoryV1Activity) getActivity());
        getData();
    }

    private void initViews() {
        // Assigned to mAdapter so that fillData can refresh or append to the same adapter.
        mList.setAdapter(mAdapter = new BaseRecyclerAdapter<SugarAndPressure>(R.layout.item_blood_pressure_record) {
            @SuppressLint("RecyclerView")
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SugarAndPressure model, int position) {
                holder.text(R.id.weekAndDayTv, "孕" + model.week + "周+" + model.day + "天");
                // The text is the blood result, plus "/" and the pulse result unless pulseResult
                // is 3. For example, a 4-character blood text and a 2-character pulse text give 7
                // characters: the blood span covers 0 to 5, including the slash, and the pulse
                // span covers 5 to 7.
                SpannableString builder = new SpannableString(model.getBloodResultStr() + (model.pulseResult == 3 ? "" : "/" + (model.getPulseResultStr())));
                //血压异常
                if (model.bloodResult != 2) {
                    // Any bloodResult other than 2 turns the blood part red; when the pulse part
                    // is absent, the span ends at the blood text's length.
                    builder.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 0, model.pulseResult == 3 ? model.getBloodResultStr().length() : model.getBloodResultStr().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Whenever the pulse part is shown, it is red.
                if (model.pulseResult != 3) {
                    builder.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), model.getBloodResultStr().length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.text(R.id.bloodResultTv, builder);
                // Systolic is black only when isHighPressure is true, diastolic is black only when
                // bloodResult is 2, and pulse is red only when pulsePateResult is false.
                holder.text(R.id.systolicPressureTv, model.systolicPressure)
                        .text(R.id.diastolicPressureTv, model.diastolicPressure)
                        .text(R.id.pulsePateTv, model.pulsePate);
                //收缩压正常或者正常偏高应该为黑, 否则应是红色
                holder.textColorId(R.id.systolicPressureTv, model.isHighPressure ? R.color.black1 : R.color.red1)
                        //舒张压
                        .textColorId(R.id.diastolicPressureTv, model.bloodResult == 2 ? R.color.black1 : R.color.red1)
                        //脉率
                        .textColorId(R.id.pulsePateTv, (model.pulsePateResult == false) ? R.color.red1 : R.color.black1);
                holder.text(R.id.beginTimeTv, TimeUtil.conversionTimeFormat(model.beginTime));
                // A collectionType of 1 shows manual entry; any other value shows device
                // measurement.
                holder.text(R.id.collectionTypeTv, model.collectionType == 1 ? "手动录入" : "设备测量");
                // Every row opens the same fixed abnormal-pressure tip dialog.
                holder.getView(R.id.toastTv).setOnClickListener(view -> showToast());
                ScrollGridView mGridView = (ScrollGridView) holder.getView(R.id.mGridView);
                // The grid as a whole is made non-interactive; the medication entry gets its own
                // listener on its name view.
                mGridView.setClickable(false);
                mGridView.setPressed(false);
                mGridView.setEnabled(false);
                // The nested adapter's own model parameter shadows the outer one, so the row's
                // record is captured through this final copy.
                final SugarAndPressure pressure = model;
                // A new adapter is built on every bind over this row's gprojectsHistoryVOList.
                mGridView.setAdapter(new BaseRecyclerAdapter<GProjectsHistoryVO>(model.gprojectsHistoryVOList, R.layout.item_blood_sugar_child) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, GProjectsHistoryVO model, int position) {
                        holder.itemView.setClickable(false);
                        // sortId 1 marks the medication entry: it gets a fixed label and a click
                        // handler, and it shows projectCount with the suffix "次" instead of
                        // projectsValue.
                        if (model.sortId == 1) {
                            holder.text(R.id.name, "用药记录");
                            setOnItemclick(holder.getView(R.id.name), pressure, model);
                        } else {
                            holder.text(R.id.name, model.name);
                        }
                        GlideUtil.loadImageView(mContext, model.imageUrlBlack, (ImageView) holder.getView(R.id.imageUrlBlack));
                        if (model.sortId == 1) {
                            // An empty count shows "--" with the icon dimmed to 0.4 alpha and grey
                            // text. Otherwise the alpha is reset to 1, because cell views can be
                            // reused.
                            if (TextUtils.isEmpty(model.projectCount)) {
                                holder.text(R.id.projectsValue, "--");
                                holder.getView(R.id.imageUrlBlack).setAlpha(0.4f);
                                holder.textColorId(R.id.projectsValue, R.color.black2);
                                holder.textColorId(R.id.name, R.color.black2);
                            } else {
                                holder.getView(R.id.imageUrlBlack).setAlpha(1f);
                                holder.text(R.id.projectsValue, model.projectCount + "次");
                                holder.textColorId(R.id.projectsValue, R.color.black3);
                                holder.textColorId(R.id.name, R.color.black3);
                            }
                        } else {
                            if (TextUtils.isEmpty(model.projectsValue)) {
                                holder.text(R.id.projectsValue, "--");
                                holder.getView(R.id.imageUrlBlack).setAlpha(0.4f);
                                holder.textColorId(R.id.projectsValue, R.color.black2);
                                holder.textColorId(R.id.name, R.color.black2);
                            } else {
                                holder.getView(R.id.imageUrlBlack).setAlpha(1f);
                                // The unit is appended unless it is "sp", "mmol/L" or "mmHg". For
                                // example, value "72" with company "bpm" shows "72bpm", while with
                                // "mmHg" it shows "72".
                                holder.text(R.id.projectsValue, model.projectsValue + (model.company.equals("sp") || model.company.equals("mmol/L") || model.company.equals("mmHg") ? "" : model.company));
                                holder.textColorId(R.id.projectsValue, R.color.black3);
                                holder.textColorId(R.id.name, R.color.black3);
                            }
                        }
                    }

                    private void setOnItemclick(View view, SugarAndPressure mSugarAndPressure, GProjectsHistoryVO mGProjectsHistoryVO) {
                        //跳转用药记录
                        view.setOnClickListener(v -> {
                            // The page opens only when the tapped entry has a count.
                            if (mSugarAndPressure.gprojectsHistoryVOList == null || TextUtils.isEmpty(mGProjectsHistoryVO.projectCount)) {
                                return;
                            }
                            // The record and the tapped entry travel as the extras "data" and
                            // "modelItem".
                            Intent intent = new Intent(getActivity(), MedicationActivity.class);
                            intent.putExtra("data", mSugarAndPressure);
                            intent.putExtra("modelItem", mGProjectsHistoryVO);
                            startActivity(intent);
                        });
                    }

                });
            }
        });
        // Both paths go through getData; fillData tells them apart by the refresh layout's state.
        mBodySRL.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
    }

    /**
     * Shows a one-button dialog with a fixed title and message.
     */
    private void showToast() {
        new ShowMissageDialog.ShowMissageBuilder(getActivity())
                .setTilte("温馨提示")
                .setMsg("    血压异常时，请关注测量前3小时的用药及生活方式记录，找到原因，以后注意。")
                .setOne("我知道了").create().show();
    }

    //获取数据
    private void getData() {
        Map<String, String> mMap = new HashMap<>();
        // The host activity's id selects the monitor type for the query.
        mMap.put("monitorTypeId", weak.get().id);
        mMap.put("pageNum", pageNum + "");
        mMap.put("pageSize", pageSize + "");
        mMap.put("isMedicationUnit", isMedicationUnit + "");
        // Only onSuccess is overridden, so failures are left to MyCallBack.
        MonitorManager.getSugarAndPressure(TAG, mMap, new MyCallBack<MyResponse<BasePageModle<SugarAndPressure>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<BasePageModle<SugarAndPressure>>> response) {
                // content holds the page model with its list and hasNextPage flag.
                fillData(response.body().content);
            }
        });
    }

    private void fillData(BasePageModle<SugarAndPressure> modle) {
        // After onDestroyView the binding has nulled mEmptyView, so a late response returns here
        // without touching released views.
        if (mEmptyView == null) {
            return;
        }
        mEmptyView.hide();
        List<SugarAndPressure> mDatas = modle.list;
        // None (the first load) or Refreshing replaces the list; any other state is treated as
        // load-more and appends.
        if (mBodySRL.getState() == RefreshState.None || mBodySRL.getState() == RefreshState.Refreshing) {
            mAdapter.refresh(mDatas);
            mBodySRL.finishRefresh();
            //如果返回的数据为null
            if (null == mDatas || mDatas.size() == 0) {
                // An empty or null first page shows the empty image with a no-history text.
                mEmptyView.show(R.drawable.image_dingdan_queshengye);
                mEmptyView.setDetailText("你还没有历史记录");
                return;
            }
        } else {
            // Both branches append; when there is no next page, finishLoadMoreWithNoMoreData stops
            // further load-more.
            if (!modle.hasNextPage) {
                mAdapter.loadMore(mDatas);
                mBodySRL.finishLoadMoreWithNoMoreData();
            } else {
                mAdapter.loadMore(mDatas);
                mBodySRL.finishLoadMore();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which fillData checks.
        unbinder.unbind();
    }
}
