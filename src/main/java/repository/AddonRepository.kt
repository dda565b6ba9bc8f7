package repository

import api.AddonService

/** Gives the discount add-on screen the add-on service it buys through. */
class AddonRepository(@JvmField val addonService: AddonService)
