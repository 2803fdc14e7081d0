package com.selbetor.swmbu.model;

import java.io.Serializable;

/**
 * 登录返回的用户信息
 */
public class UserInfo implements Serializable {
    public String token;
    public String id;
    public String jgUsername;
    public String jgPwd;
    public String chineseName;
    public boolean openPush;
    public String imageUrl;
    public String mobile;
}
