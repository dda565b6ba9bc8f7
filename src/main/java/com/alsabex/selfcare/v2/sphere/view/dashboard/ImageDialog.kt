package com.alsabex.selfcare.v2.sphere.view.dashboard

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A dialog showing one picture (such as how the card balance works) with a single closing button. */
class ImageDialog(private val context: Context) {
    private val image = ImageView(context).apply { adjustViewBounds = true }
    private val builder = MaterialAlertDialogBuilder(context).setView(image)

    fun setImageResId(resId: Int) = apply { image.setImageResource(resId) }

    fun setNegativeButton(textResId: Int) = apply { builder.setNegativeButton(textResId, null) }

    fun show(): AlertDialog = builder.show()
}
