package com.alsabex.selfcare.v2.sphere.view.dashboard.manage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard2.DashboardViewModel
import app.map.FragmentFactory
import app.observer.SwitchLiveDataObserver
import app.observer.SwitchingLiveDataObserver
import app.sphere.ui.AccountOptionsAdapter
import app.sphere.ui.SphereLockCardViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen #12003: Sphere account and card settings; rows are built from the shared dashboard card
 * (SwitchLiveDataObserver 12), lock results merge back into it (SwitchingLiveDataObserver 9).
 */
class SphereManageAccountFragment : MVVMBaseFragment() {

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun newInstance(args: Bundle) = SphereManageAccountFragment().apply { arguments = args }
    }

    private val lockCardViewModel: SphereLockCardViewModel by viewModel()
    private val dashboardViewModel: DashboardViewModel by sharedViewModel()
    lateinit var adapter: AccountOptionsAdapter
    private var fragmentFactory: FragmentFactory? = null

    override fun getViewModel() = lockCardViewModel

    fun getManageAccountViewModel() = dashboardViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentFactory = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_sphere_manage_account, container, false) as ViewGroup
        adapter = AccountOptionsAdapter(get()) { option, args, _ -> onOptionClick(option, args) }
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        root.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Deleting the account starts with its reasons (#12010).
        root.findViewById<View>(R.id.btnDeleteAccount).setOnClickListener { fragmentFactory?.createFragment(12010, false, Bundle()) }
        return createContentView(inflater, root, container, false, lockCardViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rows come from the dashboard's card, already loaded: the content shows at once.
        lockCardViewModel.isLoaded.value = true
        dashboardViewModel.cardLiveData.observe(viewLifecycleOwner, SwitchLiveDataObserver(this, 12))
        lockCardViewModel.state.observe(viewLifecycleOwner, SwitchingLiveDataObserver(this, 9))
    }

    /** Lock/unlock go through the lock view model or the unlock PIN screen, a lost card is locked; PIN rows open their PIN screens. */
    private fun onOptionClick(option: AccountOption.Option, args: Bundle) {
        when (option) {
            AccountOption.Option.LOCK_CARD -> lockCardViewModel.requestRefresh()
            AccountOption.Option.UNLOCK_CARD -> fragmentFactory?.createFragment(12011, false, args)
            AccountOption.Option.CHANGE_CARD_PIN -> fragmentFactory?.createFragment(12006, false, args)
            AccountOption.Option.CHANGE_ACCT_PIN -> fragmentFactory?.createFragment(12005, false, args)
            // A lost card is blocked (locked) and the user is told a new one will be sent.
            AccountOption.Option.LOST_CARD -> {
                if (lockCardViewModel.mCard.status != com.alsabex.selfcare.v2.sphere.service.model.Card.Status.LOCKED) lockCardViewModel.requestRefresh()
                app.sphere.ui.SphereLostCardDialog().show(childFragmentManager, "SphereLostCardDialog")
            }
            else -> Unit
        }
    }

    override fun getScreenTag(): String = "SphereManageAccountFrag"

    override fun getInitialMessage(): String = screenTag
}
