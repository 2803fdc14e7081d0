/*
 * Shows a paged table of readings in which each row is one monitorTime and eight cells hold the
 * values for periods 0 to 7. Abnormal cells are drawn on red. initData sets up the adapter and the
 * pull-to-refresh listeners, stores the host activity, and loads the first page. Both the pull
 * listeners and the first load go through getData, which sends pageNum, pageSize and the
 * activity's id to MonitorManager. The success callback passes the list to fillData, which reads
 * the refresh layout's state to decide between replacing the rows and appending them. pageNum is
 * the only paging state, and both gestures change it before fetching.
 */
package com.selbetor.swmbu.fragment.bloodsugar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarHistoryActivity;
import com.selbetor.swmbu.base.BaseLazyLoadFragment;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.model.ChartFormRespones;
import com.selbetor.swmbu.model.ChartFormVO;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BloodSugarFormFragment extends BaseLazyLoadFragment {
    private static final String TAG = "BloodSugarFormFragment";

    @BindView(R.id.mList)
    ListView mList;
    Unbinder unbinder;
    @BindView(R.id.mBodySRL)
    SmartRefreshLayout mBodySRL;

    /**
     * Held weakly so that a pending network callback does not keep the host activity alive.
     * getData dereferences it to read the monitor type id.
     */
    private WeakReference<BloodSugarHistoryActivity> weak;

    private int pageNum = 1;
    /**
     * Rows requested per page. fillData does not compare the page length with this value, so only
     * an empty page stops further loading.
     */
    private int pageSize = 20;

    private BaseRecyclerAdapter<ChartFormVO> mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_sugar_form, container, false);
        // The returned Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // initViews runs first because it uses mList and mBodySRL, which initView has already
        // bound.
        initViews();
        // Must be assigned before the getData call below, since getData reads the id through this
        // reference.
        weak = new WeakReference<>((BloodSugarHistoryActivity) getActivity());

        getData();
    }

    private void initViews() {
        mList.setAdapter(mAdapter = new BaseRecyclerAdapter<ChartFormVO>(R.layout.item_blood_sugar_form) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ChartFormVO model, int position) {
                holder.text(R.id.monitorTimeTv, model.monitorTime);
                // All eight cells are reset to blank white first because list item views are
                // reused. Without this, a row that lacks an entry for some period would keep the
                // text and red background from the row previously shown in that view.
                setDefault(holder, R.id.period0, null);
                setDefault(holder, R.id.period1, null);
                setDefault(holder, R.id.period2, null);
                setDefault(holder, R.id.period3, null);
                setDefault(holder, R.id.period4, null);
                setDefault(holder, R.id.period5, null);
                setDefault(holder, R.id.period6, null);
                setDefault(holder, R.id.period7, null);
                if (model.chartFormRespones != null) {
                    for (ChartFormRespones vo : model.chartFormRespones) {
                        // Entries with a period outside 0 to 7 are ignored. If two entries share a
                        // period, the later one overwrites the earlier cell.
                        switch (vo.period) {
                            case 0:
                                // A bloodResult of exactly 2 keeps default colours. Any other
                                // value, including 0, paints the cell red.
                                if (vo.bloodResult == 2) {
                                    setDefault(holder, R.id.period0, vo.values);
                                } else {
                                    setRed(holder, R.id.period0, vo.values);
                                }
                                break;
                            case 1:
                                if (vo.bloodResult == 2) {
                                    setDefault(holder, R.id.period1, vo.values);
                                } else {
                                    setRed(holder, R.id.period1, vo.values);
                                }
                                break;
                            case 2:
                                if (vo.bloodResult == 2) {
                                    setDefault(holder, R.id.period2, vo.values);
                                } else {
                                    setRed(holder, R.id.period2, vo.values);
                                }
                                break;
                            case 3:
                                if (vo.bloodResult == 2) {
                                    setDefault(holder, R.id.period3, vo.values);
                                } else {
                                    setRed(holder, R.id.period3, vo.values);
                                }
                                break;
                            case 4:
                                if (vo.bloodResult == 2) {
                                    setDefault(holder, R.id.period4, vo.values);
                                } else {
                                    setRed(holder, R.id.period4, vo.values);
                                }
                                break;
                            case 5:
                                if (vo.bloodResult == 2) {
                                    setDefault(holder, R.id.period5, vo.values);
                                } else {
                                    setRed(holder, R.id.period5, vo.values);
                                }
                                break;
                            case 6:
                                if (vo.bloodResult == 2) {
                                    setDefault(holder, R.id.period6, vo.values);
                                } else {
                                    setRed(holder, R.id.period6, vo.values);
                                }
                                break;
                            case 7:
                                if (vo.bloodResult == 2) {
                                    setDefault(holder, R.id.period7, vo.values);
                                } else {
                                    setRed(holder, R.id.period7, vo.values);
                                }
                                break;
                        }
                    }
                }
            }

            // The backgroundColor and textColorId calls chain on the holder. Empty or null values
            // are written as an empty string so that the cell is also cleared of old text.
            private void setDefault(SmartViewHolder holder, int viewId, String values) {
                holder.backgroundColor(viewId, R.color.white)
                        .textColorId(viewId, R.color.black1);
                if (!TextUtils.isEmpty(values)) {
                    holder.text(viewId, values);
                } else {
                    holder.text(viewId, "");
                }
            }

            // Same as setDefault but uses a red background with white text. The two helpers differ
            // only in colours.
            private void setRed(SmartViewHolder holder, int viewId, String values) {
                holder.backgroundColor(viewId, R.color.red1)
                        .textColorId(viewId, R.color.white);
                if (!TextUtils.isEmpty(values)) {
                    holder.text(viewId, values);
                } else {
                    holder.text(viewId, "");
                }
            }
        });
        mBodySRL.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum is incremented before fetching. After the first load of page 1, the
                // first pull-up therefore requests page 2.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts from page 1. fillData then replaces the adapter contents
                // because the layout state is Refreshing.
                pageNum = 1;
                getData();
            }
        });
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("monitorTypeId", weak.get().id);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        // The callback receives mContext, and TAG tags the request. On success, only the response
        // body's content list reaches fillData.
        MonitorManager.getChartForm(TAG, params, new MyCallBack<MyResponse<List<ChartFormVO>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<ChartFormVO>>> response) {
                fillData(response.body().content);
            }
        });
    }

    private void fillData(List<ChartFormVO> list) {
        // An empty page only ends load-more when rows are already shown and the list is not being
        // refreshed. An empty first page falls through and refreshes the adapter with it.
        if ((list == null || list.size() == 0) && mAdapter.getDatas().size() != 0 && mBodySRL.getState() != RefreshState.Refreshing) {
            mBodySRL.finishLoadMoreWithNoMoreData();
            return;
        }
        // None means the first load with no gesture in progress, and Refreshing means a pull-down.
        // Both replace the rows. Any other state, such as a load-more in progress, appends. For
        // example, with 20 rows shown and page 2 returning 20 more during load-more, loadMore
        // leaves 40 rows.
        if (mBodySRL.getState() == RefreshState.None || mBodySRL.getState() == RefreshState.Refreshing) {
            mAdapter.refresh(list);
            mBodySRL.finishRefresh();
        } else {
            mAdapter.loadMore(list);
            mBodySRL.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls mList and mBodySRL and throws if called a second time.
        unbinder.unbind();
    }
}
