package com.garlafen.module.box

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.app.base.AppContext
import com.blankj.utilcode.util.GsonUtils
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.box.data.BoxApi
import com.garlafen.module.box.data.BoxDevice
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.stub.StubServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.net.URL

/** What the box tests share: boxes bound as the scan page binds them, BoxActivity opened as its route opens it, views found on every window. */
internal object BoxFixtures {

    lateinit var server: StubServer

    val api: BoxApi get() = AppContext.serviceFactory().create(BoxApi::class.java)

    /** Signs [email] in and binds the box [number] through boxDevice/bind; answers the box as boxDevice/list shows it. */
    fun bind(number: String, email: String = "lena@example.com", password: String = "secret1"): BoxDevice {
        TestSupport.signIn(email, password)
        val main = AppContext.serviceFactory().create(MainApi::class.java)
        runBlocking { main.bindBoxCode(mapOf("deviceNumber" to number, "type" to "1", "userId" to AppContext.appDataSource().user().userId)) }
        return boxes().first { it.deviceNumber == number }
    }

    /** The signed-in user's boxes as boxDevice/list answers them. */
    fun boxes(type: Int? = null): List<BoxDevice> =
        runBlocking { api.getDeviceList(AppContext.appDataSource().user().userId.toInt(), 1, 50, type) }.data!!.records

    /** A GET of the stub server as the signed-in user, for what BoxApi's models leave out; answers its data. */
    fun get(path: String): JsonObject {
        val connection = URL(server.baseUrl() + "jeecg-boot/cube/" + path).openConnection()
        connection.setRequestProperty("X-Access-Token", AppContext.appDataSource().user().token)
        return JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject.getAsJsonObject("data")
    }

    /** A POST of a JSON body to the stub server as the signed-in user, to set up what other screens do (follows, collects). */
    fun post(path: String, body: Map<String, Any>) {
        val connection = URL(server.baseUrl() + "jeecg-boot/cube/" + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("X-Access-Token", AppContext.appDataSource().user().token)
        connection.outputStream.use { it.write(GsonUtils.toJson(body).toByteArray()) }
        val answer = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        check(answer.get("code").asInt == 200) { answer.toString() }
    }

    /** BoxActivity as /module_box/display starts it: key_page_type, the box as JSON in key_box_data, key_video_url. */
    fun open(pageType: String, box: BoxDevice? = null, url: String? = null): ActivityController<BoxActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), BoxActivity::class.java)
            .putExtra("key_page_type", pageType)
            .putExtra("key_box_data", box?.let { GsonUtils.toJson(it) })
            .putExtra("key_video_url", url)
        return Robolectric.buildActivity(BoxActivity::class.java, intent).setup()
    }

    /** The shown views with this text, on every window (pages, popups, dialogs), the newest window first. */
    fun shown(text: String): List<View> = TestSupport.windows().reversed().flatMap { TestSupport.shownViews(it) }
        .filter { it is TextView && it.text.toString() == text }

    /** Taps the shown text as a user does: the nearest clickable view that holds it. */
    fun tap(text: String) {
        TestSupport.tapHolder(shown(text).firstOrNull() ?: throw AssertionError("\"$text\" is not shown"))
    }
}
