/*
 * Connects thirteen view fields of ChatActivityGroup to views in its layout by ID and clears them
 * again on unbind. Each lookup is required, so a missing ID or a wrong view type fails at bind
 * time, and the error message quotes the field name. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set when it runs.
 */
package com.selbetor.swmbu.jchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.jchat.custom.RecordVoiceButtonGroup;

/**
 * Binding object for a single target, meant to be unbound only once.
 */
public class ChatActivityGroup_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind throws.
   */
  private ChatActivityGroup target;

  @UiThread
  public ChatActivityGroup_ViewBinding(ChatActivityGroup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivityGroup_ViewBinding(ChatActivityGroup target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.chat_mTopBar, "field 'topBar'", QMUITopBar.class);
    target.chatStatus = Utils.findRequiredViewAsType(source, R.id.chat_status, "field 'chatStatus'", TextView.class);
    target.consultFinishTime = Utils.findRequiredViewAsType(source, R.id.chat_wait_infomation_endTime, "field 'consultFinishTime'", TextView.class);
    target.consultFinishTv = Utils.findRequiredViewAsType(source, R.id.chat_wait_infomation_end, "field 'consultFinishTv'", TextView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.chatAcGroup_inputLayout, "field 'inputLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.chatAcTwo_listView, "field 'listView'", ListView.class);
    // Bound as a plain View with no cast, so any view type with this ID is accepted.
    target.doctorDetailLayout = Utils.findRequiredView(source, R.id.chat_doctor_details, "field 'doctorDetailLayout'");
    target.endLayout = Utils.findRequiredView(source, R.id.chatAcGroup_endLayout, "field 'endLayout'");
    target.voiceBut = Utils.findRequiredViewAsType(source, R.id.chat_voice_button, "field 'voiceBut'", ImageView.class);
    target.recordVoiceButton = Utils.findRequiredViewAsType(source, R.id.chat_voice_re_but, "field 'recordVoiceButton'", RecordVoiceButtonGroup.class);
    target.msgEdit = Utils.findRequiredViewAsType(source, R.id.msg_input_edit, "field 'msgEdit'", EditText.class);
    target.msgSubmit = Utils.findRequiredViewAsType(source, R.id.chat_msg_submit_button, "field 'msgSubmit'", Button.class);
    target.photoBut = Utils.findRequiredViewAsType(source, R.id.chat_photo_button, "field 'photoBut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivityGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the activity.
    this.target = null;

    // Setting the fields to null lets the views be released; the activity must not use them after
    // this point.
    target.topBar = null;
    target.chatStatus = null;
    target.consultFinishTime = null;
    target.consultFinishTv = null;
    target.inputLayout = null;
    target.listView = null;
    target.doctorDetailLayout = null;
    target.endLayout = null;
    target.voiceBut = null;
    target.recordVoiceButton = null;
    target.msgEdit = null;
    target.msgSubmit = null;
    target.photoBut = null;
  }
}
