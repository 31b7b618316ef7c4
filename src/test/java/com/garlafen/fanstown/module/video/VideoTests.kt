package com.garlafen.fanstown.module.video

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the video tests share: the server called directly, the loop feed opened as its route does, taps. */
internal object VideoTests {

    /** Calls the stub server as the given token (the signed-in user's by default); answers its data. */
    fun call(path: String, json: String? = null, token: String = AppContext.appDataSource().user().token): JsonElement {
        val request = Request.Builder().url(System.getProperty("API_ENV") + "jeecg-boot/cube/" + path).header("X-Access-Token", token)
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
        val answer = JsonParser.parseString(OkHttpClient().newCall(request.build()).execute().body!!.string()).asJsonObject
        assertEquals(answer.toString(), 200, answer["code"].asInt)
        return answer["data"]
    }

    /** The loop videos the signed-in user sees, each as the server's JSON, by title. */
    fun loopVideos(): Map<String, JsonObject> =
        call("home/v2/videoContentList", """{"enterType":"","firstDesignedVideoId":"","keyword":"","labels":""}""")
            .asJsonObject["records"].asJsonArray.associate { it.asJsonObject["title"].asString to it.asJsonObject }

    /** Opens route /module_video/play for a loop video, as its extras name it. */
    fun openLoop(videoId: String): WorksDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WorksDetailActivity::class.java)
            .putExtra("video_id", videoId).putExtra("video_type", "normal")
        return Robolectric.buildActivity(WorksDetailActivity::class.java, intent).setup().get()
    }

    /** The row at a position of a list, scrolled to and laid out (a change may rebind it to another view). */
    fun RecyclerView.row(position: Int): View {
        TestSupport.waitUntil { (adapter?.itemCount ?: 0) > position }
        if (findViewHolderForAdapterPosition(position) == null) scrollToPosition(position)
        TestSupport.waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A view of the feed's first page as it shows now (not the loading row shown before it). */
    fun WorksDetailActivity.view(id: Int): View {
        val list = findViewById<RecyclerView>(R.id.rvVideos)
        TestSupport.waitUntil { list.row(0).findViewById<View>(id) != null }
        return list.row(0).findViewById(id)
    }

    fun WorksDetailActivity.text(id: Int) = (view(id) as TextView).text.toString()

    /** Taps a view, past the debounce of the one tapped before. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }
}
