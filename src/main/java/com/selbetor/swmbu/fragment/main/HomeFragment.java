/*
 * Shows the pregnancy home screen: a picture banner, the baby's weight, length and gestational
 * week, a daily change note, and five shortcut icons. onCreateView binds the views, configures the
 * banner and requests the user's fetal information; initBabyInfo turns the growth data from that
 * reply into coloured two-line texts. The same request is sent again whenever an EventBus IntEvent
 * of type 1005 arrives. For that, the fragment stays registered with EventBus while its view
 * exists, and onDestroyView unregisters it and releases the view bindings. Banner auto-play runs
 * only between onStart and onStop.
 */
package com.selbetor.swmbu.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.Glide.GlideBannerImageLoader;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseFragment;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.FetalInformation;
import com.selbetor.swmbu.model.Growth;
import com.selbetor.swmbu.widget.ExpandableTextView;
import com.youth.banner.Banner;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    /**
     * Passed as the request tag to UserManager.getByUserId.
     */
    private final static String TAG = "HomeFragment";

    Unbinder unbinder;
    @BindView(R.id.statusbar)
    View statusbar;
    @BindView(R.id.mBanner)
    Banner mBanner;

    @BindView(R.id.weekTv)
    TextView weekTv;//第几周  第几天
    @BindView(R.id.weightTv)
    TextView weightTv;//体重
    @BindView(R.id.heightTv)
    TextView heightTv;//身长

    @BindView(R.id.todayChangeTheBabyTv)
    ExpandableTextView todayChangeTheBabyTv;//今日宝宝变化


    @BindView(R.id.yzqIv)
    ImageView yzqIv;
    @BindView(R.id.xtIv)
    ImageView xtIv;
    @BindView(R.id.ywqIv)
    ImageView ywqIv;
    @BindView(R.id.xyIv)
    ImageView xyIv;
    @BindView(R.id.tdIv)
    ImageView tdIv;

    /**
     * Weak handle to the host activity, taken in onCreateView. The click handler dereferences it
     * to call toDetection.
     */
    private WeakReference<MainActivity> weak;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before setStatusBarHeight, initViews and the request, because the
        // @BindView fields stay null until bind runs.
        unbinder = ButterKnife.bind(this, view);

        setStatusBarHeight(statusbar);

        // The cast requires the fragment to be hosted by MainActivity; any other host makes it
        // throw ClassCastException.
        weak = new WeakReference<>((MainActivity) getActivity());

        initViews();
        getDatas();

        // Registering here pairs with the unregister in onDestroyView, so reload events are
        // received only while the bound views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    private void getDatas() {
        UserManager.getByUserId(TAG, new MyCallBack<MyResponse<FetalInformation>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<FetalInformation>> response) {
                // The reply's content may be null, and in that case the screen is left as it was.
                FetalInformation fetalInformation = response.body().content;
                if (fetalInformation != null) {
                    Growth growth = fetalInformation.growth;
                    initBabyInfo(growth);
                }
            }
        });
    }

    /**
     * Runs on the main thread because the reload it starts ends by writing to views. Only type
     * 1005 triggers getDatas; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IntEvent event) {
        int type = event.getType();
        if (type == 1005) {
            getDatas();
        }
    }


    /**
     * Fills the three stat texts from growth and colours the numeric part red1 with spans whose
     * offsets come from string lengths. weight, weeks, days and height must therefore be non-null.
     * For weight "650" the text is "650克\n宝宝体重" (grams, baby weight), and the span covers indices
     * 0 to 2.
     */
    private void initBabyInfo(Growth growth) {
        if (growth == null) return;
        // A reply that arrives after onDestroyView finds the bound fields nulled, so the method
        // returns before writing to them.
        if (todayChangeTheBabyTv == null) return;
        todayChangeTheBabyTv.setText(growth.notice);

        SpannableString ss = new SpannableString(growth.weight + "克\n宝宝体重");
        ss.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 0, growth.weight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        weightTv.setText(ss);

        // 280 days counted from the start of pregnancy
        int remainingDays = 280 - growth.beginDay;

        // With beginDay above 280 the count goes negative, for example 290 gives -10, and the
        // "already born" text is shown instead of a count.
        String remainingDaysStr;
        if (remainingDays < 0) {
            remainingDaysStr = "已经出生了";
        } else {
            remainingDaysStr = remainingDays + "天后出生";
        }
        // Example: weeks "12", days "3" and beginDay 87 give remainingDays 193 and the text
        // "孕12周+3天\n193天后出生". The first span covers indices 1 to 2 ("12"). The second runs from
        // 3+2=5 to 1+3+2=6 ("3"). The third runs from 4+1+2=7 to 5+1+2+3=11, which is the line
        // break and "193".
        SpannableStringBuilder ssb = new SpannableStringBuilder("孕"
                + growth.weeks + "周+" + growth.days + "天\n" + remainingDaysStr);
        ssb.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 1, growth.weeks.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 3 + growth.weeks.length(), growth.days.length() + 3 + growth.weeks.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The third span is added only when a count was printed, because its offsets assume the
        // digits of remainingDays follow the line break.
        if (remainingDays >= 0) {
            ssb.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 4 + growth.days.length() + growth.weeks.length(), 5 + growth.days.length() + growth.weeks.length() + String.valueOf(remainingDays).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        weekTv.setText(ssb);

        // Height is shown in millimetres with a trailing space; only the leading number, of
        // height.length() characters, is coloured.
        SpannableString sh = new SpannableString(growth.height + "毫米\n宝宝身长 ");
        sh.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 0, growth.height.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        heightTv.setText(sh);
    }


    private void initViews() {
        initBanner();
    }

    /**
     * Sets how the banner loads and cycles its pictures, with 3000 ms between pages. Starting and
     * stopping auto-play is left to onStart and onStop.
     */
    private void initBanner() {
        //设置图片加载器
        mBanner.setImageLoader(new GlideBannerImageLoader());
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
    }

    /**
     * The unbind nulls the view fields, and unregistering afterwards stops Event from starting
     * reloads that could no longer reach the views. The isRegistered check limits the unregister
     * to a subscribed fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBanner is bound in onCreateView, which runs before onStart in the fragment lifecycle,
        // so the field is set here.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }


    /**
     * Each of the five icons asks the host activity for toDetection with its own integer. The
     * integers do not follow the field order: ywqIv passes 2, xtIv passes 3 and tdIv passes 6.
     */
    @OnClick({R.id.yzqIv, R.id.xtIv, R.id.ywqIv, R.id.xyIv, R.id.tdIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yzqIv:
                weak.get().toDetection(1);
                break;
            case R.id.xtIv:
                weak.get().toDetection(3);
                break;
            case R.id.ywqIv:
                weak.get().toDetection(2);
                break;
            case R.id.xyIv:
                weak.get().toDetection(4);
                break;
            case R.id.tdIv:
                weak.get().toDetection(6);
                break;
        }
    }
}
