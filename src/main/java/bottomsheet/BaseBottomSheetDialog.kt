package bottomsheet

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.ProductPopupBinding

/** A bottom sheet showing the product popup layout; the subclass fills its views in [bindContent]. */
abstract class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    abstract fun bindContent(binding: ProductPopupBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProductPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindContent(binding)
    }
}
