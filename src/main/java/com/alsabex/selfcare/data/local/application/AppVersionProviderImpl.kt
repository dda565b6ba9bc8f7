package com.alsabex.selfcare.data.local.application

import android.content.Context
import appversion.AppVersionProvider

/**
 * The app-wide [AppVersionProvider], built on the application context.
 */
class AppVersionProviderImpl(private val context: Context) : AppVersionProvider
