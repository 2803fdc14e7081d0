/*
 * Lets the user type an illness description for an image-and-text consult and passes it on to
 * PatientDataActivity. onCreate first inflates the layout and binds the views. It then sets the
 * top bar title and asks ConsultManager whether today already has blood pressure and blood sugar
 * records, which may pop up a hint dialog. Last, it wires the next button, which checks the text
 * length before handing the text forward.
 */
package com.selbetor.swmbu.activity.consulte;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.bean.GetSugarAndPressureTipObj;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.ConsultManager;

/**
 * 填写描述页
 */

public class WriteConsultMessageActivity extends BaseActivity {

    /**
     * Passed as the first argument of the ConsultManager request made in
     * checkHasBloodPressureMessage.
     */
    private final static String TAG = "WriteConsultMessageActivity";

    @BindView(R.id.write_consult_message_et)
    EditText write_consult_message_et;
    @BindView(R.id.write_consult_message_next_bt)
    Button write_consult_message_next_bt;

    /**
     * Holds the text read from the edit box at the moment the next button is tapped.
     */
    String consultMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_cousult_message);
        // Must run after setContentView so the bound ids exist in the inflated layout; before this
        // call both @BindView fields are null.
        ButterKnife.bind(this);
        initTopBar("图文问诊");

        checkHasBloodPressureMessage();
        initView();
    }

    private void initView() {
        write_consult_message_next_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consultMessage = write_consult_message_et.getText().toString();
                // Length counts every char, spaces included: 9 characters shows the toast and
                // stays, 10 or more moves on.
                if (consultMessage.length() < 10 ) {
                    Toast.makeText(WriteConsultMessageActivity.this,"描述最少要10字以上",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(WriteConsultMessageActivity.this, PatientDataActivity.class);
                    intent.putExtra("illnessDescription",consultMessage);
                    startActivity(intent);
                    // Removing this screen means leaving PatientDataActivity does not come back to
                    // the description page.
                    finish();
                }
            }
        });
    }


    /**
     * 判断今日是否有血压血糖记录
     */
    private void checkHasBloodPressureMessage() {
        // The reply arrives later in onSuccess; nothing waits for it, so initView runs and the
        // button works before the answer is known.
        ConsultManager.getSugarAndPressureTip(TAG, null, new MyCallBack<MyResponse<GetSugarAndPressureTipObj>>(mContext){
            @Override
            public void onSuccess(Response<MyResponse<GetSugarAndPressureTipObj>> response) {
                GetSugarAndPressureTipObj obj = response.body().content;
                // Three cases pick the hint text: both records missing, only pressure missing, or
                // only sugar missing; when both exist no dialog is shown.
                if (!obj.isTodayHasPressure() && !obj.isTodayHasSugar()) {
                    showHintDialog("您今日还没有血压血糖测量记录");
                }else if (!obj.isTodayHasPressure()) {
                    showHintDialog("您今日还没有血压测量记录");
                }else if (!obj.isTodayHasSugar()) {
                    showHintDialog("您今日还没有血糖测量记录");
                }
            }

        });
    }

    /**
     * Builds a dialog from a custom layout showing the given text, with a cancel button that
     * dismisses it and a second button that opens MainActivity.
     */
    private void showHintDialog(String mesaage) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View inflate = View.inflate(this, R.layout.dialog_hint_message, null);
        // The custom view is attached to the created AlertDialog itself rather than to the
        // builder.
        final AlertDialog dialog = builder.create();
        dialog.setView(inflate);

        ((TextView)inflate.findViewById(R.id.hint_dialog_message_tv)).setText(mesaage);
        //取消按钮dialog消失
        inflate.findViewById(R.id.hint_dialog_cancel_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //去上传按钮
        inflate.findViewById(R.id.hint_dialog_goto_next_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity carrying the int extra "pos" set to 2.
                Intent intent = new Intent();
                intent.setClass(WriteConsultMessageActivity.this, MainActivity.class);
                intent.putExtra("pos",2);
                startActivity(intent);
            }
        });

        dialog.show();
        // Centers the dialog window, set once the dialog has been shown.
        dialog.getWindow().setGravity(Gravity.CENTER);

    }
}
