/*
 * Binds a list of FAQ question texts to rows that each show a one-based number and the question.
 * The texts are CharSequence so styled or linked spans are kept, and link taps are enabled on
 * them.
 */
package app.callbacks5

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R

class FaqAdapter(private val questions: ArrayList<CharSequence>) : RecyclerView.Adapter<FaqAdapter.QuestionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cc_offline_localnetwork_list_item, parent, false)
        return QuestionViewHolder(v)
    }

    override fun getItemCount(): Int = questions.size

    override fun onBindViewHolder(
        holder: QuestionViewHolder,
        position: Int
    ) {
        // Positions are zero-based, so the first row shows "1." and the fifth shows "5.".
        val itemPosition : Int = position+1
        holder.positionText.text = "$itemPosition."
        holder.questionText.text = questions[position]
        // Needed for links inside the question text to react to taps.
        holder.questionText.movementMethod = LinkMovementMethod.getInstance()
    }

    inner class QuestionViewHolder(v: View) : RecyclerView.ViewHolder(v){
        val questionText : TextView = itemView.findViewById(R.id.tvQuestionItem)
        val positionText : TextView = itemView.findViewById(R.id.tvItemPosition)
    }
}
