/*
 * Single-line text entry screen that hands the typed string back to its caller. onCreate chooses
 * the title from the integer "type" extra. toRight returns the non-empty text under "str" with
 * RESULT_OK.
 */
package com.selbetor.swmbu.activity.users;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.widget.ClearEditText;

public class EditTextActivity extends BaseActivity {

    @BindView(R.id.mEditText)
    ClearEditText mEditText;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittext);
        ButterKnife.bind(this);
        // The default of -1 means a missing "type" extra is rejected the same way as a negative
        // one.
        type = getIntent().getIntExtra("type", -1);
        if (type < 0) {
            toastShort("数据错误");
            finish();
            return;
        }
        // Only 0 and 1 map to a title; any other non-negative type, say 2, keeps the empty title.
        String title = "";
        if (type == 0) {
            title = "设置昵称";
        } else if (type == 1) {
            title = "设置姓名";
        }
        initTopBar(title, "确定");
    }

    @Override
    protected void toRight() {
        String str = mEditText.getText().toString();
        if (TextUtils.isEmpty(str)) {
            toastShort("请输入内容");
            return;
        }
        // Reusing the launching intent sends its extras, "type" among them, back together with
        // "str".
        Intent intent = getIntent();
        intent.putExtra("str", str);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
