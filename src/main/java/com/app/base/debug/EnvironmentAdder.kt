package com.app.base.debug

/**
 * Receives the environments of data/ENVS.kt, category by category, in the order they are added.
 */
interface EnvironmentAdder {
    fun add(category: String, environment: Environment)
}
