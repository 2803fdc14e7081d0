/*
 * Shows the user's archive in three tabbed fragments that share one argument bundle holding the
 * archive record. The record is fetched first, and the tabs are built only when it exists, so
 * without it the screen stays empty. A fragment lifecycle callback shows or hides the title bar's
 * save button according to each tab's showSave. Tapping that button calls save on the current
 * tab's fragment.
 */
package com.selbetor.swmbu.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.fragment.document.BaseDocumentFragment;
import com.selbetor.swmbu.fragment.document.HusbandInformationFragment;
import com.selbetor.swmbu.fragment.document.RiskPregnantFragment;
import com.selbetor.swmbu.fragment.document.TheBasicInformationFragment;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.GPregnant;

/**
 * 我的档案：基本信息、丈夫信息、高危因素三个标签，"pos" 为 1、2、3 时选中对应标签（首页建档 1、高危 3；不带时为基本信息）
 */
public class SelfHelpDocumentActivity extends BaseActivity {

    /**
     * TITLES and FRAGMENTS are matched by index, and each title also serves as the tab tag used in
     * toRight to find the fragment again.
     */
    private static final String[] TITLES = {"基本信息", "丈夫信息", "高危因素"};
    private static final Class<?>[] FRAGMENTS = {TheBasicInformationFragment.class, HusbandInformationFragment.class, RiskPregnantFragment.class};

    private FragmentTabHost mTabHost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_help_document);
        initTopBar("我的档案", getString(R.string.save));
        // 丈夫信息和高危因素需要档案
        UserManager.getGpregnant(this, new MyCallBack<MyResponse<GPregnant>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<GPregnant>> response) {
                // A missing record shows a toast and leaves mTabHost unset, which toRight treats
                // as nothing to save.
                if (response.body().content == null) {
                    toastShort("获取不到档案ID");
                    return;
                }
                initTabs(response.body().content);
            }
        });
    }

    private void initTabs(GPregnant gPregnant) {
        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        Bundle args = new Bundle();
        // The same Bundle instance is passed to all three tabs, and each reads the record under
        // "gProperty".
        args.putSerializable("gProperty", gPregnant);
        // 只在需要保存的标签上显示"保存"：标签的页面显示时
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // Runs whenever a tab fragment's view is created, so the save button follows the
                // tab being shown; it is registered without recursion, so only this manager's own
                // fragments trigger it.
                if (f instanceof BaseDocumentFragment) {
                    findViewById(R.id.rightTv).setVisibility(((BaseDocumentFragment) f).showSave() ? View.VISIBLE : View.GONE);
                }
            }
        }, false);
        for (int i = 0; i < TITLES.length; i++) {
            View indicator = LayoutInflater.from(this).inflate(R.layout.tab_item2, null);
            ((TextView) indicator.findViewById(R.id.tabTv)).setText(TITLES[i]);
            mTabHost.addTab(mTabHost.newTabSpec(TITLES[i]).setIndicator(indicator), FRAGMENTS[i], args);
        }
        // pos 1, 2 or 3 maps to tab index 0, 1 or 2; a missing extra defaults to 1, and 0 or
        // negative values are clamped to the first tab.
        mTabHost.setCurrentTab(Math.max(getIntent().getIntExtra("pos", 1) - 1, 0));
    }

    @Override
    protected void toRight() {
        if (mTabHost == null) return;
        // The current tab's tag is its title, and that tag is how the fragment added for the tab
        // is looked up.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
        // save is called only on a tab that shows the save button.
        if (fragment instanceof BaseDocumentFragment && ((BaseDocumentFragment) fragment).showSave()) {
            ((BaseDocumentFragment) fragment).save();
        }
    }
}
