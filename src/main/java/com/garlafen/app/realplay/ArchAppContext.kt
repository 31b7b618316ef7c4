package com.garlafen.app.realplay

import dagger.hilt.android.HiltAndroidApp

/**
 * The application: AppContext, with its members from the app's Hilt component.
 */
@HiltAndroidApp
class ArchAppContext : Hilt_ArchAppContext()
