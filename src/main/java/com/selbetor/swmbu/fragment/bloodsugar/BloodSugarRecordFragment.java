/*
 * Shows a paged history of blood sugar records, six per request. Each record row nests a
 * non-interactive grid of project cells. initView binds the views and shows the empty view.
 * initData wires the adapter and pull listeners, stores the host activity, and requests page 1.
 * getData passes the activity's id and paging values to MonitorManager, and fillData handles the
 * page object returned. fillData hides the empty view, then replaces or appends rows depending on
 * the refresh layout's state, and ends paging from the page's hasNextPage flag. Tapping a cell
 * whose sortId is 1 or 2 opens MedicationActivity with the record and the tapped cell.
 */
package com.selbetor.swmbu.fragment.bloodsugar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.selbetor.swmbu.activity.monitor.pressure.MedicationActivity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarHistoryActivity;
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

public class BloodSugarRecordFragment extends BaseLazyLoadFragment {
    private static final String TAG = "BloodSugarRecordFragment";

    @BindView(R.id.mEmptyView)
    EmptyView mEmptyView;
    @BindView(R.id.mList)
    ListView mList;
    Unbinder unbinder;
    @BindView(R.id.mBodySRL)
    SmartRefreshLayout mBodySRL;

    private BaseRecyclerAdapter<SugarAndPressure> mAdapter;

    /**
     * Weak so that a pending request does not keep the host activity alive. getData reads the
     * monitor type id through it.
     */
    private WeakReference<BloodSugarHistoryActivity> weak;

    private int pageNum = 1;
    private int pageSize = 6;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_sugar_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The empty view stays up from inflation until the first response, where fillData hides
        // it.
        mEmptyView.show(true);
        return view;
    }

    @Override
    protected void initData() {
        initViews();
        // Must be set before getData runs, because getData dereferences it.
        weak = new WeakReference<>((BloodSugarHistoryActivity) getActivity());

        getData();
    }

    private void initViews() {
        mList.setAdapter(mAdapter = new BaseRecyclerAdapter<SugarAndPressure>(R.layout.item_blood_sugar_record) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SugarAndPressure model, int position) {
                // Builds a label of the form 孕<week>周+<day>天. For example, week 12 and day 3 give
                // 孕12周+3天.
                holder.text(R.id.weekAndDayTv, "孕" + model.week + "周+" + model.day + "天");
                holder.text(R.id.bloodResultTv, model.getBloodResultStr());
                holder.text(R.id.sugarTv, model.sugar);
                // The reading and its result text stay black only when bloodResult is 2. Any other
                // value turns both red.
                holder.textColorId(R.id.sugarTv, model.bloodResult == 2 ? R.color.black1 : R.color.red1);
                holder.textColorId(R.id.bloodResultTv, model.bloodResult == 2 ? R.color.black1 : R.color.red1);
                holder.text(R.id.periodTv, model.getPeriodStr());
                holder.text(R.id.beginTimeTv, TimeUtil.conversionTimeFormat(model.beginTime));
                // A collectionType of 1 shows the manual-entry label. Any other value shows the
                // device-measurement label.
                holder.text(R.id.collectionTypeTv, model.collectionType == 1 ? "手动录入" : "设备测量");
                // The listener is reassigned on every bind, so a reused view never holds more than
                // one listener.
                holder.getView(R.id.toastTv).setOnClickListener(v -> showToast());
                ScrollGridView mGridView = (ScrollGridView) holder.getView(R.id.mGridView);
                // The nested grid is made non-interactive so that taps on its area do not act as
                // grid item presses.
                mGridView.setClickable(false);
                mGridView.setPressed(false);
                mGridView.setEnabled(false);
                // A new child adapter is created on each bind over this record's
                // gprojectsHistoryVOList, so a reused row always shows the current record's cells.
                mGridView.setAdapter(new BaseRecyclerAdapter<GProjectsHistoryVO>(model.gprojectsHistoryVOList, R.layout.item_blood_sugar_child) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, GProjectsHistoryVO child, int position) {
                        holder.itemView.setClickable(false);
                        holder.text(R.id.name, child.name);
                        GlideUtil.loadImageView(mContext, child.imageUrlBlack, (ImageView) holder.getView(R.id.imageUrlBlack));
                        // Cells with sortId 1 or 2 show a count and are tappable. All other cells
                        // show a measured value or a dimmed placeholder.
                        if (child.sortId != 1 && child.sortId != 2) {
                            if (TextUtils.isEmpty(child.projectsValue)) {
                                holder.text(R.id.projectsValue, "--");
                                // The icon is dimmed to 40% alpha and the text is greyed when
                                // there is no value. The other branches set alpha back to 1
                                // because cell views are reused.
                                holder.getView(R.id.imageUrlBlack).setAlpha(0.4f);
                                holder.textColorId(R.id.projectsValue, R.color.black2);
                                holder.textColorId(R.id.name, R.color.black2);
                            } else {
                                holder.getView(R.id.imageUrlBlack).setAlpha(1f);
                                // The unit is appended unless it is sp, mmol/L or mmHg. For
                                // example, value 30 with unit min shows as 30min, while value 120
                                // with unit mmHg shows as 120.
                                holder.text(R.id.projectsValue, child.projectsValue + ((child.company.equals("sp") || child.company.equals("mmol/L") || child.company.equals("mmHg")) ? "" : child.company));
                                holder.textColorId(R.id.projectsValue, R.color.black3);
                                holder.textColorId(R.id.name, R.color.black3);
                            }
                        } else {
                            // Only these cells get a click handler on the name view.
                            setOnItemclick(holder.getView(R.id.name), model, child);
                            holder.getView(R.id.imageUrlBlack).setAlpha(1f);
                            // Concatenating with an empty string turns projectCount into text.
                            // This works whatever its type.
                            holder.text(R.id.projectsValue, "" + child.projectCount);
                            holder.textColorId(R.id.projectsValue, R.color.black3);
                            holder.textColorId(R.id.name, R.color.black3);
                        }
                    }
                });
            }

            private void setOnItemclick(View nameTv, SugarAndPressure model, GProjectsHistoryVO child) {
                nameTv.setOnClickListener(view -> {
                    // MedicationActivity opens only when the tapped cell has a projectCount.
                    if (model.gprojectsHistoryVOList != null &&
                            !TextUtils.isEmpty(child.projectCount)) {
                        Intent intent = new Intent(getActivity(), MedicationActivity.class);
                        // The whole record goes as "data" and the tapped cell as "modelItem", so
                        // MedicationActivity receives both.
                        intent.putExtra("data", model);
                        intent.putExtra("modelItem", child);
                        startActivity(intent);
                    }
                });
            }
        });
        mBodySRL.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum is incremented before the request. The first pull-up after the initial
                // load asks for page 2.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1. fillData replaces the rows because the layout
                // state is Refreshing.
                pageNum = 1;
                getData();
            }
        });
    }

    private void showToast() {
        // Opens a one-button dialog. Its message tells the user that when blood sugar is abnormal,
        // they should look at the medication and lifestyle records from the three hours before the
        // measurement.
        new ShowMissageDialog.ShowMissageBuilder(getActivity())
                .setTilte("温馨提示")
                .setMsg("      血糖异常时，请关注测量前3小时的用药及生活方式记录，找到原因，以后注意。")
                .setOne("我知道了")
                .create()
                .show();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("monitorTypeId", weak.get().id);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        // Sent as the fixed string 1 on every page request.
        params.put("isMedicationUnit", "1");
        MonitorManager.getSugarAndPressure(TAG, params, new MyCallBack<MyResponse<BasePageModle<SugarAndPressure>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<BasePageModle<SugarAndPressure>>> response) {
                fillData(response.body().content);
            }
        });
    }

    private void fillData(BasePageModle<SugarAndPressure> response) {
        // mEmptyView is null after onDestroyView has unbound the views. A response that arrives
        // after that is dropped here instead of touching cleared fields.
        if (mEmptyView == null) {
            return;
        }
        mEmptyView.hide();
        List<SugarAndPressure> list = response.list;

        // The first load and pull-down replace the rows. If that page is empty, the placeholder
        // image and text are shown over the empty list.
        if (mBodySRL.getState() == RefreshState.None || mBodySRL.getState() == RefreshState.Refreshing) {
            mAdapter.refresh(list);
            mBodySRL.finishRefresh();
            if ((list == null || list.size() == 0)) {
                mEmptyView.show(R.drawable.image_dingdan_queshengye);
                mEmptyView.setDetailText("你还没有历史记录");
                return;
            }
        } else {
            // hasNextPage controls the end of paging, not the page length. For example, if page 3
            // returns 4 rows with hasNextPage false, those 4 rows are appended and the footer
            // stops offering more.
            if (!response.hasNextPage) {
                mAdapter.loadMore(list);
                mBodySRL.finishLoadMoreWithNoMoreData();
            } else {
                mAdapter.loadMore(list);
                mBodySRL.finishLoadMore();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. That is what makes fillData's null check on mEmptyView stop late
        // callbacks.
        unbinder.unbind();
    }
}
