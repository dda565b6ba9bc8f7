package com.alsabex.selfcare.noncircles.ui.onboarding.custom

/** A direction an onboarding page can be moved out of the page stack in. */
enum class Direction {
    Left, Right, Top, Bottom;

    companion object {
        /** Sideways moves only. */
        @JvmField
        val HORIZONTAL: List<Direction> = listOf(Left, Right)
    }
}
