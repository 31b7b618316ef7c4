// Stands in for the Easemob IM SDK (com.hyphenate): a user's profile as the IM service keeps it.
package com.hyphenate.chat;

public class EMUserInfo {
    public String userId;
    public String nickname;
    public String avatarUrl;
    public String birth;
    public String signature;
    public String phoneNumber;
    public String email;
    public int gender;
}
