/*
 * Holds a shared constant that names the client operating system.
 */
package com.app.base.data.api

object Business {
    const val OS_NAME = "android"
}
