package com.alsabex.selfcare.ui.fragment

/** Profile edit (#2006): the same nickname, email and photo editor as #2005, under its own tag. */
class ProfileEditFragmentV2 : ProfileEditFragment() {
    companion object {
        const val TAG = "ProfileEditFragmentV2"
    }
}
