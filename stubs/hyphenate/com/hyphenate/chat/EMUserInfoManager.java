// Stands in for the Easemob IM SDK (com.hyphenate): keeps each user's profile in memory.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

public class EMUserInfoManager {
    private final EMClient client;
    private final Map<String, EMUserInfo> infos = new ConcurrentHashMap<>();

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    /** Keeps the profile as the current user's and answers with it as JSON. */
    public void updateOwnInfo(EMUserInfo userInfo, EMValueCallBack<String> callBack) {
        client.async(() -> {
            userInfo.userId = client.loggedInUser();
            infos.put(userInfo.userId, userInfo);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("userId", userInfo.userId);
            json.put("nickname", userInfo.nickname);
            json.put("avatarUrl", userInfo.avatarUrl);
            json.put("birth", userInfo.birth);
            json.put("signature", userInfo.signature);
            json.put("phoneNumber", userInfo.phoneNumber);
            json.put("email", userInfo.email);
            json.put("gender", userInfo.gender);
            return new JSONObject(json).toString();
        }, callBack);
    }
}
