package com.selbetor.swmbu.model;

/**
 * H5 页面分享的内容
 */
public class ShareMessage {
    public String url;
    public String title;
    public String description;
    public String imageUrl;
}
