package com.app.base.debug

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The environments data/ENVS.kt registers, by category, and the one selected in each.
 */
object EnvironmentContext : EnvironmentAdder {

    private val environments = LinkedHashMap<String, MutableList<Environment>>()

    private val selections get() = Utils.getApp().getSharedPreferences("app_base_environment", Context.MODE_PRIVATE)

    override fun add(category: String, environment: Environment) {
        environments.getOrPut(category) { mutableListOf() }.add(environment)
    }

    fun environments(): Map<String, List<Environment>> = environments

    /**
     * A JVM system property named like the category wins (tests and the start point the app at a
     * local server that way); else the entry chosen on the debug screen, else the first one added.
     */
    fun selected(category: String): Environment {
        System.getProperty(category)?.let { return Environment(category, category, it) }
        val list = environments.getValue(category)
        val name = selections.getString(category, null)
        return list.firstOrNull { it.name == name } ?: list.first()
    }

    /**
     * Selects, in every category, the entry after the selected one (after the last, the first).
     */
    fun switchAll() {
        val editor = selections.edit()
        environments.forEach { (category, list) ->
            val next = list[(list.indexOf(selected(category)) + 1) % list.size]
            editor.putString(category, next.name)
        }
        editor.apply()
    }
}
