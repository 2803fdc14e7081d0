/*
 * Runs a login screen that two subclasses share. onCreateView inflates the layout, binds the
 * views, lets the subclass pick which fields show through changeLoginStyle, fills in a saved
 * mobile number, registers with WeChat and subscribes to EventBus. Every tap goes to
 * onViewClicked, which opens pages, toggles the agreement flag, requests a code, or calls the
 * subclass's login; login in turn calls loginByPassword or loginByMobileAndCode. On success, both
 * login paths pass the UserInfo to toMain, which moves the user on to MainActivity. onDestroyView
 * undoes the binding and the EventBus registration made in onCreateView.
 */
package com.selbetor.swmbu.fragment.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.WebviewActivity;
import com.selbetor.swmbu.activity.users.ChooseAHospitalActivity;
import com.selbetor.swmbu.activity.users.LoginActivity;
import com.selbetor.swmbu.base.BaseFragment;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.UserInfo;
import com.selbetor.swmbu.utils.AppUtils;
import com.selbetor.swmbu.utils.CountDownTimerUtils;
import com.selbetor.swmbu.utils.HospitalSpUtils;
import com.selbetor.swmbu.utils.JgUtils;
import com.selbetor.swmbu.utils.SPUtils;
import com.selbetor.swmbu.utils.StringUtil;
import com.selbetor.swmbu.utils.UserSp;
import com.selbetor.swmbu.utils.Util;
import com.selbetor.swmbu.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses implement changeLoginStyle, which runs once per view creation before any input, and
 * login, which onViewClicked calls only after the hospital check passes.
 */
public abstract class LoginBaseFragment extends BaseFragment {

    private static final String TAG = "LoginBaseFragment";
    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind, so they must not be used after onDestroyView.
     */
    @BindView(R.id.hospitalTv)
    TextView hospitalTv;
    @BindView(R.id.hospitalLl)
    LinearLayout hospitalLl;
    @BindView(R.id.wxRl)
    RelativeLayout wxRl;
    @BindView(R.id.mobileEt)
    ClearEditText mobileEt;
    @BindView(R.id.checkCodeEt)
    EditText checkCodeEt;
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.getVerificationCodeBt)
    Button getVerificationCodeBt;
    @BindView(R.id.wxLoginIv)
    ImageView wxLoginIv;
    @BindView(R.id.agreeIv)
    ImageView agreeIv;
    @BindView(R.id.otherLoginBt)
    Button otherLoginBt;
    /**
     * Kept so onDestroyView can release the view references bound in onCreateView; it stays null
     * until onCreateView has run.
     */
    Unbinder unbinder;
    /**
     * 默认未同意用户协议
     */
    private boolean isAgree = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.activity_login, container, false);
        unbinder = ButterKnife.bind(this, mainView);
        // Runs right after bind, because it needs the bound fields, and before any later setup, so
        // the subclass sets field visibility first.
        changeLoginStyle(checkCodeEt, passwordEt, getVerificationCodeBt, otherLoginBt);
        // When isWyAppcationId is false, the hospital picker replaces WeChat login. The hint
        // string shows if no hospital name is stored yet.
        if (!Util.isWyAppcationId()) {
            //显示选择医院
            hospitalLl.setVisibility(View.VISIBLE);
            hospitalTv.setText(TextUtils.isEmpty(HospitalSpUtils.getHosName()) ? getString(R.string.please_choose_your_hospital) : HospitalSpUtils.getHosName());
            //隐藏微信登录
            wxRl.setVisibility(View.GONE);
        }

        //填入已保存的手机号
        if (!TextUtils.isEmpty(SPUtils.get1("mobile"))) {
            // The stored value is copied only when it is not empty, so an empty store leaves the
            // field as the layout defines it.
            mobileEt.setText(SPUtils.get1("mobile"));
        }
        // Recreates the shared WeChat handle on every view creation, before any tap can reach
        // loginWx.
        regToWx();
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists; this matters because Event writes to hospitalTv.
        EventBus.getDefault().register(this);//绑定eventbus
        return mainView;
    }

    /**
     * Runs on the main thread because it touches a view. Only type 1004 is handled. It rereads the
     * hospital name from storage, not from the event, so the new name must already be stored when
     * the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IntEvent event) {
        int type = event.getType();
        if (type == 1004) {
            hospitalTv.setText(HospitalSpUtils.getHosName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners. A second unbind throws, so it
        // must run exactly once per onCreateView.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {//一定要判断是否注册了
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Static, so all instances share one handle; each onCreateView replaces it with one created
     * for the application context, so it keeps no finished activity.
     */
    private static IWXAPI api;

    /**
     * Builds the handle from the application context and registers the app id with WeChat; loginWx
     * depends on this having run first.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Stops with a toast when the WeChat package is missing. Otherwise it sends an authorization
     * request for the user-info scope. sendReq only hands the request to WeChat, and nothing in
     * this method receives the reply.
     */
    public void loginWx(Context context) {
        boolean isCheckApk = AppUtils.checkApkExist(context, "com.tencent.mm");
        if (!isCheckApk) {
            toastShort("微信客户端未安装");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A fixed state value that goes out with the request, so a reply can be matched against
        // it.
        req.state = "luckymom_login";
        api.sendReq(req);
    }

    @OnClick({R.id.getVerificationCodeBt, R.id.phoneLogin, R.id.agreeIv, R.id.otherLoginBt, R.id.wxLoginIv, R.id.userAgreementTv, R.id.ysTv, R.id.hospitalLl})
    public void onViewClicked(View view) {
        // One handler serves all eight views by comparing view.getId(); each id listed here must
        // also get a listener in the binding class.
        switch (view.getId()) {
            case R.id.hospitalLl:
                //切换医院
                startActivity(ChooseAHospitalActivity.class);
                break;
            case R.id.agreeIv:
                changeAgreeIv();
                break;
            case R.id.getVerificationCodeBt:
                //获取验证码
                sendVerificationCode();
                break;
            case R.id.otherLoginBt:
                // With the instanceof check, the tap does nothing when another activity hosts this
                // fragment; LoginActivity decides which fragment comes next.
                if (getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).changeFragment();
                }
                break;
            case R.id.phoneLogin:
                // A hospital is required only in builds where isWyAppcationId is false, the same
                // builds that show the picker. The agreement check happens later, inside the login
                // methods.
                if (!Util.isWyAppcationId() && TextUtils.isEmpty(HospitalSpUtils.getHosName())) {
                    toastShort("请选择医院");
                    return;
                }
                login();
                break;
            case R.id.userAgreementTv:
                //用户协议
                Bundle bundle = new Bundle();
                bundle.putSerializable("from", WebviewActivity.WebTypeEnum.WEB_USER_AGREEMENT);
                startActivity(WebviewActivity.class, bundle);
                break;

            case R.id.wxLoginIv:
                //微信登录
                loginWx(mContext);
                break;
            case R.id.ysTv:
                //用户隐私
                bundle = new Bundle();
                bundle.putSerializable("from", WebviewActivity.WebTypeEnum.WEB_PRIVACY_POLICY);
                startActivity(WebviewActivity.class, bundle);
                break;

        }
    }

    /**
     * 同意 不同意
     */
    private void changeAgreeIv() {
        // Each tap inverts the flag and swaps the checkbox image to match, so two taps bring it
        // back to not agreed.
        isAgree = !isAgree;
        if (isAgree) {
            agreeIv.setImageResource(R.drawable.button_select);
        } else {
            agreeIv.setImageResource(R.drawable.button);
        }
    }


    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        // Checks the number the same way the login methods do. The request goes out only for a
        // non-empty number that passes isMobileNO, and the countdown starts only on success, so a
        // failed send leaves the button usable.
        String mobile = mobileEt.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            toastShort(R.string.please_enter_your_mobile_phone_number);
            return;
        }

        //校验手机号
        if (!Util.isMobileNO(mobile)) {
            toastShort(R.string.please_input_the_correct_mobile_phone_number);
            return;
        }
        //网络请求
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The type is sent as a fixed string; the code login request does not send it.
        params.put("type", "5");
        UserManager.sendVerificationCode(this, params, new DialogCallback<MyResponse>(getActivity()) {
            @Override
            public void onSuccess(Response<MyResponse> response) {
                toastShort("发送成功");
                startDownTimer();
            }
        });
    }


    //60s倒计时
    private static final long MILLISINFUTURE = 60000;//总时间
    private static final long COUNTDOWNINTERVAL = 1000;//间隔时间

    private void startDownTimer() {
        //设置倒计时时间
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mContext, getVerificationCodeBt, MILLISINFUTURE, COUNTDOWNINTERVAL);
        countDownTimerUtils.start();
    }

    /**
     * 切换样式
     */
    public abstract void changeLoginStyle(EditText checkCodeEt, EditText passwordEt, Button getVerificationCodeBt, Button otherLoginBt);

    /**
     * Implementations call either loginByPassword or loginByMobileAndCode.
     */
    protected abstract void login();


    /**
     * 用户名密码登录
     */
    public void loginByPassword() {

        //校验用户协议
        if (!isAgree) {
            // Checks run in the order agreement, mobile, password. The first failure shows one
            // toast and returns, so each tap shows at most one message.
            toastShort(R.string.toast_user_agreement);
            return;
        }

        //校验手机号
        String mobile = mobileEt.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            toastShort(R.string.please_enter_your_mobile_phone_number);
            return;
        }//校验手机号
        if (!Util.isMobileNO(mobile)) {
            toastShort(R.string.please_input_the_correct_mobile_phone_number);
            return;
        }

        //校验密码
        String pwd = passwordEt.getText().toString().trim();
        // Only emptiness after trimming is checked; no length or format rule is applied here.
        if (StringUtil.isEmpty(pwd)) {
            toastShort(R.string.please_enter_your_password);
            return;
        }
        //网络请求
        final Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("pwd", pwd);
        // The first attempt passes true as the third argument. The second attempt, made only on
        // HTTP 405, passes false with the same params map, which is why params is final.
        UserManager.loginByPwd(TAG
                , params, true, new DialogCallback<MyResponse<UserInfo>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<MyResponse<UserInfo>> response) {
                        UserInfo mUserInfo = response.body().content;
                        //保存用户信息
                        toMain(mUserInfo);
                    }

                    // Any code other than 405 gets the default DialogCallback error handling. The
                    // retry has no onError of its own, so if it fails it also gets the default
                    // handling and there is no third attempt.
                    @Override
                    public void onError(Response<MyResponse<UserInfo>> response) {
                        //返回405时改用另一种方式重新登录
                        if (response.code() == 405) {
                            UserManager.loginByPwd(TAG, params, false, new DialogCallback<MyResponse<UserInfo>>(getActivity()) {
                                @Override
                                public void onSuccess(Response<MyResponse<UserInfo>> response) {
                                    UserInfo mUserInfo = response.body().content;
                                    //保存用户信息
                                    toMain(mUserInfo);
                                }
                            });
                        } else {
                            super.onError(response);
                        }
                    }
                });
    }


    /**
     * 手机号+验证码登录
     */
    public void loginByMobileAndCode() {
        //校验用户协议
        if (!isAgree) {
            // Same checks as loginByPassword, with the verification code in place of the password;
            // the code's length is not checked.
            toastShort(R.string.toast_user_agreement);
            return;
        }

        //校验手机号
        String mobile = mobileEt.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            toastShort(R.string.please_enter_your_mobile_phone_number);
            return;
        }//校验手机号
        if (!Util.isMobileNO(mobile)) {
            toastShort(R.string.please_input_the_correct_mobile_phone_number);
            return;
        }
        //校验验证码
        String checkCode = checkCodeEt.getText().toString().trim();
        if (StringUtil.isEmpty(checkCode)) {
            toastShort(R.string.please_enter_the_correct_verification_code);
            return;
        }
        //网络请求
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("checkCode", checkCode);
        // Success goes to the same toMain as password login. There is no error override, so
        // failures get the default callback handling.
        UserManager.loginByCode(this, params, new DialogCallback<MyResponse<UserInfo>>(getActivity()) {
            @Override
            public void onSuccess(Response<MyResponse<UserInfo>> response) {
                UserInfo mUserInfo = response.body().content;
                //保存用户信息
                toMain(mUserInfo);
            }
        });
    }


    /**
     * chat聊天登录
     */
    protected void loginJChat(UserInfo mUserInfo) {
        // Skips the chat login when either credential is empty. The result callback does nothing,
        // so a failed chat login does not stop the move to the main screen.
        String jgUsername = mUserInfo.jgUsername;
        String jgPwd = mUserInfo.jgPwd;
        if (TextUtils.isEmpty(jgUsername) || TextUtils.isEmpty(jgPwd)) {
            return;
        }
        JMessageClient.login(jgUsername, jgPwd, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        });
    }


    /**
     * Starts the chat login, which is asynchronous, then saves the user, sets the push alias to
     * the mobile number, opens MainActivity with login set to true, posts event 1012, and finishes
     * the host activity. The finish comes last because the earlier steps still use the activity
     * and mContext.
     */
    private void toMain(UserInfo mUserInfo) {
        //聊天初始化
        loginJChat(mUserInfo);
        //保存用户数据
        UserSp.saveUser(getActivity(), mUserInfo);
        //jpush
        JgUtils.setAlias(mContext, mUserInfo.mobile);
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("login", true);
        startActivity(intent);
        // Posted while this fragment is still registered, so its own Event handler receives it too
        // but ignores it, since it handles only 1004.
        EventBus.getDefault().post(new IntEvent(1012));
        getActivity().finish();

    }
}
