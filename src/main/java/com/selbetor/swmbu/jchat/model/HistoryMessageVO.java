/*
 * Holds one stored message of a finished consultation as the server returns it: content type,
 * creation time, direction and a body whose fields apply by type, such as text, image width and
 * height, voice duration and media address.
 */
package com.selbetor.swmbu.jchat.model;

import java.util.Date;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * 已结束咨询的一条历史消息（服务器保存的聊天记录）
 */
public class HistoryMessageVO {
    public ContentType msgType;
    public Date msgCtime;
    /** 1 = 自己发出 */
    public int direct;
    public MsgBody msgBody;

    public Date getMsgCtime() {
        return msgCtime;
    }

    public int getDirect() {
        return direct;
    }

    public static class MsgBody {
        public String text;
        public double width;
        public double height;
        public int duration;
        /** 图片/语音的地址 */
        public String media_id;

        public String getMedia_id() {
            return media_id;
        }
    }
}
