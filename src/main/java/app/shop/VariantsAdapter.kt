/*
 * Lists the variants as buttons labelled with each variant's name, colouring the button at
 * selectedPosition blue and every other one grey. Each button's click is handled by an
 * OfferClickListener that gets the adapter, the holder and the variant. The colours use the
 * context captured in onCreateViewHolder, so a row must be created by this adapter before any row
 * is bound.
 */
package app.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.shop.models.EntertainerResponse
import com.alsabex.selfcare.tw.R

class VariantsAdapter(
    var variants: List<EntertainerResponse.VariantsItem?>?,
    val listener: VariantSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first variant shows as selected before any click.
     */
    @JvmField var selectedPosition = 0
    @JvmField val guid = "068ee69f-e4e1-47db-92c6-f7e91ae7d888"

    override fun getItemCount(): Int {
        return variants?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A null variant list gives a count of 0, so binding is never reached. A null element
        // gives a button with null text.
        var data = variants?.get(position)
        (viewHolder as VariantsAdapter.VariantViewHolder).apply {
            itemView.findViewById<Button>(R.id.tvVariants).apply {
                text = data?.name
            }

            itemView.findViewById<Button>(R.id.tvVariants).setOnClickListener (OfferClickListener(this@VariantsAdapter, this, data))
        }

        viewHolder.itemView.apply {
            // The selected state is set on every bind because rows are recycled. The colour choice
            // below reads that state.
            setSelected(selectedPosition == position)
            if(isSelected){
                findViewById<Button>(R.id.tvVariants).apply {
                    setTextColor(this@VariantsAdapter.context.resources.getColor(R.color.blue))
                }
            }else{
                findViewById<Button>(R.id.tvVariants).apply {
                    setTextColor(this@VariantsAdapter.context.resources.getColor(R.color.grey))
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder's itemView is the tvVariants Button itself, so findViewById(R.id.tvVariants)
        // on it returns this same button.
        val itemView = LayoutInflater.from(parent.context).
        inflate(R.layout.shop_variants_row, parent, false).findViewById<Button>(R.id.tvVariants)
            .apply {
                // Clearing the transformation method turns off the Button's default all-caps
                // display, so names appear as given.
                setTransformationMethod(null)
            }
        // Each created row overwrites the context with its parent's context.
        context = parent.context
        return VariantViewHolder(itemView, listener)
    }

    /**
     * Reading this before any onCreateViewHolder call throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    inner class VariantViewHolder(itemView: View, @JvmField val listener: VariantSelectionListener?) :
        RecyclerView.ViewHolder(itemView)
}
