package com.selbetor.swmbu.model;

/**
 * 字典项：name 显示，value 保存
 */
public class SDictionary {
    public String name;
    public String value;

    // 选择器显示的文字
    @Override
    public String toString() {
        return name;
    }
}
