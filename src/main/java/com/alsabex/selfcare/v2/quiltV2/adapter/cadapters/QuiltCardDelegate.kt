package com.alsabex.selfcare.v2.quiltV2.adapter.cadapters

import actions.ActionHandler

/** The quilt's banner card binder: a banner button tap hands the button's action to [actionHandler]. */
open class QuiltCardDelegate(@JvmField val actionHandler: ActionHandler)
