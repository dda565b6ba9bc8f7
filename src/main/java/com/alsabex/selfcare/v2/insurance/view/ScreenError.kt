package com.alsabex.selfcare.v2.insurance.view

/** The error an insurance screen shows in its dialog: a title and a text. */
class ScreenError(var title: String? = null, var text: CharSequence? = null)
