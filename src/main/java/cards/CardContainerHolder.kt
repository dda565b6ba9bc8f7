package cards

import com.alsabex.selfcare.ui.dashboard.DashboardCardContainerGraphApi

/** Holds a dashboard's card container. */
class CardContainerHolder(@JvmField val mGraphAdapterApi: DashboardCardContainerGraphApi?)
