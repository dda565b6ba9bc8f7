package app.settings.model

import app.roaming.model.RoamingPopupItem

/** One option row of a roaming setting's plan list: the plan it picks. */
class PlanData(@JvmField val plan: RoamingPopupItem?)
