/*
 * Shows one bonus card, built from a BonusScreenDataModel passed in the fragment arguments, inside
 * a list whose pull-to-refresh is turned off. newInstance stores the bundle as arguments.
 * onCreateView reads the model back and hands it to BonusLoaderSection. That section adds a
 * BonusCard under loader id 100 when loadBonuses finds nothing loaded there, and calls showLoaded
 * otherwise.
 */
package app.callbacks5

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bonus3.BonusCard
import app.image.ImageLoader
import app.sections.ItemHolder
import app.sections.LoaderSection
import cards.CardAdapter as SectionAdapter
import com.alsabex.selfcare.data.model.BonusScreenDataModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment

class ActiveBonusesFragment : BaseFragment() {

    /**
     * Set only in onCreateView; reading it through getItemHolder before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemHolder: ItemHolder

    private var adapter: BonusLoaderSection? = null

    fun getItemHolder(): ItemHolder {
        return itemHolder
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Requires the arguments to hold a BonusScreenDataModel under this key; newInstance is
        // where those arguments are set.
        val bonusScreenDataModel = arguments?.getSerializable("BONUS_SCREEN_DATA_MODEL") as BonusScreenDataModel

        itemHolder = ItemHolder(inflater.inflate(R.layout.fragment_base_layout, container, false), ImageLoader.with(this))
        getItemHolder().inflate(inflater)
        getItemHolder().refreshLayout.isEnabled = false
        getItemHolder().setup()

        // Without an attached context no section or adapter is created, and the returned view
        // holds an empty list.
        context?.let {
            adapter = BonusLoaderSection(it, bonusScreenDataModel)
            adapter?.attachTo(getItemHolder().recyclerView)
            getItemHolder().recyclerView.adapter = BonusAdapter(it)
        }
        return getItemHolder().rootView
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.active_bonus_title)
    }

    override fun getScreenTag(): String {
        return "ActiveBonusesFrag"
    }

    override fun getInitialMessage(): String {
        return "Active Bonuses"
    }

    inner class BonusAdapter(context: Context) : SectionAdapter(context)

    inner class BonusLoaderSection(val context : Context,val bonusData : BonusScreenDataModel) : LoaderSection(context) {

        val loaderId = 100

        override fun loadBonuses() {
            // isLoaded decides between adding a new BonusCard and calling showLoaded for the one
            // already under the same id.
            if (!isLoaded(loaderId)) {
                addSection(loaderId, BonusCard(
                    context,bonusData
                ),true)
            }else {
                showLoaded(loaderId)
            }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0

        fun newInstance(bundle: Bundle?): ActiveBonusesFragment {
            return ActiveBonusesFragment().apply {

                if(bundle!= null){
                    this.arguments = bundle

                }

            }
        }
    }
}
