/*
 * Makes a tap on the chat title toggle the doctor details view. While the details show, the status
 * text is hidden, and closing them puts the status back the way it was.
 */
package com.selbetor.swmbu.jchat.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * 点击标题显示/隐藏医生资料卡；资料卡显示时盖住状态栏，隐藏后状态栏恢复原样
 */
public class ChatDoctorDetailsUtil {
    /**
     * Visibility of the status view saved when the details open, so closing restores VISIBLE,
     * INVISIBLE or GONE exactly as before.
     */
    private int statusVisibility;

    public void setOnclickShow(Activity activity, TextView titleTv, final View detailsView, final TextView chatStatus, Integer status) {
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsView.getVisibility() == View.VISIBLE) {
                    detailsView.setVisibility(View.GONE);
                    chatStatus.setVisibility(statusVisibility);
                } else {
                    statusVisibility = chatStatus.getVisibility();
                    detailsView.setVisibility(View.VISIBLE);
                    chatStatus.setVisibility(View.GONE);
                }
            }
        });
    }
}
