package app.ui.click

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.ItemPlusBinding

/** A bottom sheet showing the item_plus layout; the subclass fills its views in [onBindBinder]. */
abstract class BaseClickBinder(context: Context?) : BottomSheetDialog(context!!) {

    abstract fun onBindBinder(binding: ItemPlusBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ItemPlusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBindBinder(binding)
    }
}
