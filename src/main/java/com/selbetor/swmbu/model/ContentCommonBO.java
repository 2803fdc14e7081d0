/*
 * An article summary for lists: title, images, source, category name and click count.
 */
package com.selbetor.swmbu.model;

/**
 * 栏目/分类下的文章
 */
public class ContentCommonBO {
    public String contentId;
    public String name;
    public String imageUrl;
    public String imageBackground;
    public String source;
    public String categoryName;
    public int clickCount;
}
