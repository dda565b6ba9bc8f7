package planrepo

import app.api2.SettingsApi

/** Plan and plan-setting changes of the account, sent through the settings API. */
open class PlanRepository(@JvmField val api: SettingsApi)
