/*
 * Extension helpers for Hyphenate chat messages. They classify a message by chat type and
 * direction, pick a usable path for voice, image and file bodies, and turn a message timestamp
 * into a display string that depends on the locale and today's date.
 */
package com.garlafen.module.im.data

import com.app.base.AppContext
import com.app.base.ext.isZh
import com.blankj.utilcode.util.FileUtils
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMMessage
import java.util.Calendar

/**
 * Top-level, so one map is shared by all callers in the process, keyed by String at both levels.
 */
val groupUserKV = mutableMapOf<String, MutableMap<String, GroupUser>>()
fun EMMessage.isGroupChat() = this.chatType == EMMessage.ChatType.GroupChat
fun EMMessage.isMsgRecv() = this.direct() == EMMessage.Direct.RECEIVE
/**
 * Prefers the local copy when that file exists, avoiding a download; otherwise returns the remote
 * URL.
 */
fun EMFileMessageBody.getUrl(): String {
  return if (FileUtils.isFileExists(this.localUrl)) {
    this.localUrl
  } else {
    this.remoteUrl
  }
}
/**
 * For types other than voice, image and file it returns an empty string before the body cast is
 * reached.
 */
fun EMMessage.getUrl(): String {
  if (this.type != EMMessage.Type.VOICE && this.type != EMMessage.Type.IMAGE && this.type != EMMessage.Type.FILE) {
    return ""
  }
  val fileMsgBody = this.body as EMFileMessageBody
  return fileMsgBody.getUrl()
}

/**
 * Branches run in order: earlier year, earlier week, another day this week, yesterday, today, else
 * empty. Example: now is day 100 of week 15 and the message is day 97 of week 15, so the output is
 * the weekday followed by HH:mm.
 */
internal fun getFormattedTime(msgTime:Long):String{
  val isZh = isZh(AppContext.get().currLocale)
  //获取当前时间
  val now = Calendar.getInstance()
  val nowYear = now[Calendar.YEAR]
  val nowDayOfYear = now[Calendar.DAY_OF_YEAR]
  val nowWeek = now[Calendar.WEEK_OF_YEAR]

  val msg = Calendar.getInstance()
  msg.timeInMillis = msgTime

  val msgYear = msg[Calendar.YEAR]
  val msgMonth = msg[Calendar.MONTH]
  val msgDay = msg[Calendar.DAY_OF_MONTH]
  val msgHour = msg[Calendar.HOUR_OF_DAY]
  val msgMinute = msg[Calendar.MINUTE]
  val msgDayOfYear = msg[Calendar.DAY_OF_YEAR]
  val msgWeek = msg[Calendar.WEEK_OF_YEAR]
  val msgDayOfWeek = msg[Calendar.DAY_OF_WEEK]

  val msgTimeStr = "${msgHour.padStart()}:${msgMinute.padStart()}"


  if (isZh){
    return if (nowYear> msgYear){
      "${msgYear}年${(msgMonth+1).padStart()}月${msgDay}日 $msgTimeStr "
    }else if (nowWeek-msgWeek >=1){
      "${(msgMonth+1).padStart()}月${msgDay}日 $msgTimeStr"
    }else if (nowDayOfYear-msgDayOfYear>1 && nowWeek == msgWeek){
      "${WEEK_DAYS[msgDayOfWeek]} $msgTimeStr"
    } else if (nowDayOfYear-msgDayOfYear == 1){
      "昨天 $msgTimeStr"
    } else if (nowDayOfYear == msgDayOfYear){
      msgTimeStr
    }else "";
  } else {
    return if (nowYear> msgYear){
      "${msgYear} ${(msgMonth+1).padStart()}-${msgDay} $msgTimeStr "
    }else if (nowWeek-msgWeek >=1){
      "${(msgMonth+1).padStart()}-${msgDay} $msgTimeStr"
    }else if (nowDayOfYear-msgDayOfYear>1 && nowWeek == msgWeek){
      "${WEEK_DAYS[msgDayOfWeek]} $msgTimeStr"
    } else if (nowDayOfYear-msgDayOfYear == 1){
      "Yestoday $msgTimeStr"
    } else if (nowDayOfYear == msgDayOfYear){
      msgTimeStr
    }else "";
  }
}

/**
 * Zero-pads the decimal string to len characters, so 7 gives "07" while 123 stays "123".
 */
fun Int.padStart( len:Int = 2 ) = toString().padStart(len,'0')
