package com.selbetor.swmbu.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 提示框：标题、内容，左右两个按钮或一个按钮，点按钮后关闭
 */
public class ShowMissageDialog {

    public static class ShowMissageBuilder {
        private final Context context;
        private String title;
        private String msg;
        private String leftText;
        private String rightText;
        private String oneText;
        private View.OnClickListener leftListener;
        private View.OnClickListener rightListener;

        public ShowMissageBuilder(Context context) {
            this.context = context;
        }

        public ShowMissageBuilder setTilte(String title) {
            this.title = title;
            return this;
        }

        public ShowMissageBuilder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public ShowMissageBuilder setLeftBt(String text) {
            return setLeftBt(text, null);
        }

        public ShowMissageBuilder setLeftBt(String text, View.OnClickListener listener) {
            leftText = text;
            leftListener = listener;
            return this;
        }

        public ShowMissageBuilder setRightBt(String text, View.OnClickListener listener) {
            rightText = text;
            rightListener = listener;
            return this;
        }

        /** 只有一个按钮 */
        public ShowMissageBuilder setOne(String text) {
            oneText = text;
            return this;
        }

        public Dialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
            if (oneText != null) {
                builder.setPositiveButton(oneText, null);
            } else {
                builder.setNegativeButton(leftText, null).setPositiveButton(rightText, null);
            }
            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    bind(dialog, AlertDialog.BUTTON_NEGATIVE, leftListener);
                    bind(dialog, AlertDialog.BUTTON_POSITIVE, oneText != null ? null : rightListener);
                }
            });
            return dialog;
        }

        private void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
            View button = dialog.getButton(which);
            if (button == null) {
                return;
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }
}
