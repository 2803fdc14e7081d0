/*
 * Lists the hospital's service packages, filtered by a category chosen from a row of tabs. Two
 * parallel arrays pair each category value with its tab view, and every tab click goes through
 * setCategory. setCategory stores the value and, once the view exists, calls getDatas. getDatas
 * recolours the tabs to mark the current one, then requests packages for the stored hospital.
 * Unless the category is 1, the request also carries a package type derived from the category.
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
import com.selbetor.swmbu.manager.ProductManager;
import com.selbetor.swmbu.model.GPackage;
import com.selbetor.swmbu.utils.HospitalSpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买监测服务：按分类列出医院的服务套餐。分类即 MonitorUtils 发出的事件值，1 为全部
 */
public class ServiceFragment extends BaseFragment {

    /**
     * Kept index-aligned with CATEGORY_IDS: CATEGORIES[i] is the value for the tab
     * CATEGORY_IDS[i].
     */
    private static final int[] CATEGORIES = {1, 10010, 10012, 10013, 10014};
    private static final int[] CATEGORY_IDS = {R.id.allTv, R.id.taixinTv, R.id.taijianTv, R.id.xuetangTv, R.id.xueyaTv};

    /**
     * Starts at 1, so the first load has no type filter.
     */
    private int category = 1;
    private View view;
    private BaseRecyclerAdapter<GPackage> mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_service, container, false);
        ((TextView) view.findViewById(R.id.titleTv)).setText("监测服务");
        view.findViewById(R.id.backIv).setVisibility(View.GONE);
        for (int i = 0; i < CATEGORIES.length; i++) {
            // Copied into an effectively final local so each lambda keeps its own category value.
            final int c = CATEGORIES[i];
            view.findViewById(CATEGORY_IDS[i]).setOnClickListener(v -> setCategory(c));
        }
        ((ListView) view.findViewById(R.id.mList)).setAdapter(mAdapter = new BaseRecyclerAdapter<GPackage>(R.layout.item_service_package) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GPackage model, int position) {
                holder.text(R.id.nameTv, model.name).text(R.id.priceTv, "¥" + model.price);
            }
        });
        getDatas();
        return view;
    }

    /**
     * Can be called before onCreateView; in that case the value is only stored and is used by the
     * first getDatas call.
     */
    public void setCategory(int category) {
        this.category = category;
        if (view != null) getDatas();
    }

    private void getDatas() {
        // The tab whose value equals category gets colorPrimary and the rest get black2; with
        // category 10012, only taijianTv is highlighted.
        for (int i = 0; i < CATEGORIES.length; i++) {
            ((TextView) view.findViewById(CATEGORY_IDS[i])).setTextColor(getResColor(CATEGORIES[i] == category ? R.color.colorPrimary : R.color.black2));
        }
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", HospitalSpUtils.getHospitalId());
        // 10010 胎心 → 1，10012 → 2，10013 血糖 → 3，10014 血压 → 4；1 不限类型
        if (category != 1) map.put("type", String.valueOf(category == 10010 ? 1 : category - 10010));
        ProductManager.getPackageByHospitalIdAndType(this, map, new MyCallBack<MyResponse<List<GPackage>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<GPackage>>> response) {
                mAdapter.refresh(response.body().content);
            }
        });
    }
}
