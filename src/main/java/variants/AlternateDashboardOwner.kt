package variants

import addons.DashboardOwner

/** The alternate dashboard layout's list part; its card container is drawn in the alternate style. */
class AlternateDashboardOwner(adapterHolder: Any?) : DashboardOwner(adapterHolder)
