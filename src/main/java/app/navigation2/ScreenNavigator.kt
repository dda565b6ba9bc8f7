/*
 * Declares two-way lookups between a Screen and its integer index, plus an enabled check.
 */
package app.navigation2

import com.alsabex.selfcare.v2.main.navigation.data.Screen

interface ScreenNavigator {
    fun indexOf(screen: Screen): Int

    fun screenAt(index: Int): Screen?

    fun isEnabled(): Boolean
}
