/*
 * Shows the user's monitoring services as a list and opens a monitoring screen when one is tapped.
 * onCreateView builds the list with an adapter that turns each item's serviceType into a label.
 * getDatas then fetches the services through MonitorManager and replaces the adapter contents on
 * success. The list is fetched again each time the fragment becomes visible, so changes made
 * elsewhere appear without recreating the view.
 */
package com.selbetor.swmbu.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseFragment;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.model.GMonitorType;
import com.selbetor.swmbu.utils.MonitorUtils;

import java.util.List;

/**
 * 监测：用户的监测服务，点击进入检测
 */
public class DetectionFragment extends BaseFragment {

    // 按 serviceType：1 胎心 2 胎监 3 血糖 4 血压 5 体重 6 胎动
    private static final String[] NAMES = {"", "胎心监测", "胎监监测", "血糖监测", "血压监测", "体重监测", "胎动监测"};

    /**
     * Held in a field so the click listener and the network callback can reach the items that
     * refresh put in place.
     */
    private BaseRecyclerAdapter<GMonitorType> mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detection, container, false);
        ((TextView) view.findViewById(R.id.titleTv)).setText("监测");
        view.findViewById(R.id.backIv).setVisibility(View.GONE);
        ((ListView) view.findViewById(R.id.mList)).setAdapter(mAdapter = new BaseRecyclerAdapter<GMonitorType>(R.layout.item_service_package) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GMonitorType model, int position) {
                int type = model.getServiceType();
                // Types outside 1..6, including 0, show an empty name instead of indexing out of
                // bounds; for example, type 3 reads NAMES[3].
                holder.text(R.id.nameTv, type > 0 && type < NAMES.length ? NAMES[type] : "").text(R.id.priceTv, "去检测 >");
            }
        }.setOnItemClickListener((parent, v, position, id) -> MonitorUtils.toMonitorActivity(1, mAdapter.get(position), getActivity())));
        getDatas();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // 建档、购买后状态会变，每次显示时重新读取
        if (!hidden) getDatas();
    }

    private void getDatas() {
        MonitorManager.getMonitorList(this, new MyCallBack<MyResponse<List<GMonitorType>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<GMonitorType>>> response) {
                // On failure MyCallBack shows a toast and this method is not called, so the
                // previous list stays on screen.
                mAdapter.refresh(response.body().content);
            }
        });
    }
}
