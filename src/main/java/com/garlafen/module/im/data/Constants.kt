/*
 * Shared keys, custom message type tags, preview labels and menu type codes for the IM module.
 */
package com.garlafen.module.im.data

import com.app.base.AppContext
import com.garlafen.module.im.R

const val TWO_DAYS = 1000 * 60 * 60 * 2
/**
 * These values are read from AppContext when the file's constants are first touched, so the
 * context must exist by then, and later locale changes are not picked up.
 */
val MSG_PREVIEW_AUDIO = AppContext.get().getString(R.string.im_msg_voice)
val MSG_PREVIEW_IMAGE = AppContext.get().getString(R.string.im_msg_pic)
val MSG_PREVIEW_BOX = AppContext.get().getString(R.string.im_msg_box)
val MSG_PREVIEW_STATIC = AppContext.get().getString(R.string.im_msg_3d)
const val MSG_CUSTOM_NORMAL = "normal"
const val MSG_CUSTOM_BOX = "box"
const val MSG_CUSTOM_STATIC = "static"
const val MSG_CUSTOM_GROUP_INVITE = "groupInvite"// 群组邀请加入
const val MSG_CUSTOM_SYSTEM = "system"
const val PUSH_RESULT = "PUSH_RESULT"
const val KEY_MSG_TYPE = "message_type"
val WEEK_DAYS = AppContext.get().resources.getStringArray(R.array.im_weekday)

const val MENU_DEFAULT = 0
const val MENU_VOICE = 1
const val MENU_EMOJI = 2
const val MENU_PHOTO = 3
