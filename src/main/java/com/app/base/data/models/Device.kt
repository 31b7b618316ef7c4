/*
 * Groups a device's platform, token, app version, model, channel and owning user id into one
 * immutable value.
 */
package com.app.base.data.models

data class Device(
        val Platform: Int,
        val Mid: Int,
        val DeviceToken: String,
        val Version: String,
        val Model: String,
        val UserDeviceId: String,
        val Channel: String,
        val UserId: String,
)
