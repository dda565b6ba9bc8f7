/*
 * Registers the app's view models, plus a few state-holder classes, with a Koin module so each can
 * be resolved by its own class. The single object acts as a function on a Module. Calling it
 * builds one BeanDefinition per class and passes it, together with that module, to n.a_2.c. Every
 * definition takes the same scope qualifier and the same kind, both read once before the calls, so
 * no entry chooses its own. The file only pairs each class with the definition object that creates
 * it; none of the instance-building logic is here.
 */
package com.alsabex.selfcare.core.di

import app.asset.QuiltStatus
import app.balance.viewmodel.BalanceViewModel
import card.CardViewModel
import com.alsabex.selfcare.help.ChatHelpViewModel
import com.alsabex.selfcare.help.HelpViewModel
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel
import com.alsabex.selfcare.ui.bills.BillsViewModel
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel
import com.alsabex.selfcare.v2.bonus.view.BonusViewModel
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel
import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.OffersViewModel
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.QInsuranceViewModel
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.TelcoShopViewModel
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.WfhViewModel
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel
import app.common.ProfileViewModel
import ui.faq.FaqViewModel
import app.feedback.TicketsViewModel
import app.login.LoginViewModel
import offersviewmodel.DisposableViewModel
import offersviewmodel.ObveNexViewModel
import app.orderhistory.OrderHistoryViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.dorlavia.ErrorSinkViewModel
import dorlavia.DorlaViaViewModel
import panel.PanelViewModel
import payment.PaymentViewModel
import plan.ui.PlanRenewalViewModel
import app.plus.ui.PlusViewModel
import portin.PortInStatusViewModel
import app.rx.PromoViewModel
import app.shop.PurchaseViewModel
import rollover2.UnlimitedDataRollOverViewModel
import section.SectionViewModel
import app.settings2.MarketingSettingsViewModel
import shop.ShopPurchaseViewModel
import app.shop.ShopViewModel
import speedtest.SpeedTestStates
import app.sphere.order.SphereOrderFetchViewModel
import app.sphere.order.SphereOrderViewModel
import app.sphere.order.SphereStateStore
import app.sphere.order.SphereStatusViewModel
import viewmodel.ReportNetworkIssuesViewModel
import viewmodel2.ScreenViewModel

/**
 * Implementing (Module) -> Unit lets the object be passed wherever a module-configuring function
 * is expected, or be called directly as VmModuleDefinition(module). It keeps no state, so calling
 * it a second time on the same module calls n.a_2.c again for every class.
 */
internal object VmModuleDefinition : (org.koin.core.module.Module) -> Unit {
    /**
     * Nothing is returned. The only result is what the calls below do with the module that is
     * passed in.
     */
    override fun invoke(module: org.koin.core.module.Module) {
        // Read once so that every definition below gets the same value. In Koin's BeanDefinition
        // the first argument is the scope the definition belongs to, so changing this one value
        // moves every entry at once.
        val scopeQualifier: org.koin.core.qualifier.Qualifier = org.koin.core.registry.ScopeRegistry.e
        // Kind.Factory makes Koin run the definition's lambda on each resolution, so every
        // injection gets a new instance. Switching this one value to Kind.Singleton would make
        // every class below a single shared instance.
        val kind = Kind.Factory
        // Each view model is added to the module as a factory definition without qualifier or secondary types
        n.a_2.c(BeanDefinition(scopeQualifier, BillsViewModel::class, null, BillsViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, ProfileViewModel::class, null, ProfileViewModelDefinition, kind, emptyList()), module)
        // This SettingsViewModel is the one imported from the v2 settings package.
        // MarketingSettingsViewModel is a separate class with its own entry. Swapping an import would
        // silently change which class this key resolves.
        n.a_2.c(BeanDefinition(scopeQualifier, SettingsViewModel::class, null, SettingsViewModelDefinition, kind, emptyList()), module)
        // ObveNexViewModel and OffersViewModel (registered further down) are distinct classes, so
        // each has its own key. The qualifier is null, so a class's type alone is its key.
        // Registering the same class twice would make both definitions compete for one key.
        n.a_2.c(BeanDefinition(scopeQualifier, ObveNexViewModel::class, null, ObveNexViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, DisposableViewModel::class, null, DisposableViewModelDefinition, kind, emptyList()), module)
        // SphereStateStore goes in as a factory, like the view models. Two places that resolve it
        // therefore get two separate stores, not one shared store.
        n.a_2.c(BeanDefinition(scopeQualifier, SphereStateStore::class, null, SphereStateStoreDefinition, kind, emptyList()), module)
        // The Sphere order, fetch and status view models each get their own entry. Their position
        // next to the store has no effect on lookup, which goes by class and qualifier, not by
        // order in this list.
        n.a_2.c(BeanDefinition(scopeQualifier, SphereOrderViewModel::class, null, SphereOrderViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, SphereOrderFetchViewModel::class, null, SphereOrderFetchViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, SphereStatusViewModel::class, null, SphereStatusViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, HelpViewModel::class, null, HelpViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, EmailVerificationViewModel::class, null, EmailVerificationViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, ScreenViewModel::class, null, ScreenViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, EntertainerViewModel::class, null, EntertainerViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, DiscountAddonViewModel::class, null, DiscountAddonViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, ChatHelpViewModel::class, null, ChatHelpViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, ReferralsViewModel::class, null, ReferralsViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, MarketingSettingsViewModel::class, null, MarketingSettingsViewModelDefinition, kind, emptyList()), module)
        // ErrorSinkViewModel is imported from app.dorlavia, while DorlaViaViewModel on the next
        // line comes from the dorlavia package. They are two distinct keys, each paired with the
        // definition object of the matching name.
        n.a_2.c(BeanDefinition(scopeQualifier, ErrorSinkViewModel::class, null, ErrorSinkViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, DorlaViaViewModel::class, null, DorlaViaViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, BonusViewModel::class, null, BonusViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, CirclesInfiniteViewModel::class, null, CirclesInfiniteViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, ReportNetworkIssuesViewModel::class, null, ReportNetworkIssuesViewModelDefinition, kind, emptyList()), module)
        // SpeedTestStates is not named as a view model but is registered in the same way. As a
        // factory entry, each request for it builds a fresh instance.
        n.a_2.c(BeanDefinition(scopeQualifier, SpeedTestStates::class, null, SpeedTestStatesDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, UnlimitedDataRollOverViewModel::class, null, UnlimitedDataRollOverViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, PlusViewModel::class, null, PlusViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, TicketsViewModel::class, null, TicketsViewModelDefinition, kind, emptyList()), module)
        // PurchaseViewModel here is the one imported from app.shop. ShopPurchaseViewModel, further
        // down, is a different class from the shop package and has its own entry.
        n.a_2.c(BeanDefinition(scopeQualifier, PurchaseViewModel::class, null, PurchaseViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, NpsViewModel::class, null, NpsViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, TelcoShopViewModel::class, null, TelcoShopViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, WfhViewModel::class, null, WfhViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, OffersViewModel::class, null, OffersViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, QInsuranceViewModel::class, null, QInsuranceViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, FaqViewModel::class, null, FaqViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, OnboardingViewModel::class, null, OnboardingViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, SectionViewModel::class, null, SectionViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, PlanRenewalViewModel::class, null, PlanRenewalViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, PanelViewModel::class, null, PanelViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, PromoViewModel::class, null, PromoViewModelDefinition, kind, emptyList()), module)
        // QuiltStatus, imported from app.asset, is registered with the same scope and kind as the
        // view models. Each resolution therefore gets a new object, not a shared status holder.
        n.a_2.c(BeanDefinition(scopeQualifier, QuiltStatus::class, null, QuiltStatusDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, PaymentViewModel::class, null, PaymentViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, BalanceViewModel::class, null, BalanceViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, LoginViewModel::class, null, LoginViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, OrderHistoryViewModel::class, null, OrderHistoryViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, ShopViewModel::class, null, ShopViewModelDefinition, kind, emptyList()), module)
        // ShopViewModel on the line above comes from app.shop, and ShopPurchaseViewModel comes
        // from shop. Mixing up these imports would attach a definition to the wrong class key.
        n.a_2.c(BeanDefinition(scopeQualifier, ShopPurchaseViewModel::class, null, ShopPurchaseViewModelDefinition, kind, emptyList()), module)
        n.a_2.c(BeanDefinition(scopeQualifier, CardViewModel::class, null, CardViewModelDefinition, kind, emptyList()), module)
        // This is the last entry. A class that is not listed in this method gets no definition
        // from this module, so resolving it through this module fails. Adding one takes another
        // line of the same shape, with the class and its own definition object.
        n.a_2.c(BeanDefinition(scopeQualifier, PortInStatusViewModel::class, null, PortInStatusViewModelDefinition, kind, emptyList()), module)
    }
}
