package app.util3

import app.map.FragmentFactory

/**
 * Opens the department screen (2001) through this factory, tagged with the page ids and
 * attributes for instrumentation; see [AppUtils.logDepartmentEvent].
 */
fun FragmentFactory.logDepartmentEvent(
    department: String = "General",
    pageIds: ArrayList<String>? = null,
    attributes: HashMap<String, Any>? = null
) = AppUtils.logDepartmentEvent(this, department, pageIds, attributes)
