/*
 * A counter widget that steps through a list of entries, showing the entry at currentIndex as text
 * between a minus and a plus button. Both constructors inflate the same layout and wire the same
 * click handlers. Plus moves one index up and minus one index down, each stopping at the ends of
 * the list, and then the text is refreshed and updateButtonStates is called. setList replaces the
 * entries and resets to the first one, and updateCount jumps to a given index.
 */
package app.ui.counter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.selfcare.tw.R

open class CounterView<T : Any> : ConstraintLayout {
    private var minusButton: View? = null
    private var plusButton: View? = null
    var value: TextView? = null
    var entries: List<T> = emptyList()
    /**
     * Writing this field directly changes neither the text nor the buttons; updateCount keeps all
     * three in step.
     */
    @JvmField var currentIndex = INITIAL_VALUE
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = View.inflate(context, R.layout.custom_counter, this)
        value = view.findViewById(R.id.value)
        plusButton = view.findViewById<View>(R.id.plus).apply {
            setOnClickListener {
                // With three entries maxIndex is 2, so a click at index 2 is ignored; with an
                // empty list maxIndex is -1 and every click returns here.
                val maxIndex = entries.size - 1
                if (currentIndex >= maxIndex) return@setOnClickListener
                currentIndex++
                value?.text = entries[currentIndex].toString()
                updateButtonStates(currentIndex)
            }
        }
        minusButton = view.findViewById<View>(R.id.minus).apply {
            setOnClickListener {
                if (currentIndex <= 0) return@setOnClickListener
                currentIndex--
                value?.text = entries[currentIndex].toString()
                updateButtonStates(currentIndex)
            }
        }
    }

    /**
     * Repeats the two-argument constructor's setup, so a change to the click handling must be made
     * in both constructors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = View.inflate(context, R.layout.custom_counter, this)
        value = view.findViewById(R.id.value)
        plusButton = view.findViewById<View>(R.id.plus).apply {
            setOnClickListener {
                val maxIndex = entries.size - 1
                if (currentIndex >= maxIndex) return@setOnClickListener
                currentIndex++
                value?.text = entries[currentIndex].toString()
                updateButtonStates(currentIndex)
            }
        }
        minusButton = view.findViewById<View>(R.id.minus).apply {
            setOnClickListener {
                if (currentIndex <= 0) return@setOnClickListener
                currentIndex--
                value?.text = entries[currentIndex].toString()
                updateButtonStates(currentIndex)
            }
        }
    }

    /**
     * For three entries, index 0 disables and dims minus while plus stays enabled, and index 2
     * does the reverse; an empty list disables both buttons.
     */
    open fun updateButtonStates(index: Int) {
        val isMinusEnabled = index > 0
        minusButton?.isEnabled = isMinusEnabled
        minusButton?.alpha = if (isMinusEnabled) ENABLED_ALPHA else DISABLED_ALPHA
        val isPlusEnabled = index < entries.size - 1
        plusButton?.isEnabled = isPlusEnabled
        plusButton?.alpha = if (isPlusEnabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

    fun setList(list: List<T>) {
        entries = list
        updateButtonStates(INITIAL_VALUE)
        currentIndex = INITIAL_VALUE
        // An empty list leaves the previous text on screen.
        entries.getOrNull(INITIAL_VALUE)?.let { value?.text = it.toString() }
    }

    /** Shows entry [index] (the minus click's new index) and updates both buttons. */
    fun updateCount(index: Int) {
        currentIndex = index
        entries.getOrNull(index)?.let { value?.text = it.toString() }
        updateButtonStates(index)
    }

    companion object {
        private const val ENABLED_ALPHA = 1.0f
        private const val DISABLED_ALPHA = 0.3f
        const val INITIAL_VALUE = 0
    }
}
