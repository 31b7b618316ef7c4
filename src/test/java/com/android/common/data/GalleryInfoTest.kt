package com.android.common.data

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryInfoTest {

    /** The gallery screen receives its pictures as a parcel: every field must come back. */
    @Test
    fun parcelRoundTripKeepsEveryField() {
        val info = GalleryInfo("title", 2, true, listOf("a.png", "b.png"), 48)
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(info, GalleryInfo.createFromParcel(parcel))
        parcel.recycle()
    }
}
