/*
 * Collects routing constants for several feature modules. Each nested class holds a route path
 * string, sometimes sub-page paths, the string keys used for extras, and the int or string codes
 * that go with them. Every path has the shape "/module_name/page". The only logic is
 * IM.mappingTypeToPage, which turns a message-type string into one of the IM page-type ints and
 * returns -1 when nothing matches.
 */
package com.app.base.router;

/**
 * 跳转界面使用
 */
public class RouterPath {

	/**
	 * Declared on the outer class rather than inside a feature group, so every group can share
	 * this one key.
	 */
	public static final String PAGE_KEY = "page_key";

	public static final class Account {
		public static final String PATH = "/module_account/account";
		public static final String LOGIN_TYPE = "account_login_type";
		/**
		 * The three TYPE_ ints run 0, 1, 2 with no gaps.
		 */
		public static final int TYPE_WX = 0;
		public static final int TYPE_ACCOUNT = 1;
		public static final int TYPE_VERIFICATION = 2;
	}

	public static final class Main {
		public static final String PATH = "/module_home/main";
		public static final String FRAGMENT_USER_PATH = "/module_home/fragment_user";
		public static final String FRAGMENT_FRIENDS_PATH = "/module_home/fragment_friends";
		public static final String FRAGMENT_VIDEO_PREVIEW = "/module_home/fragment_video_preview";
		public static final String SCAN_PATH = "/module_home/fragment_scan";
		public static final String KEY_USER_INFO = "user_info";
		public static final String SHOW_ACTIVE = "show_active";

		public static final String ACTION_KEY = "action_key";
		public static final String REFRESH_VIDEO = "refresh_video";
		/**
		 * Negative, so it stays apart from the positive code 10019 further down.
		 */
		public static final int ACTION_RE_LOGIN = -100;

		public static final int REQUEST_CREATE_CODE = 10019;
	}

	public static final class IM {
		public static final String PATH = "/module_im/main";
		public static final String FRAGMENT_IM_HOME = "/module_im/fragment_home";

		public static final String PAGE_TYPE = "page_type";
		/**
		 * Page types run from 1 to 10 with no gaps and no repeats, and the last one is written in
		 * decimal. None of them is -1, so the -1 that mappingTypeToPage returns can never be
		 * mistaken for a page.
		 */
		public static final int PAGE_TYPE_CREATE_GROUP = 0x1;   //创建群聊
		public static final int PAGE_TYPE_SINGLE_CHAT = 0x2;   //单聊
		public static final int PAGE_TYPE_GROUP_CHAT = 0x3;   //群聊
		public static final int PAGE_CHOOSE_SHARE_CONVERSATION = 0x4;   //选择会话分享
		public static final int PAGE_SUB_CONVERSATION = 0x5;   //子会话
		public static final int PAGE_TYPE_MSG_COMMENT = 0x6;   //评论消息
		public static final int PAGE_TYPE_MSG_LIKE_OR_COLLECT = 0x7;   //赞或收藏消息
		public static final int PAGE_TYPE_MSG_FOLLOW = 0x8;   //关注消息
		public static final int PAGE_TYPE_MSG_AT_ME = 0x9;   //@我
		public static final int PAGE_TYPE_MSG_SYS_NOTIFICATION = 10;   //系统通知

		public static final String KEY_CONVERSATION = "conversation";

		/**
		 * The stored key text is "isTop", not the word in the constant's name, so code that writes
		 * the value and code that reads it should both go through this constant.
		 */
		public static final String KEY_CONVERSATION_PINNED = "isTop";
		public static final String KEY_CONVERSATION_AVATAR = "chat_avatar";
		public static final String KEY_CONVERSATION_ID = "chat_id";
		public static final String KEY_CONVERSATION_NAME = "chat_name";
		public static final String KEY_CHAT_TYPE = "chat_type";

		public static final String KEY_INVITED_IDS = "invited_ids";
		public static final String KEY_INVITE_ID = "invite_id";


		public static final String KEY_SHARED_FROM = "shared_from";
		public static final String KEY_SHARED_JSON = "shared_json";

		/**
		 * Matches the whole string exactly and with case: "comment" gives 6, "approve" and
		 * "collect" both give 7, "follow" gives 8, "atMe" gives 9 and "sysNotice" gives 10. A
		 * String switch calls hashCode on its argument, so a null type throws NullPointerException
		 * instead of returning -1.
		 */
		public static int mappingTypeToPage(String type) {
			switch (type) {
				case "comment":
					return PAGE_TYPE_MSG_COMMENT;
				case "approve":
				case "collect":
					return PAGE_TYPE_MSG_LIKE_OR_COLLECT;
				case "follow":
					return PAGE_TYPE_MSG_FOLLOW;
				case "atMe":
					return PAGE_TYPE_MSG_AT_ME;
				case "sysNotice":
					return PAGE_TYPE_MSG_SYS_NOTIFICATION;
			}
			// Reached for any other string, such as "" or "Comment".
			return -1;
		}
	}

	public static final class Box {
		public static final String PATH = "/module_box/display";
		public static final String FRAGMENT_BOX_MAIN = "/module_box/fragment_main";

		/**
		 * Unlike the IM page types, these are strings, so they must be compared with equals, not
		 * ==.
		 */
		public static final String PAGE_TYPE_BOX_DEVICE_LIST = "page_device_list";//	设备列表
		public static final String PAGE_TYPE_BOX_CONTROL = "page_box_control";//	控制台
		public static final String PAGE_TYPE_BOX_LIVING_ROOM = "page_living_room";//	客厅
		public static final String PAGE_TYPE_BOX_MEMBER = "page_box_member";//	成员
		public static final String PAGE_TYPE_VIDEO_PLAY = "page_video_play";//视频预览

		public static final String KEY_PAGE_TYPE = "key_page_type";
		public static final String KEY_BOX_DATA = "key_box_data";
		public static final String KEY_VIDEO_URL = "key_video_url";
	}

	public static final class Video {
		public static final String PATH = "/module_video/play";
		public static final String KEY_VIDEO_TYPE = "video_type";
		public static final String KEY_KEYWORD = "keyword";
		public static final String KEY_LABEL = "label";
		public static final String KEY_VIDEO_ID = "video_id";
		public static final String KEY_RECOMMEND_ID = "recommend_id";
		/**
		 * This key text is in camel case, unlike the snake-case keys around it.
		 */
		public static final String KEY_ENTER_TYPE = "enterType";
		public static final String ENTER_TYPE_RECOMMEND = "recommend";
		public static final String ENTER_TYPE_INTEREST = "interest";
		public static final String ENTER_TYPE_POPULAR = "popular";
		public static final String ENTER_TYPE_COLLECT = "collect";
		public static final String ENTER_TYPE_PERSONAL = "personalCreate";
		public static final String ENTER_TYPE_SEARCH = "search";
		public static final String KEY_EDIT_WORKS = "edit_video";
	}

	public static final class Browser {
		/**
		 * Sits under /module_base rather than under a module of its own like the other paths.
		 */
		public static final String PATH = "/module_base/browser";
		public static final String URL_KEY = "url_key";
		public static final String PAGE_TITLE = "web_title";
		public static final String ARGUMENTS_KEY = "arguments_key";
		public static final String FRAGMENT_KEY = "fragment_class_key";
		public static final String JS_CALL_INTERCEPTOR_CLASS_KEY = "js_call_interceptor_class_key";
		public static final String CACHE_ENABLE = "cache_enable";
		public static final String SHOW_HEADER_KEY = "show_header";
	}
}
