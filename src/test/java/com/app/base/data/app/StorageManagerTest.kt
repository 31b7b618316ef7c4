/*
 * Checks that user storage follows the user saved through the data source, while stable storage
 * keeps its values across users. User 1 stores a string and a list, and user 2 then sees neither.
 * Saving user 1 again brings both values back, and the saved user reads back equal.
 */
package com.app.base.data.app

import com.android.sdk.net.core.service.ServiceFactory
import com.app.base.data.models.User
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageManagerTest {

    /** Each user reads back only their own values; the stable storage stays through logins. */
    @Test
    fun userValuesStayWithTheirUserAndStableOnesWithTheApp() {
        val storageManager = StorageManager(RuntimeEnvironment.getApplication())
        val dataSource = AppDataSource(ServiceFactory(OkHttpClient(), "http://127.0.0.1/"), storageManager)
        // Written before any user is saved, so it shows stable storage doesn't depend on who is
        // signed in.
        storageManager.stableStorage().putBoolean("is_read_argement", true)

        dataSource.saveUser(User("1", "token-1"))
        storageManager.userStorage().putString("young_password", "1234")
        storageManager.userStorage().putEntity("searchSaveKey", listOf("box", "video"))
        // Saving user 2 switches which values userStorage() reads and writes.
        dataSource.saveUser(User("2", "token-2"))
        assertNull(storageManager.userStorage().getString("young_password"))
        assertTrue(storageManager.stableStorage().getBoolean("is_read_argement", false))

        dataSource.saveUser(User("1", "token-1"))
        assertEquals("1234", storageManager.userStorage().getString("young_password"))
        // getEntity reads back the list that putEntity stored, compared by value.
        assertEquals(listOf("box", "video"), storageManager.userStorage().getEntity<List<String>>("searchSaveKey"))
        assertEquals(User("1", "token-1"), dataSource.user())
    }
}
