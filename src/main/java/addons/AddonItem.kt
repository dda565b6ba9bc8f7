package addons

import android.content.Context
import bindings.AddonItemBinding
import com.alsabex.selfcare.tw.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * An add-on shown as a bottom sheet: the sheet's views are inflated once, and each subclass fills
 * them in [bind] every time the sheet is shown.
 */
abstract class AddonItem(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    private val binding = AddonItemBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        bind(binding)
    }

    abstract fun bind(binding: AddonItemBinding)
}
