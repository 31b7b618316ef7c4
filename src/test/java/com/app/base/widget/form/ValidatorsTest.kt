/*
 * Checks the email and cellphone validators, each reading one shared EditText whose text field()
 * replaces.
 */
package com.app.base.widget.form

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {

    /**
     * One field serves every check; field(text) sets its text and returns it, so a validator sees
     * only the latest text.
     */
    private val field = EditText(RuntimeEnvironment.getApplication())

    private fun field(text: String) = field.apply { setText(text) }

    @Test
    fun emailValidatorAcceptsAddressesOnly() {
        // Spaces around the address still pass validate().
        assertTrue(EmailValidator(field(" lena@example.com ")).validate())
        assertFalse(EmailValidator(field("lena@")).validate())
        assertFalse(EmailValidator(field("lena.example.com")).isMatch())
        assertEquals("Please enter a valid email address", EmailValidator(field("")).noMatchTips().toString())
    }

    @Test
    fun cellphoneValidatorAcceptsMobileNumbersOnly() {
        // Eleven digits starting with 1 pass; ten digits, or a leading 2, fail.
        assertTrue(field("13812345678").validateCellphone())
        assertFalse(field("1381234567").validateCellphone())
        assertFalse(field("23812345678").validateCellphone())
    }
}
