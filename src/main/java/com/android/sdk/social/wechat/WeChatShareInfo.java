/*
 * ShareContent holds the fields every share carries: scene, title, description and thumbnail
 * bytes. Each subclass builds the WeChat media object in buildMediaObject, and WeChatManager.share
 * wraps that object in a message. Url supplies a web page object built from its link.
 */
package com.android.sdk.social.wechat;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * What can be shared to WeChat. The scene is 1 for a chat and 2 for Moments.
 */
public class WeChatShareInfo {

    public static final int SCENE_FRIEND = 1;
    public static final int SCENE_MOMENTS = 2;

    public abstract static class ShareContent {

        /**
         * Defaults to a chat; share treats every value except SCENE_MOMENTS as a chat.
         */
        private int scene = SCENE_FRIEND;
        private String title;
        private String description;
        /**
         * Raw bytes that are set as the message thumbnail without change.
         */
        private byte[] thumbBmp;

        /**
         * Package-private, so only classes in this package can implement it.
         */
        abstract WXMediaMessage.IMediaObject buildMediaObject();

        public int getScene() {
            return scene;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public byte[] getThumbBmp() {
            return thumbBmp;
        }

        public void setThumbBmp(byte[] thumbBmp) {
            this.thumbBmp = thumbBmp;
        }
    }

    /**
     * A web page link.
     */
    public static class Url extends ShareContent {

        private String webpageUrl;

        @Override
        WXMediaMessage.IMediaObject buildMediaObject() {
            WXWebpageObject webpage = new WXWebpageObject();
            // A null link is passed on as it is.
            webpage.webpageUrl = webpageUrl;
            return webpage;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }
    }
}
