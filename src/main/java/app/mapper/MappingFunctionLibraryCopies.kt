// Copy of a Firebase in-app-messaging mapper (stored impressions -> seen campaign ids) merged into MappingFunction by the shrinker;
// that library is not served here, so it cannot compile; only the library copy in MultiFunction used it (defaultMapper).
package app.mapper

import app.dashboard.DashboardSource

/** MappingFunction.apply()'s former default branch (type code 7). */
internal abstract class MappingFunctionLibraryCopies {
    fun apply(t: Any): Any = when (7) {
        else -> (t as DashboardSource).fetchDashboard()
    }
}
