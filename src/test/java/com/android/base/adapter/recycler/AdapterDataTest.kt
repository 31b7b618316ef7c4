/*
 * Checks that list edits on SimpleRecyclerAdapter and MultiTypeAdapter change their items and send
 * matching RecyclerView notifications. A Changes observer records these as strings, and the second
 * test also binds a row through a registered binder.
 */
package com.android.base.adapter.recycler

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdapterDataTest {

    /** What the adapter tells its RecyclerView, as "kind start count". */
    private class Changes : RecyclerView.AdapterDataObserver() {
        val events = mutableListOf<String>()
        override fun onChanged() { events += "all" }
        override fun onItemRangeChanged(start: Int, count: Int) { events += "changed $start $count" }
        /**
         * Payload notifications are recorded the same way as plain ones, so the test cannot tell
         * them apart.
         */
        override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "changed $start $count" }
        override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start $count" }
        override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start $count" }
    }

    @Test
    fun listOperationsChangeTheItemsAndNotifyTheirRows() {
        val adapter = object : SimpleRecyclerAdapter<String>(RuntimeEnvironment.getApplication(), listOf("a", "b")) {
            override fun provideLayout(parent: ViewGroup, viewType: Int) = TextView(parent.context)
            override fun bind(viewHolder: KtViewHolder, item: String) {}
        }
        val changes = Changes().also { adapter.registerAdapterDataObserver(it) }
        // Trace from [a,b]: add c gives [a,b,c] and inserted 2 1. addItemsAt(1) gives [a,x,y,b,c]
        // and inserted 1 2. replaceAt(0) gives changed 0 1.
        adapter.add("c")
        adapter.addItemsAt(1, listOf("x", "y"))
        adapter.replaceAt(0, "A")
        // Removing b, now at index 3, gives [A,x,y,c] and removed 3 1. c is then at index 3, so
        // its change notifies changed 3 1.
        adapter.remove("b")
        adapter.notifyElementChanged("c")
        // An item not in the list sends no notification.
        adapter.notifyElementChanged("missing")
        assertEquals(listOf("A", "x", "y", "c"), adapter.dataSource)
        assertEquals(listOf("inserted 2 1", "inserted 1 2", "changed 0 1", "removed 3 1", "changed 3 1"), changes.events)
        // Index 4 is past the end of a four-item list and gives null.
        assertNull(adapter.getItem(4))

        // Drops x, y and c, the single lowercase characters, leaving the uppercase A.
        adapter.removeIf { it.length == 1 && it[0].isLowerCase() }
        assertEquals(listOf("A"), adapter.dataSource)
    }

    @Test
    fun multiTypeAdapterShowsEachItemWithTheBinderOfItsType() {
        val adapter = MultiTypeAdapter(RuntimeEnvironment.getApplication(), listOf("a"))
        adapter.register(String::class.java, object : ItemViewBinder<String, KtViewHolder>() {
            override fun onCreateViewHolder(inflater: android.view.LayoutInflater, parent: ViewGroup) = KtViewHolder(TextView(parent.context))
            override fun onBindViewHolder(holder: KtViewHolder, item: String) {
                (holder.itemView as TextView).text = item
            }
        })
        val changes = Changes().also { adapter.registerAdapterDataObserver(it) }
        // From [a]: adding two items gives inserted 1 2. removeAt(0) leaves [b,c], and
        // replaceAt(0) makes it [B,c].
        adapter.addItems(listOf("b", "c"))
        adapter.removeAt(0)
        adapter.replaceAt(0, "B")
        assertEquals(listOf("B", "c"), adapter.items)
        assertEquals(listOf("inserted 1 2", "removed 0 1", "changed 0 1"), changes.events)

        val parent = RecyclerView(RuntimeEnvironment.getApplication())
        // Position 1 holds a String, so the view type picks the String binder registered above.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        assertEquals("c", (holder.itemView as TextView).text)
    }
}
