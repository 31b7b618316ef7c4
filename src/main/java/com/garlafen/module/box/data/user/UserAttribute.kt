/*
 * Supplies what one user row shows: name, subtitle, image path, button text and styling, a typed
 * payload and a mutable status flag.
 */
package com.garlafen.module.box.data.user

interface UserAttribute<T> {
    fun userName(): String
    fun userSubtitle(): String
    fun buttonText(): String
    fun buttonGravity(): Int
    fun buttonColor(): Int
    fun buttonTextColor(): Int
    fun imagePath(): String
    fun userData(): T
    var status: Boolean
}
