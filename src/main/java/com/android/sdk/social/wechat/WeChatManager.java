package com.android.sdk.social.wechat;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat: registered once with the app id by {@link #initWeChatSDK}, then shares
 * content and receives WeChat's answers.
 */
public class WeChatManager {

    private static final WeChatManager INSTANCE = new WeChatManager();

    private IWXAPI mWXApi;

    private WeChatManager() {
    }

    public static WeChatManager getInstance() {
        return INSTANCE;
    }

    public static void initWeChatSDK(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
        INSTANCE.mWXApi = api;
    }

    /**
     * False before the SDK is registered, as without WeChat on the device.
     */
    public boolean isInstalledWeChat() {
        return mWXApi != null && mWXApi.isWXAppInstalled();
    }

    /**
     * @return whether the request was handed to WeChat.
     */
    public boolean share(WeChatShareInfo.ShareContent content) {
        if (!isInstalledWeChat()) {
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(content.buildMediaObject());
        message.title = content.getTitle();
        message.description = content.getDescription();
        message.thumbData = content.getThumbBmp();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = content.getScene() == WeChatShareInfo.SCENE_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return mWXApi.sendReq(req);
    }

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return mWXApi != null && mWXApi.handleIntent(intent, handler);
    }
}
