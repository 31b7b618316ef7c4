/*
 * Builds the debug screen from its binding. The login mode line cycles Debug.loginMode, the
 * restart button relaunches the app, and the switch button replaces the screen with one list per
 * environment category from EnvironmentContext.
 */
package com.app.base.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.base.utils.android.views.gone
import com.app.base.R
import com.app.base.databinding.BaseDebugEnvironmentBinding
import com.app.base.databinding.BaseFragmentDebugBinding
import com.blankj.utilcode.util.AppUtils

/**
 * The debug tools Debug.openAppDebugActivity opens: the login mode, a restart, and the environment
 * switch.
 */
class DebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BaseFragmentDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val showLoginMode = { binding.debugLoginMode.text = "${getString(R.string.base_debug_login_mode)}: ${Debug.loginMode}" }
        showLoginMode()
        binding.debugLoginMode.setOnClickListener {
            // Cycles 1, 2, 3 and back to 1: the initial 0 gives 1, and 3 % 3 + 1 gives 1 again.
            Debug.loginMode = Debug.loginMode % 3 + 1
            showLoginMode()
        }
        // UETool isn't part of this build.
        binding.debugOpenUeTool.gone()
        binding.debugRestart.setOnClickListener { AppUtils.relaunchApp(true) }
        binding.debugSwitch.setOnClickListener { showEnvironments() }
    }

    private fun showEnvironments() {
        val binding = BaseDebugEnvironmentBinding.inflate(layoutInflater)
        val items = EnvironmentContext.environments().map { (category, list) ->
            EnvironmentItemLayout(this).apply {
                bindEnvironmentList(category, list)
                binding.baseLlDebugHostContent.addView(this)
            }
        }
        binding.baseBtnDebugOneKeySwitch.setOnClickListener {
            // The singleton ServiceFactory reads the base URL only once, so a switch reaches it
            // only after a restart.
            EnvironmentContext.switchAll()
            // Each item redraws so that it shows its category's new selection.
            items.forEach { it.refresh() }
        }
        setContentView(binding.root)
    }
}
