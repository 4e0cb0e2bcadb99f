/*
 * Author information that a News item reaches through user_info; user_id is a long so large ids
 * fit.
 */
package com.obnevel.modle;

public class UserEntity {

    public long user_id;
    public String avatar_url;//头像
    public String user_auth_info;//用户验证信息
    public String description;//用户描述
    public String name;//用户名
    public boolean user_verified;
    public int follower_count;//追随者数量
    public String verified_content;
    public boolean follow;

}
