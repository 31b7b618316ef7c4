/*
 * Constants used across the app: addresses of the privacy and agreement pages in two language
 * variants, relative page names, key strings for user, young-mode, update and notification state,
 * event names, and a JSON-logging switch that starts false.
 */
package com.app.base.data

//协议
const val PRIVACY_URL = "https://web.product.example/privacy-agreement.html"
const val AGREEMENT_URL = "https://web.product.example/user-agreement.html"
/**
 * The English pages differ from the ones above only by an -En suffix before .html.
 */
const val PRIVACY_URL_EN = "https://web.product.example/privacy-agreement-En.html"
const val AGREEMENT_URL_EN = "https://web.product.example/user-agreement-En.html"
/**
 * The pages above in the language of the current locale.
 */
val privacyPolicyUrl: String get() = getPrivacyPolicyUrl()
/**
 * The getter runs on every read, so the value is whatever getUserAgreementUrl returns at that
 * moment.
 */
val userAgreementUrl: String get() = getUserAgreementUrl()

//模型H5
const val MESH_MODEL_URL = "pc-model-viewer"

//常见问题
const val FAQ_URL = "FAQ.html"

//是否阅读过协议
const val IS_READ_ARGEMENT = "is_read_argement"

const val USER_INFO = "user_info"
const val USER_NUMBER = "user_number"// 登录得用户名
const val USER_NUMBER_TYPE = "user_number_type"// 登录用户名类型
/**
 * The stored key text is user_location, not user_region.
 */
const val USER_REGION = "user_location"// 用户地区


//未成年人保护方案
const val OPENED_YOUNG_MODE = "opened_young_mode"
const val PASSWORD_YOUNG = "young_password"
const val YOUNG_USE_TIME = "young_use_time"

//是否更新
const val IS_UPDATE = "is_update"
const val NEW_UPDATE_VERSION = "new_update_version"

const val CHECK_NOTIFICATION_SHOW = "check_notification_show"

//分享视频
const val EVENT_CHOOSE_VIDEO_TO_SHARE = "chooseVideoToShare"
//分享选择会话
const val EVENT_CHOOSE_CONVERSATION_TO_SHARE = "chooseConversationToShare"

//邀请成员
const val EVENT_ADD_MEMBERS_TO_GROUP = "addMembersToGroup"
//群组踢人
const val EVENT_GROUP_KICK = "kick_from_group"

//me页面是否更新
const val ME_IS_UPDATE = "me_is_update"
const val ME_SET_IS_UPDATE = "me_set_is_update"

//json log 是否打印开关
var openJSONLog = false
