package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LinearContainerBinding

/**
 * One FAQ article row of the chat help screen, holding its bound layout.
 */
class ChatHelpFaqViewHolder(val binding: LinearContainerBinding) : RecyclerView.ViewHolder(binding.root)
