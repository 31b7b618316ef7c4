/*
 * Moves the user into and within the account screens of the activity it is built with. Sign-up and
 * both forgot-password steps each start a fresh transaction. EnhanceFragmentTransaction stacks the
 * new fragment onto flContainer, then this class commits the transaction and hides the soft
 * keyboard. The second forgot-password step is built with the email from the first step. Leaving
 * the flow routes to /module_home/main through AppRouter and then finishes the host activity.
 */
package com.garlafen.module.account

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.app.base.router.AppRouter
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.account.login.AccountForgotPwdStep1Fragment
import com.garlafen.module.account.login.AccountSignUpFragment
import com.garlafen.module.account.login.newAccountForgotPwdStep2Fragment
import javax.inject.Inject

class AccountNavigator @Inject constructor(context: Context, private val appRouter: AppRouter) {
    /**
     * The cast runs once, at construction; the injected Context must be an AppCompatActivity or
     * construction throws ClassCastException.
     */
    private val host = context as AppCompatActivity

    fun loginSuccessAndExit() {
        appRouter.build("/module_home/main").navigation()
        host.supportFinishAfterTransition()
    }

    fun showSignUpPage() {
        val activity = host as FragmentActivity
        val transaction = activity.supportFragmentManager.beginTransaction()
        EnhanceFragmentTransaction(activity.supportFragmentManager, transaction)
            .addToStack(R.id.flContainer, AccountSignUpFragment())
        transaction.commit()
        KeyboardUtils.hideSoftInput(activity)
    }

    fun showForgotPwd1Page() {
        val activity = host as FragmentActivity
        val transaction = activity.supportFragmentManager.beginTransaction()
        EnhanceFragmentTransaction(activity.supportFragmentManager, transaction)
            .addToStack(R.id.flContainer, AccountForgotPwdStep1Fragment())
        transaction.commit()
        KeyboardUtils.hideSoftInput(activity)
    }

    fun showForgotPwd2Page(email:String) {
        val activity = host as FragmentActivity
        val transaction = activity.supportFragmentManager.beginTransaction()
        EnhanceFragmentTransaction(activity.supportFragmentManager, transaction)
            .addToStack(R.id.flContainer, newAccountForgotPwdStep2Fragment(email))
        transaction.commit()
        KeyboardUtils.hideSoftInput(activity)
    }

    fun showMainPage() {
        // Unlike loginSuccessAndExit, this passes show_active=true and zero enter and exit
        // animations before finishing the host.
        appRouter.build("/module_home/main")
                .withBoolean("show_active", true)
                .withTransition(0, 0)
                .navigation()
        host.supportFinishAfterTransition()
    }
}
