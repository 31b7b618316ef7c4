package com.app.base.push

/**
 * An event pushed inside the app, with what it carries.
 */
open class PushEvent<T>(val value: T?)
