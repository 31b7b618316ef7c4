/*
 * Checks that SingleLiveData delivers each value only to observers registered when it is set, and
 * that LiveBus connects senders and receivers only when their tags match.
 */
package com.android.base.app.aac

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveDataTest {

    @Test
    fun eachEventReachesTheObserversPresentWhenItIsSetOnce() {
        val events = SingleLiveData<String>()
        val first = mutableListOf<String>()
        events.observeForever { first += it }
        events.value = "one"
        // An observer that comes later does not get the earlier event.
        val second = mutableListOf<String>()
        events.observeForever { second += it }
        events.value = "two"
        assertEquals(listOf("one", "two"), first)
        assertEquals(listOf("two"), second)
    }

    @Test
    fun busDeliversByTag() {
        val bus = LiveBus()
        val received = mutableListOf<Any?>()
        bus.getReceiver<String>("a").observeForever { received += it }
        // A value sent under tag b must not reach the receiver for a.
        bus.getSender("b").value = "other tag"
        bus.getSender("a").value = "for a"
        assertEquals(listOf<Any?>("for a"), received)
    }
}
