/*
 * Base for support screens that resolves the repository holder, service pair, support API and help
 * tracker from Koin, each on first read; the first three are also given as Lazy fields for Java.
 */
package com.alsabex.selfcare.ui.fragment

import app.mapper.RepositoryHolder
import app.mapper.ServicePair
import org.koin.android.ext.android.inject
import support.SupportApi
import app.help.tracking.HelpTracker

abstract class SupportFragmentKt: BaseFragment(){
    val repositoryHolder: RepositoryHolder by inject()
    val servicePair: ServicePair by inject()
    val supportApi: SupportApi by inject()
    val supportHelper: HelpTracker by inject()

    /** The same services as Lazy handles, as the Java support screen reads them. */
    @JvmField val ticketsDependency: Lazy<RepositoryHolder> = inject()
    @JvmField val statusDependency: Lazy<ServicePair> = inject()
    @JvmField val faqsDependency: Lazy<SupportApi> = inject()
}
