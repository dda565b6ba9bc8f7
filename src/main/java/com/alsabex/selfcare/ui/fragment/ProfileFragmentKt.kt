package com.alsabex.selfcare.ui.fragment

import com.alsabex.selfcare.ui.fragment.BaseFragment as CoreFragment
import mapper.AccountRepository
import org.koin.android.ext.android.inject
import app.profile2.ProfileEditCallbacks

/**
 * Both dependencies are resolved from Koin on first access, not at construction.
 */
abstract class ProfileFragmentKt: CoreFragment() {
    protected val profileDependency: ProfileEditCallbacks by inject()
    protected val accountDependency: AccountRepository by inject()
}
