package com.alsabex.selfcare.dashboard.telco.repo.pojo.response

import com.google.gson.annotations.SerializedName

/** Extra data sent with the dashboard, such as the survey to offer the user. */
data class MetaData(@SerializedName("survey") val survey: Survey? = null)

/** A survey the app may ask the user to take, by id. */
data class Survey(@SerializedName("id") val id: String? = null)
