/*
 * Checks how EnvironmentContext picks the H5_ENV entry. It takes the first entry by default and
 * the next one after switchAll. A system property of the same name wins over either.
 */
package com.app.base.debug

import com.app.base.data.addEnvironmentValues
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnvironmentContextTest {

    /** Tests and the start point the app at the stub server by a property named like the category. */
    @Test
    fun aPropertyWinsOverTheEntrySelectedInEnvs() {
        EnvironmentContext.addEnvironmentValues()
        val h5 = EnvironmentContext.environments().getValue("H5_ENV")
        // Any property set beforehand is removed so the default pick shows; the finally block
        // restores it for other tests.
        val property = System.clearProperty("H5_ENV")
        try {
            assertEquals(h5[0], EnvironmentContext.selected("H5_ENV"))
            EnvironmentContext.switchAll()
            assertEquals(h5[1], EnvironmentContext.selected("H5_ENV"))

            System.setProperty("H5_ENV", "http://127.0.0.1:8080/")
            assertEquals("http://127.0.0.1:8080/", EnvironmentContext.selected("H5_ENV").value)
        } finally {
            if (property == null) System.clearProperty("H5_ENV") else System.setProperty("H5_ENV", property)
        }
    }
}
