package com.alsabex.selfcare.discover.movies.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The transition name of the poster a movie screen was opened from, passed in its arguments. */
@Parcelize
class SharedElementsModel(val transitionName: String?) : Parcelable
