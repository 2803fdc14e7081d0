/*
 * Shows the completion screen after a record is set up and sends the user on from there. The left
 * button goes to MainActivity through startActivityClean. The right button opens MainActivity with
 * a "pos" of 1 in a Bundle and then finishes this screen. Views are bound by ButterKnife after
 * setContentView, and one annotated handler receives clicks from both buttons.
 */
package com.selbetor.swmbu.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

public class DocumentCompleteActivity extends BaseActivity {

    @BindView(R.id.payStatusIv)
    ImageView payStatusIv;
    @BindView(R.id.payStatusTv)
    TextView payStatusTv;
    @BindView(R.id.msgTv)
    TextView msgTv;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.rightBt)
    Button rightBt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_complete);
        ButterKnife.bind(this);
        initTopBar("建档完成");
    }

    /**
     * One handler serves both buttons and the switch on the clicked view's id picks the branch;
     * any other id does nothing.
     */
    @OnClick({R.id.leftBt, R.id.rightBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBt:
                //返回首页
                startActivityClean(MainActivity.class);
                break;
            case R.id.rightBt:
                // open MainActivity on tab position 1
                Bundle bundle = new Bundle();
                bundle.putInt("pos", 1);
                startActivity(MainActivity.class,bundle);
                // Finishing here takes this page off the back stack, so pressing Back from
                // MainActivity does not return to it.
                finish();
                break;
        }
    }
}
