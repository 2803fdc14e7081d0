/*
 * Sets up the shared login screen for sign-in by mobile number and password. It shows the password
 * field, hides the code field and its send button, relabels the switch button, and sends the login
 * action to the password flow.
 */
package com.selbetor.swmbu.fragment.users;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * 账户登录模块
 */
public class PassWordLoginFragment extends LoginBaseFragment {

    @Override
    public void changeLoginStyle(EditText checkCodeEt, EditText passwordEt, Button getVerificationCodeBt, Button otherLoginBt) {
        passwordEt.setVisibility(View.VISIBLE);
        checkCodeEt.setVisibility(View.GONE);
        getVerificationCodeBt.setVisibility(View.GONE);
        otherLoginBt.setText("使用手机号注册登录");
    }

    @Override
    protected void login() {
        loginByPassword();
    }


}
