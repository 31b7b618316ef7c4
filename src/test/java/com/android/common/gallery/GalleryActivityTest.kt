/*
 * Starts GalleryActivity through its builder from a host activity, then builds the activity from
 * the intent that was started and checks the pager's page count, starting page and indicator text.
 */
package com.android.common.gallery

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    /** The gallery opens on the picture the builder names, one page per address. */
    @Test
    fun opensOnTheGivenPicture() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        GalleryActivity.newBuilder().setUrls(listOf("a.png", "b.png", "c.png")).setPosition(1).start(host)

        // nextStartedActivity is the intent the builder's start() sent, carrying the URLs and the
        // position.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(host).nextStartedActivity)
            .also { it.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val pager = gallery.findViewById<DragViewPager>(R.id.dragPager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        // The indicator shows position plus one over the count, so position 1 of 3 reads 2 / 3.
        assertEquals("2 / 3", gallery.findViewById<TextView>(R.id.indicator).text.toString())
    }
}
