/*
 * Base activity for the app's screens. `onCreate` registers the activity with `AppManager` and
 * colors the status bar, and `onDestroy` closes the loading dialog and unregisters it. Subclasses
 * call `initTopBar` after setting their layout, so the back view and the right-hand text route
 * clicks to `toLeft` and `toRight`, which they may override. The remaining helpers wrap
 * navigation, short toasts, hiding the soft keyboard, a shared non-cancelable loading dialog and
 * color lookup.
 */
package com.selbetor.swmbu.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.manager.AppManager;

/**
 * 所有页面的基类：顶部栏、跳转、提示、加载框
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set to the activity itself in `onCreate`, so subclasses can pass it wherever a `Context` is
     * needed.
     */
    protected Context mContext;
    /**
     * Created on the first `showNetLoading` call and reused by later calls.
     */
    private ProgressDialog netLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // `Window.setStatusBarColor` exists only from API 21, so older devices keep the theme's
        // bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(setStatusBarColor());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps it from outliving the activity's window.
        dismissNetLoading();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 状态栏颜色，子类可覆盖
     */
    protected int setStatusBarColor() {
        // Hook that subclasses override to return another color int; the base returns
        // colorPrimary.
        return getColorPrimary();
    }

    public void initTopBar(String title) {
        initTopBar(title, null);
    }

    /**
     * 顶部栏：返回键 toLeft()，右侧文字 toRight()
     */
    public void initTopBar(String title, String rightText) {
        // Each top-bar view is optional, and a layout without it is skipped instead of failing on
        // null.
        View backIv = findViewById(R.id.backIv);
        if (backIv != null) {
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toLeft();
                }
            });
        }
        TextView titleTv = findViewById(R.id.titleTv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
        TextView rightTv = findViewById(R.id.rightTv);
        if (rightTv != null) {
            rightTv.setText(rightText);
            // The right text is hidden when `rightText` is null or empty, so the one-argument
            // `initTopBar` shows no right action.
            rightTv.setVisibility(rightText == null || rightText.isEmpty() ? View.GONE : View.VISIBLE);
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toRight();
                }
            });
        }
    }

    /**
     * The default back action just finishes this activity.
     */
    protected void toLeft() {
        finish();
    }

    /**
     * Does nothing by default; subclasses that show right text override it.
     */
    protected void toRight() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityClean(Class<?> cls) {
        startActivityClean(cls, null);
    }

    /**
     * 打开页面并关闭其它所有页面
     */
    public void startActivityClean(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // `NEW_TASK` with `CLEAR_TASK` starts the target in a fresh task, and `finishAllActivity`
        // then closes the activities registered through `AppManager`.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        AppManager.getAppManager().finishAllActivity();
    }

    public void startForResult(Class<?> cls, int requestCode) {
        // No extras are attached, and the result comes back through `onActivityResult` with
        // `requestCode`.
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void toastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toastShort(@StringRes int resId) {
        toastShort(getString(resId));
    }

    public void hideInput() {
        View view = getCurrentFocus();
        // Uses the focused view's window token; with no focused view nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showNetLoading() {
        // Built once with a fixed message. `setCancelable(false)` stops the back key from
        // dismissing it, so only `dismissNetLoading` closes it.
        if (netLoading == null) {
            netLoading = new ProgressDialog(this);
            netLoading.setMessage("加载中...");
            netLoading.setCancelable(false);
        }
        netLoading.show();
    }

    public void dismissNetLoading() {
        // Does nothing when the dialog was never created or is not showing.
        if (netLoading != null && netLoading.isShowing()) {
            netLoading.dismiss();
        }
    }

    public int getResColor(@ColorRes int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    public int getColorPrimary() {
        return getResColor(R.color.colorPrimary);
    }
}
