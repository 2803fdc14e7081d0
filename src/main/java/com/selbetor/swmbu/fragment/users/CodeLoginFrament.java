/*
 * Sets up the shared login screen for sign-in by mobile number and verification code. It hides the
 * password field, shows the code field and its send button, relabels the switch button, and sends
 * the login action to the code flow.
 */
package com.selbetor.swmbu.fragment.users;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * 验证码登录模块
 */
public class CodeLoginFrament extends LoginBaseFragment {

    @Override
    public void changeLoginStyle(EditText checkCodeEt, EditText passwordEt, Button getVerificationCodeBt, Button otherLoginBt) {
        passwordEt.setVisibility(View.GONE);
        checkCodeEt.setVisibility(View.VISIBLE);
        getVerificationCodeBt.setVisibility(View.VISIBLE);
        otherLoginBt.setText("使用账户密码登录");
    }

    @Override
    protected void login() {
        loginByMobileAndCode();
    }
}
