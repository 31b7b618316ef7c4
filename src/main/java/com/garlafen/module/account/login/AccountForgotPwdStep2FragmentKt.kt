/*
 * Builds the step-two fragment, storing the email under its "email" key.
 */
package com.garlafen.module.account.login

import androidx.core.os.bundleOf

fun newAccountForgotPwdStep2Fragment(
    email: String,
) = AccountForgotPwdStep2Fragment().apply {
    arguments = bundleOf("email" to email)
}
