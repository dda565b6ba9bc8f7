package com.alsabex.selfcare.v2.secretprefs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreferenceCompat
import app.flags2.CountryCodes
import app.flags2.FeatureFlag
import featureflags.AnnotatedMethodComparator
import featureflags.Category
import featureflags.FeatureFlags
import featureflags.SharedPreferencesStore

/**
 * The hidden preference screen (#2147483647): one switch per feature flag of this country, grouped
 * by flag category, each stored where the category's flags proxy reads it.
 */
class PreferenceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FlagsFragment())
                .commit()
        }
    }

    class FlagsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val screen = preferenceManager.createPreferenceScreen(preferenceManager.context)
            preferenceScreen = screen
            addCategory(screen, FeatureFlags::class.java)
        }

        /**
         * Adds the flags of [flags]: getters returning another category come first as their own
         * groups, then a switch for each flag whose countries include this one (0 means all).
         */
        private fun addCategory(parent: PreferenceGroup, flags: Class<*>) {
            val category = flags.getAnnotation(Category::class.java) ?: return
            val store = SharedPreferencesStore(preferenceManager.context, category)
            val group = PreferenceCategory(preferenceManager.context)
            group.title = category.name
            group.summary = category.desc
            parent.addPreference(group)
            val country = CountryCodes.countryBitFlags["tw"] ?: 0
            for (method in flags.methods.sortedWith(AnnotatedMethodComparator())) {
                val flag = method.getAnnotation(FeatureFlag::class.java)
                if (flag == null) {
                    addCategory(parent, method.returnType)
                } else if (flag.countries == 0 || flag.countries and country != 0) {
                    val switch = SwitchPreferenceCompat(preferenceManager.context)
                    switch.preferenceDataStore = store
                    switch.key = flag.key
                    switch.title = flag.title.ifEmpty { flag.key }
                    switch.summary = flag.summary
                    switch.setDefaultValue(flag.defaultVal)
                    group.addPreference(switch)
                }
            }
        }
    }
}
