/*
 * Builds the discovery tab from four parts: an auto-playing image banner, a grid of content
 * categories, a fixed recommended list and a list for the chosen category. getDatas starts three
 * independent requests tagged with TAG: the banner, the first column and the root categories. When
 * the categories arrive, the first one's articles load into the second list, and tapping any
 * category reloads that list. Both article lists come from one adapter factory whose rows open the
 * article detail page. Banner playback follows the fragment's visibility, and tearing down the
 * view stops playback, clears the bindings and cancels pending requests.
 */
package com.selbetor.swmbu.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.Glide.GlideBannerImageLoader;
import com.selbetor.swmbu.Glide.GlideUtil;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseFragment;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.FoundManager;
import com.selbetor.swmbu.model.ContentCategory;
import com.selbetor.swmbu.model.ContentCommonBO;
import com.selbetor.swmbu.utils.HospitalSpUtils;
import com.selbetor.swmbu.utils.Util;
import com.selbetor.swmbu.utils.WebUtils;
import com.selbetor.swmbu.widget.ScrollGridView;
import com.selbetor.swmbu.widget.ScrollListView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现：Banner、文章分类、推荐栏目与所选分类的文章
 */
public class FoundFragment extends BaseFragment {
    /**
     * Used as the request tag so onDestroyView can cancel every request started here.
     */
    private static final String TAG = "FoundFragment";

    @BindView(R.id.statusbar)
    View statusbar;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.mGridView)
    ScrollGridView mGridView;
    @BindView(R.id.mList1)
    ScrollListView mList1;
    @BindView(R.id.mList2)
    ScrollListView mList2;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which sets the bound fields to
     * null.
     */
    Unbinder unbinder;

    /**
     * Categories for the grid; tapping one loads its articles into mAdapter2.
     */
    private BaseRecyclerAdapter<ContentCategory> mCategoryAdapter;
    /**
     * Articles for the found_column_1 code, shown in mList1.
     */
    private BaseRecyclerAdapter<ContentCommonBO> mAdapter1;
    /**
     * Articles of the selected category, replaced on every category tap.
     */
    private BaseRecyclerAdapter<ContentCommonBO> mAdapter2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_found, container, false);
        unbinder = ButterKnife.bind(this, view);
        setStatusBarHeight(statusbar);
        backIv.setVisibility(View.GONE);
        titleTv.setText("发现");
        mBanner.setImageLoader(new GlideBannerImageLoader());
        // The banner advances every 3000 ms, which is three seconds per image.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6);
        mGridView.setAdapter(mCategoryAdapter = new BaseRecyclerAdapter<ContentCategory>(R.layout.item_found_category) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ContentCategory model, int position) {
                holder.text(R.id.nameTv, model.name);
            }
        }.setOnItemClickListener((parent, v, position, id) -> getContentByCategoryId(mCategoryAdapter.get(position).id)));
        // Each list gets its own adapter instance from the same factory, so refreshing one never
        // changes the other.
        mList1.setAdapter(mAdapter1 = contentAdapter());
        mList2.setAdapter(mAdapter2 = contentAdapter());
        getDatas();
        return view;
    }

    /**
     * 文章列表，点击打开文章详情
     */
    private BaseRecyclerAdapter<ContentCommonBO> contentAdapter() {
        BaseRecyclerAdapter<ContentCommonBO> adapter = new BaseRecyclerAdapter<ContentCommonBO>(R.layout.item_content_vo1) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ContentCommonBO model, int position) {
                GlideUtil.loadImageViewDef(mContext, model.imageUrl, (ImageView) holder.getView(R.id.imageUrlIv));
                holder.text(R.id.nameTv, model.name);
                holder.text(R.id.sourceTv, model.source);
                holder.text(R.id.categoryNameTv, model.categoryName);
                holder.text(R.id.clickCountTv, String.valueOf(model.clickCount));
            }
        };
        // The listener reads from this adapter, so each list opens the article at its own tapped
        // position.
        adapter.setOnItemClickListener((parent, v, position, id) -> WebUtils.toInformationForDetails(getActivity(), adapter.get(position).contentId));
        return adapter;
    }

    /**
     * Builds a new mutable map on each call, so each request below can add its own code key
     * without affecting the others. hospitalId is added only when Util.isWyAppcationId() returns
     * false; otherwise the map starts empty.
     */
    private Map<String, String> hospitalMap() {
        Map<String, String> map = new HashMap<>();
        if (!Util.isWyAppcationId()) {
            map.put("hospitalId", HospitalSpUtils.getHospitalId());
        }
        return map;
    }

    private void getDatas() {
        Map<String, String> map = hospitalMap();
        map.put("code", "found_banner");
        FoundManager.getEffectiveContentByCode(TAG, map, new MyCallBack<MyResponse<List<ContentCommonBO>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<ContentCommonBO>>> response) {
                // Only the image URLs go to the banner; the other fields of each item are ignored
                // here.
                List<String> imgs = new ArrayList<>();
                for (ContentCommonBO o : response.body().content) {
                    imgs.add(o.imageUrl);
                }
                mBanner.setImages(imgs);
                // Called after setImages so the banner shows the newly set list.
                mBanner.start();
            }
        });
        Map<String, String> map1 = hospitalMap();
        map1.put("code", "found_column_1");
        FoundManager.getEffectiveContentByCode(TAG, map1, new MyCallBack<MyResponse<List<ContentCommonBO>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<ContentCommonBO>>> response) {
                mAdapter1.refresh(response.body().content);
            }
        });
        FoundManager.getCategoryContentlRoot(TAG, hospitalMap(), new MyCallBack<MyResponse<List<ContentCategory>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<ContentCategory>>> response) {
                List<ContentCategory> list = response.body().content;
                mCategoryAdapter.refresh(list);
                // 默认显示第一个分类的文章
                if (list != null && !list.isEmpty()) getContentByCategoryId(list.get(0).id);
            }
        });
    }

    /**
     * Sends only categoryId, with no hospitalId. A successful reply replaces the second list's
     * contents; a failed reply leaves the old list in place and shows a toast through MyCallBack.
     */
    private void getContentByCategoryId(String categoryId) {
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        FoundManager.getContentByCategoryId(TAG, map, new MyCallBack<MyResponse<List<ContentCommonBO>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<ContentCommonBO>>> response) {
                mAdapter2.refresh(response.body().content);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Auto-play stops before unbind, because unbind sets mBanner to null.
        mBanner.stopAutoPlay();
        unbinder.unbind();
        // Cancelling by TAG drops pending callbacks, which would otherwise refresh the adapters or
        // call mBanner after the fields were cleared.
        OkGo.getInstance().cancelTag(TAG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Playback pauses while another tab is shown and resumes when this fragment is shown
        // again; only banner playback changes, and the lists are not reloaded.
        if (hidden) {
            mBanner.stopAutoPlay();
        } else {
            mBanner.startAutoPlay();
        }
    }
}
