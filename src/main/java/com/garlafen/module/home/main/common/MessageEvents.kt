package com.garlafen.module.home.main.common

import com.android.base.app.aac.LiveBus
import javax.inject.Inject

/**
 * LiveBus used to broadcast the events of the home module
 */
class MessageEvents @Inject constructor() : LiveBus()
