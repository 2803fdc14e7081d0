/*
 * Entry screen for signing in. When a token is already stored, it goes straight to MainActivity
 * and closes. Otherwise it hosts one of two login fragments and swaps between them on each
 * changeFragment call.
 */
package com.selbetor.swmbu.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.fragment.users.CodeLoginFrament;
import com.selbetor.swmbu.fragment.users.PassWordLoginFragment;
import com.selbetor.swmbu.utils.UserSp;

/**
 * 登录：验证码登录与账号密码登录切换；已登录时直接进入首页
 */
public class LoginActivity extends BaseActivity {

    /**
     * Starts false, so the first changeFragment call shows the code login fragment.
     */
    private boolean isCodeLogin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(UserSp.getToken(this))) {
            startActivity(MainActivity.class);
            finish();
            // Returning before setContentView skips building the login UI when a session already
            // exists.
            return;
        }
        setContentView(R.layout.activity_login_host);
        changeFragment();
    }

    /**
     * 切换登录方式
     */
    public void changeFragment() {
        // Each call flips the mode, so successive calls alternate between code login and password
        // login.
        isCodeLogin = !isCodeLogin;
        Fragment fragment = isCodeLogin ? new CodeLoginFrament() : new PassWordLoginFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.loginFl, fragment).commit();
    }
}
