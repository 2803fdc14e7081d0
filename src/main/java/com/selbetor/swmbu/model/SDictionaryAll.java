package com.selbetor.swmbu.model;

import java.util.List;

/**
 * 建档用到的全部字典
 */
public class SDictionaryAll {
    //证件类型
    public List<SDictionary> zhengjianleixing;
    //国籍
    public List<SDictionary> guoji;
    //民族
    public List<SDictionary> minzu;
    //文化程度
    public List<SDictionary> wenhuachengdu;
    //职业
    public List<SDictionary> zhiye;
    //户籍类型
    public List<SDictionary> hujileixing;
    //与本人关系
    public List<SDictionary> guanxi;
    //不良嗜好
    public List<SDictionary> buliangshihao;
}
