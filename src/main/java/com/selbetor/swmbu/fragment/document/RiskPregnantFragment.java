/*
 * Shows the risk factors of one pregnancy record as a grid of toggles, with a coloured badge and
 * label for its overall risk level. getDatas takes the pregnancy from the fragment arguments or
 * fetches it. getRiskPregnantList then loads the factors, and fillRiskData puts them in the
 * adapter and draws the badge. A tap in saveRiskPregnant sends a delete or a save for that factor.
 * On a usable reply the local item is flipped and the pregnancy refetched for the badge; otherwise
 * the pregnancy and the whole list are reloaded.
 */
package com.selbetor.swmbu.fragment.document;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.MLog;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.GPregnant;
import com.selbetor.swmbu.model.GRiskPregnant;
import com.selbetor.swmbu.model.RiskPregnantParent;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.widget.qmui.QMUIRadiusImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskPregnantFragment extends BaseDocumentFragment {

    @BindView(R.id.mGridView)
    GridView mGridView;
    @BindView(R.id.riskLevelIv)
    QMUIRadiusImageView riskLevelIv;
    @BindView(R.id.riskLevelTv)
    TextView riskLevelTv;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Pregnancy whose id is sent with list and save requests; each getGpregnant reply replaces it.
     */
    private GPregnant gPregnant;
    private BaseRecyclerAdapter<GRiskPregnant> mAdapter;

    /**
     * Server list backing the grid; grid positions index straight into it, so it must be the list
     * last passed to the adapter.
     */
    private List<GRiskPregnant> gRiskPregnants;
    //上次选择的危险因素位置，0,1,2互斥
    int selectPosition = -1;

    @Override
    protected void initData() {
        // The adapter is created here; fillRiskData skips the refresh while mAdapter is still
        // null.
        super.initData();
        setGridView();
    }

    private void setGridView() {
        mAdapter = new BaseRecyclerAdapter<GRiskPregnant>(R.layout.item_risk_pregnant) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GRiskPregnant model, int position) {
                MLog.d("======1111" + position);
                MLog.d("======1111" + selectPosition);
                // The first three items are mutually exclusive. Once one of them has been tapped,
                // only the tapped one shows, and only while it is present.
                if ((position == 0 || position == 1 || position == 2) && (selectPosition == 0 || selectPosition == 1 || selectPosition == 2)) {
                    // Example: after item 1 is tapped, selectPosition is 1, so item 0 shows normal
                    // even with existRisk true, item 1 shows selected only if its existRisk is
                    // true, and item 5 still follows its own existRisk.
                    if (selectPosition == position && model.existRisk) {
                        holder.backgroundResource(R.id.nameTv, R.drawable.btn_gaowei_selected);
                        holder.textColorId(R.id.nameTv, R.color.red1);
                    } else {
                        holder.backgroundResource(R.id.nameTv, R.drawable.btn_gaowei_normal);
                        holder.textColorId(R.id.nameTv, R.color.black2);
                    }
                } else {
                    // Other items show the server state of each factor on its own.
                    holder.backgroundResource(R.id.nameTv, model.existRisk ? R.drawable.btn_gaowei_selected : R.drawable.btn_gaowei_normal);
                    holder.textColorId(R.id.nameTv, model.existRisk ? R.color.red1 : R.color.black2);
                }
                holder.text(R.id.nameTv, model.description);
            }
        }.setOnItemClickListener((parent, itemView, position, id) -> saveRiskPregnant(position));
        mGridView.setAdapter(mAdapter);
    }

    private void saveRiskPregnant(final int pos) {
        final GRiskPregnant model = gRiskPregnants.get(pos);
        // Set before the request, so the redraw after the reply treats this item as the last one
        // chosen.
        selectPosition = pos;
        // A present factor is removed by its configId; an absent one is added by sending riskId
        // and the pregnancy id.
        if (model.existRisk) {
            UserManager.deleteRiskPregnant(this, model.configId, new MyCallBack<MyResponse<RiskPregnantParent>>(getContext()) {
                @Override
                public void onSuccess(Response<MyResponse<RiskPregnantParent>> response) {
                    RiskPregnantParent result = response.body().content;
                    // Without a riskPregnant in the reply the local flag cannot be updated, so
                    // both the pregnancy and the whole list are fetched again.
                    if (result == null || result.riskPregnant == null) {
                        getGpregnant(true);
                    } else {
                        // Otherwise only the badge is refreshed from a fresh pregnancy, while the
                        // item is cleared locally and keeps the returned record id for a later
                        // toggle.
                        getGpregnant(false);
                        gRiskPregnants.get(pos).existRisk = false;
                        gRiskPregnants.get(pos).configId = result.riskPregnant.id;
                        mAdapter.notifyListDataSetChanged();
                    }
                }
            });
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("riskId", model.id);
            map.put("pregnantId", gPregnant.id);
            UserManager.saveRiskPregnant(this, GsonUtil.GsonString(map), new MyCallBack<MyResponse<RiskPregnantParent>>(getContext()) {
                @Override
                public void onSuccess(Response<MyResponse<RiskPregnantParent>> response) {
                    RiskPregnantParent result = response.body().content;
                    if (result == null || result.riskPregnant == null) {
                        getGpregnant(true);
                    } else {
                        getGpregnant(false);
                        // Mirror of the delete branch: the item becomes present and stores the new
                        // record id, which a later delete sends as configId.
                        gRiskPregnants.get(pos).existRisk = true;
                        gRiskPregnants.get(pos).configId = result.riskPregnant.id;
                        mAdapter.notifyListDataSetChanged();
                    }
                }
            });
        }

    }

    /**
     * When reloadList is true, the list is refetched after the pregnancy loads. When it is false,
     * only the badge is redrawn. With no pregnancy returned, only a toast is shown.
     */
    private void getGpregnant(boolean reloadList) {
        UserManager.getGpregnant(this, new MyCallBack<MyResponse<GPregnant>>(getContext()) {
            @Override
            public void onSuccess(Response<MyResponse<GPregnant>> response) {
                MyResponse<GPregnant> myResponse = response.body();
                // Stored before the null check, so a null reply also clears the held pregnancy.
                gPregnant = myResponse.content;
                if (gPregnant == null) {
                    toastShort("获取不到档案ID");
                } else {
                    if (reloadList) getRiskPregnantList();
                    else setRiskLevel();
                }
            }
        });
    }

    private void setRiskLevel() {
        //风险等级:1:低风险，2：一般风险，3：较高风险，4：高风险,5:传染病
        switch (gPregnant.riskLevel) {
            case 2:
                riskLevelIv.setImageResource(R.color.gw_yellow);
                riskLevelTv.setText("一般风险");
                break;
            case 3:
                riskLevelIv.setImageResource(R.color.gw_orange);
                riskLevelTv.setText("较高风险");
                break;
            case 4:
                riskLevelIv.setImageResource(R.color.gw_red);
                riskLevelTv.setText("高风险");
                break;
            case 5:
                riskLevelIv.setImageResource(R.color.gw_purple);
                riskLevelTv.setText("传染病");
                break;
            default:
                riskLevelIv.setImageResource(R.color.gw_green);
                riskLevelTv.setText("低风险");
                break;
        }
    }

    @Override
    protected void getDatas() {
        Bundle bundle = getArguments();
        // This is reset first so a pregnancy from an earlier call is not reused when arguments are
        // absent. Without one, the pregnancy is loaded before the list.
        gPregnant = null;
        if (bundle != null) {
            gPregnant = (GPregnant) bundle.getSerializable("gProperty");
        }
        if (gPregnant == null) getGpregnant(true);
        else getRiskPregnantList();
    }

    private void getRiskPregnantList() {
        Map<String, String> map = new HashMap<>();
        map.put("pregnantId", gPregnant.id);
        map.put("fillType", "1");
        UserManager.getRiskPregnantList(this, map, new MyCallBack<MyResponse<List<GRiskPregnant>>>(getContext()) {
            @Override
            public void onSuccess(Response<MyResponse<List<GRiskPregnant>>> response) {
                MyResponse<List<GRiskPregnant>> myResponse = response.body();
                // content may be null; fillRiskData then leaves the grid and the badge unchanged.
                gRiskPregnants = myResponse.content;
                fillRiskData();
            }
        });
    }

    private void fillRiskData() {
        if (gRiskPregnants == null) return;
        if (mAdapter == null) return;
        mAdapter.refresh(gRiskPregnants);
        // The badge reads gPregnant, which is set before any list request is made.
        setRiskLevel();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the base class inflates, so it follows super.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment holds none of them once its view is destroyed.
        unbinder.unbind();
    }

    @Override
    public int initViewId() {
        return R.layout.fragment_risk_pregnant;
    }

    /**
     * Each tap is sent to the server as it happens, so this fragment returns false here and save
     * has no body.
     */
    @Override
    protected boolean isSaveShow() {
        return false;
    }

    @Override
    public void save() {

    }
}
