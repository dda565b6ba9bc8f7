package com.alsabex.selfcare.v2.main

import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.DataManagers

/** The app's data managers and UI services, as the main screens reach them. */
fun getAppController(): DataManagers = AmApplication.getInstance().getDataManagers()
