/*
 * Shows the user's nickname, name and phone, and lets the nickname or the name be edited in
 * EditTextActivity. The edit type doubles as the request code, so onActivityResult knows which
 * field came back. It sends that field to the server and updates the label only on success. A
 * nickname change is also saved locally and announced with IntEvent 1005.
 */
package com.selbetor.swmbu.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.SUsersInfo;
import com.selbetor.swmbu.utils.UserSp;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息：昵称（type 0）和姓名（type 1）在 EditTextActivity 中修改后保存
 */
public class PersonalInformationActivity extends BaseActivity {

    private TextView nickNameTv;
    private TextView nameTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        initTopBar("个人信息");
        nickNameTv = findViewById(R.id.nickNameTv);
        nameTv = findViewById(R.id.nameTv);
        // The nickname label is filled from the locally stored Chinese name, while the name label
        // waits for the server's user info.
        nickNameTv.setText(UserSp.getChineseName(this));
        ((TextView) findViewById(R.id.phoneTv)).setText(UserSp.getMobile(this));
        findViewById(R.id.nickNameLl).setOnClickListener(v -> edit(0));
        findViewById(R.id.nameLl).setOnClickListener(v -> edit(1));
        UserManager.getUserInfo(this, new MyCallBack<MyResponse<SUsersInfo>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<SUsersInfo>> response) {
                nameTv.setText(response.body().content.name);
            }
        });
    }

    private void edit(int type) {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("type", type);
        // Passing type as the request code means 0 comes back as a nickname edit and 1 as a name
        // edit.
        startActivityForResult(intent, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        final String str = data.getStringExtra("str");
        Map<String, String> map = new HashMap<>();
        // Request code 0 maps to the chineseName field, and any other code, here only 1, maps to
        // name.
        map.put(requestCode == 0 ? "chineseName" : "name", str);
        UserManager.edite(this, map, new DialogCallback<MyResponse>(this) {
            @Override
            public void onSuccess(Response<MyResponse> response) {
                if (requestCode == 0) {
                    // Local storage and the label change only after the server accepts the edit,
                    // so a failed request leaves both as they were.
                    UserSp.saveChineseName(mContext, str);
                    nickNameTv.setText(str);
                    EventBus.getDefault().post(new IntEvent(1005));
                } else {
                    nameTv.setText(str);
                }
            }
        });
    }
}
