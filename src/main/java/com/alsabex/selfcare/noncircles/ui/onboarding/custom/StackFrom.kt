package com.alsabex.selfcare.noncircles.ui.onboarding.custom

/** The side the pages behind the current onboarding page peek out from; None stacks them flat. */
enum class StackFrom {
    None
}
