/*
 * Builds a home screen that shows fetal growth figures, today's check-up and monitoring reminders,
 * an optional consult entry, a banner over a background image pager, and a list of articles.
 * onCreateView binds the views, wires listeners in initViews, then fires independent network
 * requests whose callbacks fill each card. The pregnancy-profile request runs before the banner
 * and article requests because it may replace hospitalId, which those two requests send.
 * Pull-to-refresh and EventBus events rerun the loaders, and onViewClicked routes taps either to
 * the host activity or to other screens.
 */
package com.selbetor.swmbu.fragment.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetor.swmbu.Glide.GlideBannerImageMarginLoader;
import com.selbetor.swmbu.Glide.GlideUtil;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.DetailsOfTheInspectionReminderActivity;
import com.selbetor.swmbu.activity.InspectionScheduleActivity;
import com.selbetor.swmbu.activity.WebviewActivity;
import com.selbetor.swmbu.activity.consulte.ConsultIntroduceActivity;
import com.selbetor.swmbu.activity.consulte.GotoPayActivity;
import com.selbetor.swmbu.activity.consulte.bean.CheckHasNoPaymentOrderObj;
import com.selbetor.swmbu.activity.monitor.HealthCareTodayActivity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodpressureManagerActivity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodsugarManagerActivity;
import com.selbetor.swmbu.activity.users.SelfHelpDocumentActivity;
import com.selbetor.swmbu.base.BaseFragment;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.ConsultManager;
import com.selbetor.swmbu.manager.FoundManager;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.ContentCommonBO;
import com.selbetor.swmbu.model.FetalInformation;
import com.selbetor.swmbu.model.GPregnant;
import com.selbetor.swmbu.model.Growth;
import com.selbetor.swmbu.model.IsOpenConsultEntity;
import com.selbetor.swmbu.model.TodayRemindVO;
import com.selbetor.swmbu.utils.AppUtils;
import com.selbetor.swmbu.utils.NoDoubleClickUtil;
import com.selbetor.swmbu.utils.HospitalSpUtils;
import com.selbetor.swmbu.utils.SPUtils;
import com.selbetor.swmbu.utils.Util;
import com.selbetor.swmbu.utils.WebUtils;
import com.selbetor.swmbu.utils.qmui.QMUIDisplayHelper;
import com.selbetor.swmbu.widget.ExpandableTextView;
import com.selbetor.swmbu.widget.ObservableScrollView;
import com.selbetor.swmbu.widget.ScrollListView;
import com.youth.banner.Banner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that must be hosted by MainActivity, since onCreateView casts getActivity() to it and
 * many click paths call its methods through the weak reference.
 */
public class HomeFragmentV2 extends BaseFragment {
    /**
     * Used both as the request tag for every manager call here and in onDestroyView to cancel
     * outstanding OkGo requests, so all requests from this screen share one tag.
     */
    private static final String TAG = "HomeFragment";
    @BindView(R.id.chanjianTv)
    TextView chanjianTv;
    @BindView(R.id.daichanbaoTv)
    TextView daichanbaoTv;
    @BindView(R.id.todayChangeTheBabyTv)
    ExpandableTextView todayChangeTheBabyTv;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.weightTv)
    TextView weightTv;
    @BindView(R.id.weekTv)
    TextView weekTv;
    @BindView(R.id.heightTv)
    TextView heightTv;
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.headerLl)
    LinearLayout headerLl;
    @BindView(R.id.nbnzTv)
    TextView nbnzTv;
    @BindView(R.id.guzhongTv)
    TextView guzhongTv;
    @BindView(R.id.image_text_consulting_ll)
    LinearLayout image_text_consulting_ll;
    Unbinder unbinder;
    @BindView(R.id.reminderCl)
    ConstraintLayout reminderCl;
    @BindView(R.id.jiandanCl)
    ConstraintLayout jiandanCl;
    @BindView(R.id.healthCareCl)
    ConstraintLayout healthCareCl;
    @BindView(R.id.healthMonitoringTv)
    TextView healthMonitoringTv;
    @BindView(R.id.gaoweiCl)
    ConstraintLayout gaoweiCl;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    LinearLayout expandCollapse;
    @BindView(R.id.reminderStatusTv)
    TextView reminderStatusTv;
    @BindView(R.id.healthCareStatusTv)
    TextView healthCareStatusTv;
    @BindView(R.id.productInspectionReminderTv)
    TextView productInspectionReminderTv;

    private CheckHasNoPaymentOrderObj checkHasNoPaymentOrderObj;//最近未支付订单
    /**
     * Tracks whether the header background is currently the primary colour, so changeTopUiStytle
     * only calls setBackgroundColor when the state actually flips instead of on every scroll
     * event.
     */
    private boolean isColor = false;

    /**
     * Last reminder loaded by getTodayRemind; stays null until the first successful reply, which
     * the reminder card click checks for.
     */
    private TodayRemindVO todayRemindVO;
    @BindView(R.id.babayLl)
    LinearLayout babayLl;
    @BindView(R.id.imageBackgroundVp)
    ViewPager   imageBackgroundVp;
    @BindView(R.id.mBanner)
    Banner    mBanner;
    @BindView(R.id.mBodySRL)
    SmartRefreshLayout mBodySRL;
    @BindView(R.id.mZixunList)
    ScrollListView    mZixunList;
    @BindView(R.id.statusbar)
    View statusbar;

    /**
     * Current header alpha, from 0 (fully transparent at the top) to 1 (fully opaque once scrolled
     * past the header height).
     */
    private float                      scale = 0;
    /**
     * Hospital sent with banner and article requests; starts from HospitalSpUtils and may be
     * replaced by the hospital in the pregnancy profile.
     */
    private String hospitalId;
    /**
     * Background image URLs kept in the same order as the banner images, so banner page N and
     * background page N show matching content.
     */
    private List<String>               bcPaths;
    @BindView(R.id.tdIv)
    RelativeLayout tdIv;
    @BindView(R.id.ywqIv)
    RelativeLayout ywqIv;
    @BindView(R.id.xtIv)
    RelativeLayout xtIv;
    @BindView(R.id.yzqIv)
    RelativeLayout yzqIv;
    @BindView(R.id.xyIv)
    RelativeLayout xyIv;
    private BaseRecyclerAdapter<ContentCommonBO> mAdapter1;

    /**
     * Weak reference to the host, so callbacks and clicks reach MainActivity without this fragment
     * holding the activity strongly.
     */
    private WeakReference<MainActivity> weak;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_v2, container, false);
        // Binding must happen before initViews and getDatas, because both use the @BindView fields
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        // The cast assumes the host is MainActivity; another host would throw here.
        weak = new WeakReference<>((MainActivity) getActivity());
        // A null stored hospital becomes an empty string so the equals comparison in getGpregnant
        // and map.put never see null.
        hospitalId = HospitalSpUtils.getHospitalId() == null ? "" : HospitalSpUtils.getHospitalId();
        initViews();
        getDatas();
        // Registered after the first load; matching unregister is in onDestroyView, guarded by
        // isRegistered.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Starts four independent requests; each fills its own card when its callback arrives, in
     * whatever order the replies come.
     */
    private void getDatas() {
        getByUserId();
        getGpregnant();
        checkIsOpenConsult();
        getTodayRemind();
        // Called right after the requests are sent, not from their callbacks, so the refresh
        // indicator closes without waiting for any reply.
        mBodySRL.finishRefresh();
    }

    /**
     * 判断是否开通互联网咨询
     */
    private void checkIsOpenConsult() {
        ConsultManager.checkIsOpenConsult(
                TAG, null, new MyCallBack<MyResponse<IsOpenConsultEntity>>(mContext) {
                    @Override
                    public void onSuccess(Response<MyResponse<IsOpenConsultEntity>> response) {
                        // The consult entry is shown only when the reply exists and its flag is
                        // true; any other success reply hides it, while a failed request leaves
                        // the visibility as it was.
                        if (response != null && response.body().content.checkIsOpenConsult) {
                            image_text_consulting_ll.setVisibility(View.VISIBLE);
                        } else {
                            image_text_consulting_ll.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void getGpregnant() {
        UserManager.getGpregnant(TAG, new MyCallBack<MyResponse<GPregnant>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<GPregnant>> response) {
                MyResponse<GPregnant> body = response.body();
                // Only a status of 200 with a non-empty hospitalId that differs from the current
                // one triggers the switch; for example current "" and profile "12" shows the toast
                // and sets hospitalId to "12".
                if (body.status == 200) {
                    GPregnant g = body.content;
                    if (g != null && g.hospitalId != null && !g.hospitalId.equals("") && !hospitalId.equals(g.hospitalId)) {
                        toastShort("登录医院与建档医院不一致，已为您切换医院。");
                        hospitalId = g.hospitalId;
                    }
                }
                // Banner and article requests are started here, after the possible hospital
                // switch, so they always carry the profile's hospital; they run whether or not the
                // status was 200.
                getBanner();
                getDatas1();
            }
        });
    }

    private void getDatas1() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "homepage_column_1");
        // The hospital filter is added only when Util.isWyAppcationId() returns false; otherwise
        // the request carries just the content code.
        if (!Util.isWyAppcationId()) {
            map.put("hospitalId", hospitalId);
        }
        FoundManager.getEffectiveContentByCode(
                TAG, map, new MyCallBack<MyResponse<List<ContentCommonBO>>>(mContext) {
                    @Override
                    public void onSuccess(Response<MyResponse<List<ContentCommonBO>>> response) {
                        // Replaces the whole article list with the reply content on each load or
                        // refresh.
                        mAdapter1.refresh(response.body().content);

                    }
                });
    }

    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "homepage_banner");
        if (!Util.isWyAppcationId()) {
            map.put("hospitalId", hospitalId);
        }
        FoundManager.getEffectiveContentByCode(
                TAG, map, new MyCallBack<MyResponse<List<ContentCommonBO>>>(mContext) {
                    @Override
                    public void onSuccess(Response<MyResponse<List<ContentCommonBO>>> response) {
                        List<ContentCommonBO> contentCommonBOs = response.body().content;
                        // An empty or null reply leaves the previous banner and background pager
                        // untouched.
                        if (contentCommonBOs != null && contentCommonBOs.size() != 0) {
                            List<String> imgs = new ArrayList<>();
                            bcPaths = new ArrayList<>();
                            for (ContentCommonBO o : contentCommonBOs) {
                                imgs.add(o.imageUrl);
                                bcPaths.add(o.imageBackground);
                            }

                            mBanner.setImages(imgs);
                            mBanner.start();
                            // The adapter is only ever built here with a non-empty list, which
                            // keeps the position % list.size() in BackGroundImageAdapter from
                            // dividing by zero.
                            imageBackgroundVp.setAdapter(new BackGroundImageAdapter(bcPaths));
                            // Keeps every background page alive so the pager can be scrolled
                            // programmatically to any page without reloading images.
                            imageBackgroundVp.setOffscreenPageLimit(bcPaths.size());
                        }
                    }
                });
    }

    private void initViews() {
        setStatusBarHeight(statusbar);
        initBanner();

        // Every scroll position change updates the header fade; only the new y is used by
        // changeTopUiStytle.
        mScrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> changeTopUiStytle(y, oldy));
        mZixunList.setAdapter(mAdapter1 = new BaseRecyclerAdapter<ContentCommonBO>(R.layout.item_content_vo1) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ContentCommonBO model, int position) {
                GlideUtil.loadImageViewDef(mContext, model.imageUrl, (ImageView) holder.getView(R.id.imageUrlIv));
                holder.text(R.id.nameTv, model.name);
                holder.text(R.id.sourceTv, model.source);
                holder.text(R.id.categoryNameTv, model.categoryName);
                holder.text(R.id.clickCountTv, String.valueOf(model.clickCount));
                // Hides the divider on the last row only; with 5 articles, positions 0 to 3 show
                // it and position 4 does not.
                holder.setVisible(R.id.lineView, position != mAdapter1.getDatas().size() - 1);
            }
        }.setOnItemClickListener((parent, view, position, id) -> {
            // The click count is raised locally and the list redrawn so the new number shows at
            // once, before the detail page opens.
            mAdapter1.get(position).clickCount++;
            mAdapter1.notifyListDataSetChanged();
            WebUtils.toInformationForDetails(getActivity(), mAdapter1.get(position).contentId);
        }));
        mBodySRL.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas();
            }
        });

        image_text_consulting_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "isComplete" preference, defaulting to false, decides whether the consult
                // flow starts or the host's pregnancy dialog is shown instead.
                boolean complete = (boolean) SPUtils.get(mContext, "isComplete", false);
                if (complete) {
                    checkGotoConsulting();
                } else {
                    weak.get().showGregnantDialog();
                }
            }
        });
    }

    private void checkGotoConsulting() {
        ConsultManager.checkHasNoPaymentOrder(
                TAG, null, new MyCallBack<MyResponse<CheckHasNoPaymentOrderObj>>(mContext) {
                    @Override
                    public void onSuccess(Response<MyResponse<CheckHasNoPaymentOrderObj>> response) {
                        // Stored in a field because the pay button in showHintDialog reads the
                        // same order later.
                        checkHasNoPaymentOrderObj = response.body().content;
                        //没有下过单,进入到说明界面
                        if (checkHasNoPaymentOrderObj.getOrderId() == 0) {
                            startActivity(new Intent(getContext(), ConsultIntroduceActivity.class));
                        } else {
                            //有未支付订单,弹窗提示是否去支付
                            showHintDialog();
                        }
                    }
                });
    }

    /**
     * Builds a custom two-button dialog: cancel only closes it, the other button closes it and
     * opens the pay screen with the pending order's ids and price under the extra keys the pay
     * screen reads.
     */
    private void showHintDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.dialog_pay_hint_message, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        view.findViewById(R.id.hint_dialog_cancel_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.hint_dialog_goto_next_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(getActivity(), GotoPayActivity.class);
                intent.putExtra("orderId", checkHasNoPaymentOrderObj.getOrderId());
                intent.putExtra("consultOrderId", checkHasNoPaymentOrderObj.getConsultOrderId());
                intent.putExtra("pice", checkHasNoPaymentOrderObj.getPrice());
                getActivity().startActivity(intent);
            }
        });
        dialog.show();
        // Gravity is set after show() so it applies to the window that show() has created.
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Fades the header in as the page scrolls: for example with a header 200 px tall, y = 50 gives
     * alpha 0.25, y = 200 gives 1, and anything beyond stays at 1; y at or below 0 resets to 0
     * with a transparent background.
     */
    private void changeTopUiStytle(int y, int oldScrollY) {
        // Measured height is read on each call, so it is 0 before the first layout pass; then any
        // positive y falls into the fully opaque branch.
        int headerHeight = headerLl.getMeasuredHeight();
        if (y <= 0) {   //设置标题的背景颜色
            if (scale != 0.0f) {
                scale = 0.0f;
                headerLl.setAlpha(scale);
            }
            if (!isColor) return;
            isColor = false;
            headerLl.setBackgroundColor(getResColor(R.color.transparent));
        } else if (y > 0 && y <= headerHeight) { //滑动距离小于头部高度时，透明度渐变
            scale = (float) y / headerHeight;
            headerLl.setAlpha(scale);
            if (isColor) return;
            isColor = true;
            headerLl.setBackgroundColor(getResColor(R.color.colorPrimary));
        } else {    //超过头部高度时完全不透明
            if (scale != 1.0f) {
                scale = 1.0f;
                headerLl.setAlpha(scale);
            }
            if (isColor) return;
            isColor = true;
            headerLl.setBackgroundColor(getResColor(R.color.colorPrimary));
        }

    }

    private void getByUserId() {
        UserManager.getByUserId(
                TAG, new MyCallBack<MyResponse<FetalInformation>>(mContext) {
                    @Override
                    public void onSuccess(Response<MyResponse<FetalInformation>> response) {
                        FetalInformation content = response.body().content;
                        // A missing profile, like a failed request, falls back to the placeholder
                        // display rather than leaving stale figures.
                        if (content != null) initBabyInfo(content.growth);
                        else initBabyInfo(null);
                    }

                    @Override
                    public void onError(Response<MyResponse<FetalInformation>> response) {
                        // The base class error handling still runs before the placeholders are
                        // applied.
                        super.onError(response);
                        initBabyInfo(null);
                    }
                });

    }

    /**
     * Fills the three growth cards from growth, or with "--" placeholders when it is null,
     * colouring each number red with spans whose offsets are computed from the lengths of the
     * inserted strings.
     */
    private void initBabyInfo(Growth growth) {
        String weight = "--", weeks = "--", height = "--", notice = "",
                days = "--", beginDay = "--", endDays = "--天后出生";
        if (growth != null) {
            weight = growth.weight;
            notice = growth.notice;
            weeks = growth.weeks;
            days = growth.days;
            height = growth.height;

            // 足月按 280 天计算剩余天数
            int beginDays = 280 - growth.beginDay;

            // A beginDay above 280 gives a negative count, so the countdown number is dropped and
            // the text reads "已经出生了" (already born); for example beginDay 200 gives 80 and
            // "80天后出生".
            if (beginDays < 0) {
                beginDay = "";
                endDays = "已经出生了";
            } else {
                beginDay = beginDays + "";
                endDays = beginDays + "天后出生";
            }
        }
        // After onDestroyView the ButterKnife unbinder sets the bound fields to null, so a late
        // callback stops here instead of touching released views.
        if (todayChangeTheBabyTv == null)   return;

        todayChangeTheBabyTv.setText(notice);
        final TextView textView = todayChangeTheBabyTv.getTextView();
        if (null != textView) {
            textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself on the first pass, so the single-line check runs
                    // once per setText rather than on every frame.
                    textView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Only a notice that fits on one line is centred; longer text keeps its
                    // existing gravity.
                    if (textView.getLineCount() == 1) {
                        textView.setGravity(Gravity.CENTER);
                    }
                    return true;
                }
            });

        }

        SpannableString weightSb = new SpannableString(weight + "克\n宝宝体重");
        // The red span covers exactly the weight digits at the start; with weight "350" it spans
        // characters 0 to 3, leaving "克" and the label uncoloured.
        weightSb.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 0, weight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        weightTv.setText(weightSb);

        // Layout of the text is "孕" + weeks + "周+" + days + "天\n" + endDays; with weeks "12", days
        // "3" and beginDay "80" the spans cover 1..3 for "12", 5..6 for "3" and 8..10 for "80".
        SpannableStringBuilder weekSb = new SpannableStringBuilder("孕" + weeks + "周+" + days + "天\n" + endDays);
        weekSb.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 1, 1 + weeks.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        weekSb.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 3 + weeks.length(), 3 + weeks.length() + days.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Skipped when beginDay is empty (already born), since endDays then has no leading number
        // to colour.
        if (!TextUtils.isEmpty(beginDay))
            weekSb.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 5 + weeks.length() + days.length(), 5 + weeks.length() + days.length() + beginDay.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        weekTv.setText(weekSb);

        SpannableString heightSb = new SpannableString(height + "毫米\n宝宝身长 ");
        heightSb.setSpan(new ForegroundColorSpan(getResColor(R.color.red1)), 0, height.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        heightTv.setText(heightSb);
    }

    /**
     * Delivered on the main thread, so the loaders and their UI updates can be started directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IntEvent event) {
        // Type 1005 reloads the growth card and reminder, 1006 only the reminder; 1012 is checked
        // separately and reloads everything, including both of those.
        if (event.getType() == 1005) {
            getByUserId();
            getTodayRemind();
        } else if (event.getType() == 1006) {
            getTodayRemind();
        }
        if (event.getType() == 1012) {
            getDatas();
        }
    }

    private void getTodayRemind() {
        UserManager.getTodayRemind(
                TAG, new MyCallBack<MyResponse<TodayRemindVO>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<MyResponse<TodayRemindVO>> response) {
                        // Stored before filling so a later card click can read remindResultId from
                        // the same reply.
                        todayRemindVO = response.body().content;
                        fillTodayRemind();
                    }
                });
    }

    private void fillTodayRemind() {
        // A time of 0 is shown as "--" instead of a count.
        String times = todayRemindVO.time == 0 ? "--" : (todayRemindVO.time + "");
        productInspectionReminderTv.setText(String.format(getString(R.string.today_remind_times), times));
        // An empty examination status is displayed as "未完成" (not completed).
        reminderStatusTv.setText(TextUtils.isEmpty(todayRemindVO.antenatalExaminationStatus) ? "未完成" : todayRemindVO.antenatalExaminationStatus);
        healthCareStatusTv.setText(todayRemindVO.monitorStatus);
        // The monitoring line shows the completed count only when the status text is exactly "已完成"
        // (completed); any other value shows the pending message.
        healthMonitoringTv.setText(todayRemindVO.monitorStatus.equals("已完成") ? ("您今天已完成" + todayRemindVO.monitorNumber + "项监测") : " 您今天还有项目没有监测");
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initBanner() {
        // 设置Banner的高度
        int topMargin = AppUtils.getStatusBarHeight(mContext) + QMUIDisplayHelper.dp2px(mContext, 48);

        RelativeLayout.LayoutParams mBannerLp = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
        // Banner height is 45% of the screen width minus 10 dp on each side; for example 1080 px
        // wide at density 3 gives (1080 - 60) * 0.45 = 459 px.
        mBannerLp.height = (int) ((QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 10) * 2) * 0.45);
        // Pushes the banner below the status bar plus a 48 dp header, so it is not covered by the
        // fading title bar.
        mBannerLp.topMargin = topMargin;
        mBanner.setLayoutParams(mBannerLp);

        mBanner.setImageLoader(new GlideBannerImageMarginLoader());

        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(6);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Last page selected by the banner, applied to the background pager once scrolling
            // settles.
            private int pos;

            @Override
            public void onPageScrolled(
                    int position, float positionOffset, int positionOffsetPixels) {
                // 背景图随 Banner 同步滚动
                int contentLength = ((mBanner.getWidth() * position + positionOffsetPixels) * (imageBackgroundVp.getWidth() + imageBackgroundVp.getPageMargin())) / mBanner.getWidth();
                // Only scrolls when the offset differs, so repeated callbacks with the same
                // position do not reissue scrollTo.
                if (imageBackgroundVp.getScrollX() != contentLength)
                    imageBackgroundVp.scrollTo(contentLength, 0);
            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Snaps the background pager to the selected page once the banner stops,
                    // aligning its internal current item with the pixel position set during the
                    // drag.
                    imageBackgroundVp.setCurrentItem(pos);
                }
            }
        });

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageBackgroundVp.getLayoutParams();
        // Background pager height is 47.2% of the screen width, for example 509 px on a 1080 px
        // screen.
        lp.height = (int) (QMUIDisplayHelper.getScreenWidth(mContext) * .472);
        imageBackgroundVp.setLayoutParams(lp);
        // Consuming every touch keeps the user from swiping the background pager, so it only moves
        // by following the banner.
        imageBackgroundVp.setOnTouchListener((View v, MotionEvent event) -> true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Autoplay stops while mBanner is still bound.
        if (mBanner != null)
            mBanner.stopAutoPlay();
        // Unbind nulls the bound fields, which is what the null checks in initBabyInfo rely on for
        // late callbacks.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Cancels every request started with this screen's tag so no callback runs against the
        // unbound views.
        OkGo.getInstance().cancelTag(TAG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the host hides this fragment the banner stops cycling, and it restarts when shown
        // again.
        if (hidden) {
            mBanner.stopAutoPlay();
        } else {
            mBanner.startAutoPlay();
        }
    }

    /**
     * Background pager adapter that reports Integer.MAX_VALUE pages and wraps each position onto
     * the image list, so the banner's page positions can index it without running past the end.
     */
    private class BackGroundImageAdapter extends PagerAdapter {

        private List<String> list;

        public BackGroundImageAdapter(List<String> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Wraps the page index onto the list; with 3 images, page 4 loads image 1.
            position = position % list.size();
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.loadImageView(mContext, list.get(position), imageView);
            // Each page is a fresh ImageView added to the container and returned as its own key,
            // which isViewFromObject compares by identity.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

    @OnClick({R.id.xyIv, R.id.moreTv, R.id.reminderCl, R.id.healthCareCl, R.id.gaoweiCl,
            R.id.jiandanCl,
            R.id.xueyaCl, R.id.xuetangCl, R.id.jhMoreTv, R.id.chanjianTv,
            R.id.daichanbaoTv, R.id.guzhongTv,
            R.id.nbnzTv, R.id.tdIv, R.id.ywqIv, R.id.xtIv, R.id.yzqIv})
    public void onViewClicked(View view) {
        // Most entries go through NoDoubleClickUtil.isNotDoubleClick() and MainActivity.isTrueGPregnant().
        // Those that fail this check show the host dialog instead of opening the page.
        Bundle bundle;
        // This bundle is used only by the web page cases; the other cases either create their own
        // or pass nothing.
        bundle = new Bundle();
        switch (view.getId()) {
            // Each icon passes its own code to the host's toDetection; yzqIv and jhMoreTv share
            // code 3.
            case R.id.xyIv:
                weak.get().toDetection(1);
                break;
            case R.id.yzqIv:
                weak.get().toDetection(3);
                break;
            case R.id.xtIv:
                weak.get().toDetection(2);
                break;
            case R.id.ywqIv:
                weak.get().toDetection(4);
                break;
            case R.id.tdIv:
                weak.get().toDetection(6);
                break;
            // Switches the host to its tab at index 3 instead of opening a new screen.
            case R.id.moreTv:
                weak.get().selectTab(3);
                break;
            case R.id.jhMoreTv:
                weak.get().toDetection(3);
                break;
            case R.id.reminderCl:
                if (NoDoubleClickUtil.isNotDoubleClick()) {
                    if (weak.get().isTrueGPregnant()) {
                        // remindResultId comes from the last loaded reminder, so nothing opens
                        // until getTodayRemind has succeeded.
                        if (todayRemindVO == null) break;
                        bundle = new Bundle();
                        bundle.putString("remindResultId", todayRemindVO.remindResultId);
                        startActivity(DetailsOfTheInspectionReminderActivity.class, bundle);
                    } else {
                        weak.get().showGregnantDialog();
                    }
                }
                break;
            case R.id.healthCareCl:
                if (NoDoubleClickUtil.isNotDoubleClick()) {
                    if (weak.get().isTrueGPregnant()) {
                        startActivity(HealthCareTodayActivity.class);
                    } else {
                        weak.get().showGregnantDialog();
                    }
                }
                break;
            case R.id.jiandanCl:
                if (NoDoubleClickUtil.isNotDoubleClick()) {
                    if (weak.get().isTrueGPregnant()) {
                        // jiandanCl and gaoweiCl open the same screen, told apart only by the
                        // "pos" value 1 or 3.
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("pos", 1);
                        startActivity(SelfHelpDocumentActivity.class, bundle1);
                    } else {
                        weak.get().showGregnantDialog();
                    }
                }
                break;
            case R.id.gaoweiCl:
                if (NoDoubleClickUtil.isNotDoubleClick()) {
                    if (weak.get().isTrueGPregnant()) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("pos", 3);
                        startActivity(SelfHelpDocumentActivity.class, bundle1);
                    } else {
                        weak.get().showGregnantDialog();
                    }
                }
                break;
            case R.id.xueyaCl:
                if (NoDoubleClickUtil.isNotDoubleClick()) {
                    if (weak.get().isTrueGPregnant()) {
                        startActivity(BloodpressureManagerActivity.class);
                    } else {
                        weak.get().showGregnantDialog();
                    }
                }
                break;
            case R.id.xuetangCl:
                if (NoDoubleClickUtil.isNotDoubleClick()) {
                    if (weak.get().isTrueGPregnant()) {
                        startActivity(BloodsugarManagerActivity.class);
                    } else {
                        weak.get().showGregnantDialog();
                    }
                }
                break;
            case R.id.chanjianTv:
                if (NoDoubleClickUtil.isNotDoubleClick()) {
                    if (weak.get().isTrueGPregnant()) {
                        startActivity(InspectionScheduleActivity.class);
                    } else {
                        weak.get().showGregnantDialog();
                    }
                }
                break;

            // The three web entries skip the double-click and pregnancy checks and open a web page
            // without a title bar, the page chosen by the "from" enum.
            case R.id.daichanbaoTv://待产包
                bundle.putSerializable("from", WebviewActivity.WebTypeEnum.WEB_BAGS_JUST_YET);
                bundle.putBoolean("haveTitle", false);
                startActivity(WebviewActivity.class, bundle);
                break;
            case R.id.guzhongTv://胎儿估重

                bundle.putSerializable("from", WebviewActivity.WebTypeEnum.WEB_THE_FETUS_FOR_HEAVY);
                // The fetal weight page also gets the last menstrual date from the host activity.
                bundle.putString("lastMenstrual", weak.get().getLastMenstrual());
                bundle.putBoolean("haveTitle", false);
                startActivity(WebviewActivity.class, bundle);
                break;
            case R.id.nbnzTv://能不能做
                bundle.putSerializable("from", WebviewActivity.WebTypeEnum.WEB_CAN_YOU_DO);
                bundle.putBoolean("haveTitle", false);
                startActivity(WebviewActivity.class, bundle);
                break;
        }
    }
}
