package com.garlafen.module.im

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.app.base.AppContext
import com.app.base.data.models.IMConversation
import com.app.base.data.models.User
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.main.data.MainApi
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMGroupOptions
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** What the IM tests share: the IM login of the session start, the IM page by its route's extras, other users over HTTP. */
internal object ImTests {

    /**
     * Signs a seeded user into the app (REST) as the email log-in does, its SDKs started as the
     * launcher does once consent is given.
     */
    fun signInApp(email: String = "lena@example.com", password: String = "secret1"): User {
        AppContext.get().initSDKAfterProtocolAgreed()
        return TestSupport.signIn(email, password)
    }

    /** Signs a seeded user in and, as MainActivity's session start does, keeps the user's profile and logs the IM client in (token from im/hxApi/getUserToken). */
    fun signIn(email: String = "lena@example.com", password: String = "secret1"): User {
        val user = signInApp(email, password)
        val client = EMClient.getInstance()
        imLogout()
        val api = AppContext.serviceFactory().create(MainApi::class.java)
        AppContext.storageManager().userStorage().putEntity("user_info", runBlocking { api.getCurrentUserInfo(user.userId) }.data!!)
        val token = runBlocking { api.getHxToken(user.userId) }.data!!
        var done = false
        client.loginWithToken(user.userId, token, callback { done = true })
        TestSupport.waitUntil { done }
        client.chatManager().loadAllConversations()
        return user
    }

    /** Logs the IM client out, as the app's log-out does, so that the next session start logs its user in. */
    fun imLogout() {
        var done = false
        EMClient.getInstance().logout(true, callback { done = true })
        TestSupport.waitUntil { done }
    }

    /** The latest page of the given type in the activity, once it has its view. */
    inline fun <reified T : Fragment> top(activity: FragmentActivity): T {
        var page: T? = null
        TestSupport.waitUntil {
            page = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
            page?.view != null
        }
        return page!!
    }

    fun callback(done: () -> Unit) = object : EMCallBack {
        override fun onSuccess() = done()
        override fun onError(code: Int, error: String?) = throw AssertionError("IM: $code $error")
    }

    /** A group "Group chat" the signed-in user creates with the members through the IM client; answers its id. */
    fun createGroup(vararg members: String): String {
        var group: EMGroup? = null
        EMClient.getInstance().groupManager().asyncCreateGroup("Group chat", "", arrayOf(*members), "", EMGroupOptions(), object : EMValueCallBack<EMGroup> {
            override fun onSuccess(value: EMGroup?) { group = value }
            override fun onError(error: Int, errorMsg: String?) = throw AssertionError(errorMsg)
        })
        TestSupport.waitUntil { group != null }
        return group!!.groupId
    }

    /** IMActivity as the route /module_im/main starts it. */
    fun open(pageType: Int, conversation: IMConversation? = null, json: String? = null): IMActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), IMActivity::class.java).putExtra("page_type", pageType)
        conversation?.let { intent.putExtra("conversation", it) }
        json?.let { intent.putExtra("shared_json", it) }
        return Robolectric.buildActivity(IMActivity::class.java, intent).setup().get()
    }

    fun chatWith(userId: String, chatType: Int = IMConversation.CHAT_TYPE_FRIENDS, name: String = "") =
        IMConversation("", chatType, "", userId, "", "", "txt", userId, name, false, 0)

    /** A seeded user's token over HTTP, to act as another user. */
    fun token(email: String, password: String): String =
        call("GET", "cube/android/accountLogin?account=${enc(email)}&password=${enc(password)}", "").asJsonObject["token"].asString

    fun userId(token: String): String = call("GET", "cube/person/queryCurrentUserById?userId=", token).asJsonObject["id"].asString

    /** Calls the stub server as the token's user; answers the envelope's data, or fails on an error code. */
    fun call(method: String, path: String, token: String, body: Map<String, Any?>? = null): JsonElement {
        val connection = URL(System.getProperty("API_ENV") + "jeecg-boot/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-Access-Token", token)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        val answer = connection.inputStream.use { JsonParser.parseReader(it.reader()) } as JsonObject
        check(answer["code"].asInt == 200) { answer.toString() }
        return answer["data"]
    }

    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")
}
