/*
 * An article category with a display name and an image.
 */
package com.selbetor.swmbu.model;

/**
 * 发现页的文章分类
 */
public class ContentCategory {
    public String id;
    public String name;
    public String imageUrl;
}
