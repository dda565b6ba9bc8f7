/*
 * Finds pairs of bar patterns in a ZXing BitMatrix, and also hosts several small unrelated
 * helpers. findPatterns scans bands of rows and calls findPatternPair once per pattern, with
 * TOP_PATTERN_WIDTHS and then BOTTOM_PATTERN_WIDTHS. It stores each pair's points in an eight-slot
 * array. findPatternPair locates a pattern and tracks it row by row through scanRunPattern, which
 * slides a window of run lengths scored by patternMatchVariance. hasNotNullSupertype and
 * isSubtypeOfClass answer Kotlin type-checker questions, the first using the deque and set held by
 * the TypeCheckerState. The class itself holds no fields.
 */
package app.internal.types

import android.os.Bundle
import android.view.View
import com.alsabex.selfcare.tw.R
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.d
import com.google.android.gms.tasks.SuccessContinuation
import kotlin.math.abs
import kotlin.math.max
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import java.util.Arrays
import java.util.TreeSet
import t0.j0_2
import zr.a2_2
import zr.c2_2

/**
 *  The helper class to use for pattern matching
 */
class ScanHelper() : ObjectConstructor<Any>, j0_2, SuccessContinuation<Bundle?, Bundle?>, a2_2<Any> {

    /**
     * Both view callbacks ignore the view and do nothing.
     */
    override fun a(view: View?) = Unit

    override fun c(view: View?) = Unit

    companion object {
        /**
         * These are two separate instances, but ScanHelper has no fields, so either one behaves
         * the same.
         */
        @JvmField
        val SHARED_INSTANCE = ScanHelper()
        @JvmField
        val DEFAULT_INSTANCE = ScanHelper()
        @JvmField
        val LAYOUT_ATTRS = intArrayOf(R.attr.zxing_scanner_layout)
        @JvmField
        val RESULT_ATTRS = intArrayOf(
            R.attr.zxing_possible_result_points,
            R.attr.zxing_result_view,
            R.attr.zxing_viewfinder_laser,
            R.attr.zxing_viewfinder_mask
        )
        @JvmField
        val VIEWFINDER_ATTRS = intArrayOf(
            R.attr.zxing_framing_rect_height,
            R.attr.zxing_framing_rect_width,
            R.attr.zxing_preview_scaling_strategy,
            R.attr.zxing_use_texture_view
        )
        @JvmField
        val FLEX_CHILD_ATTRS = intArrayOf(
            R.attr.layout_alignSelf,
            R.attr.layout_flexBasisPercent,
            R.attr.layout_flexGrow,
            R.attr.layout_flexShrink,
            R.attr.layout_maxHeight,
            R.attr.layout_maxWidth,
            R.attr.layout_minHeight,
            R.attr.layout_minWidth,
            R.attr.layout_order,
            R.attr.layout_wrapBefore
        )
        @JvmField
        val FLEX_CONTAINER_ATTRS = intArrayOf(
            R.attr.alignContent,
            R.attr.alignItems,
            R.attr.dividerDrawable,
            R.attr.dividerDrawableHorizontal,
            R.attr.dividerDrawableVertical,
            R.attr.flexDirection,
            R.attr.flexWrap,
            R.attr.justifyContent,
            R.attr.maxLine,
            R.attr.showDivider,
            R.attr.showDividerHorizontal,
            R.attr.showDividerVertical
        )

        @JvmField
        val resumeToken = q20.q_2("RESUME_TOKEN")

        /**
         * Relative widths, in units, of the alternating bar and space runs of the first pattern.
         * They sum to 17 units, so a 34-pixel window gives a 2-pixel unit in patternMatchVariance.
         */
        @JvmField
        val TOP_PATTERN_WIDTHS = intArrayOf(8, 1, 1, 1, 1, 1, 1, 3)
        /**
         * Relative run widths of the second pattern, which sum to 18 units.
         */
        @JvmField
        val BOTTOM_PATTERN_WIDTHS = intArrayOf(7, 1, 1, 3, 1, 1, 1, 2, 1)

        /**
         * Slots in findPatterns' eight-point array that receive the first pattern's four points:
         * its top-row start and end go to 0 and 4, and its last-row start and end go to 1 and 5.
         */
        @JvmField
        val TOP_INDEX_ORDER = intArrayOf(0, 4, 1, 5)
        /**
         * Slots for the second pattern: top-row start and end go to 6 and 2, and last-row start
         * and end go to 7 and 3. Slots 0 and 1 therefore mark the left edge and slots 2 and 3 the
         * right edge.
         */
        @JvmField
        val BOTTOM_INDEX_ORDER = intArrayOf(6, 2, 7, 3)

        /**
         * Decides whether type, or any supertype reached after transforming through mode, is a
         * non-nullable class type or a definitely-not-null type.
         */
        @JvmStatic
        fun hasNotNullSupertype(
            state: TypeCheckerState,
            type: kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker,
            mode: TypeCheckerState.SupertypesPolicy
        ): Boolean {
            with(state.typeSystemContext) {
                // left side is definitely not-nullable
                if ((isClassType(type) && !isMarkedNullable(type)) || isDefinitelyNotNullType(type)) return true

                // The early return above happens before initialize. After it, each return below
                // clears the shared deque and set so the state can be reused.
                state.initialize()
                val items = state.supertypesDeque!!
                val visitedSupertypes = state.supertypesSet!!
                // push puts the start type at the front, add appends supertypes at the back, and
                // pop takes from the front, so types are expanded in the order they are
                // discovered.
                items.push(type)

                while (items.isNotEmpty()) {
                    // interrupt the processing
                    if (visitedSupertypes.size > 1000) {
                        // Bounds the search: once more than 1000 distinct types have been visited,
                        // error throws IllegalStateException listing them.
                        error("Too many supertypes for type: $type. Supertypes = ${visitedSupertypes.joinToString()}")
                    }

                    val current = items.pop()
                    // add returns false for a type already seen, so each type is expanded at most
                    // once even when hierarchies share supertypes.
                    if (visitedSupertypes.add(current)) {
                        // A nullable current type switches the policy to None, and the continue
                        // below then drops this branch without expanding its supertypes.
                        val customType = if (isMarkedNullable(current)) {
                            TypeCheckerState.SupertypesPolicy.None.INSTANCE
                        } else {
                            mode
                        }
                        if (customType == TypeCheckerState.SupertypesPolicy.None.INSTANCE) continue

                        for (supertype in supertypes(typeConstructor(current))) {
                            // Each supertype is first transformed by the chosen policy, and both
                            // the not-null test and the queue use the transformed type.
                            val simplifyNotNull = customType.transformType(state, supertype)
                            if ((isClassType(simplifyNotNull) && !isMarkedNullable(simplifyNotNull)) || isDefinitelyNotNullType(simplifyNotNull)) {
                                state.clear()
                                return true
                            }
                            items.add(simplifyNotNull)
                        }
                    }
                }

                // The search ran out of types without reaching a not-null supertype.
                state.clear()
                return false
            }
        }

        /*
        * Checks if a type is a subtype of another type
        * */
        @JvmStatic
        fun isSubtypeOfClass(
            state: TypeCheckerState,
            type: kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker,
            superType: kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
        ): Boolean {
            // Only the type's own constructor is compared with superType; supertypes are not
            // walked. isNothing gives true for any superType. A nullable type is rejected before
            // the comparison, and a stub type is accepted when the state treats stubs as equal to
            // anything.
            with(state.typeSystemContext) {
                if (isNothing(type)) return true
                if (isMarkedNullable(type)) return false

                if (state.isStubTypeEqualsToAnything && isStubType(type)) return true
                return areEqualTypeConstructors(typeConstructor(type), superType)
            }
        }

        /**
         * Scores how well the run lengths in counters fit pattern: 0 is an exact fit, larger is
         * worse, and positive infinity means rejected. Both arrays are read over counters.size
         * entries, so pattern must be at least that long.
         */
        @JvmStatic
        fun patternMatchVariance(
            counters: IntArray,
            pattern: IntArray,
            maxIndividualVariance: Float
        ): Float {
            val numCounters = counters.size
            var total = 0
            var patternLength = 0
            for (i in 0 until numCounters) {
                total += counters[i]
                patternLength += pattern[i]
            }
            // Example: a pattern summing to 17 units with only 15 counted pixels gives less than
            // one pixel per unit, so it is rejected.
            if (total < patternLength) {
                // If we don't even have one pixel per unit of bar width, assume this is too small
                // to reliably match, so fail:
                return Float.POSITIVE_INFINITY
            }
            // Example: counters 16,2,2,2,2,2,2,6 against TOP_PATTERN_WIDTHS total 34 pixels over
            // 17 units. The unit is 2.0, every scaled entry matches exactly, and the score is 0.
            val unitBarWidth = total.toFloat() / patternLength
            // The tolerance is given in units and converted to pixels here. With 0.8 and a 2.0
            // unit, a single run may be off by up to 1.6 pixels.
            val maxIndividualVariance = maxIndividualVariance * unitBarWidth

            var totalVariance = 0.0f
            for (x in 0 until numCounters) {
                val counter: Int = counters[x]
                val scaledPattern = pattern[x] * unitBarWidth
                // This is the absolute difference. A single run beyond the tolerance rejects the
                // whole window at once.
                val variance: Float =
                    if (counter > scaledPattern) counter - scaledPattern else scaledPattern - counter
                if (variance > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY
                }
                totalVariance += variance
            }
            // Dividing by the pixel total makes scores comparable across sizes; for example, a
            // total deviation of 3.4 over 34 pixels scores 0.1.
            return totalVariance / total
        }

        /**
         * Looks for the given bar pattern on one row, starting at the given column.
         *
         * @return the start and end x values of the detected pattern, or null
         */
        @JvmStatic
        fun scanRunPattern(
            matrix: com.google.zxing.common.BitMatrix,
            start: Int,
            line: Int,
            end: Int,
            isRow: Boolean,
            pattern: IntArray,
            window: IntArray
        ): IntArray? {
            // Counts alternating runs along row line, from column start up to end, and slides a
            // window of pattern.size runs until one is accepted. window is scratch space owned by
            // the caller and is overwritten; it is cleared here because findPatternPair reuses one
            // array. matrix.get takes (x, y), so pixelCoord is the column.
            Arrays.fill(window, 0, window.size, 0)
            var pixelCoord: Int
            var prewhiteSpace = 0
            pixelCoord = start

            // While the current pixel is set, steps one column left, at most three times and never
            // past column 0. This lets the scan start at or just before the left edge of a bar
            // that start falls inside.
            while (matrix.get(pixelCoord, line)) {
                if (pixelCoord > 0) {
                    prewhiteSpace++
                    pixelCoord--
                } else {
                    break
                }
                if (prewhiteSpace >= 3) {
                    break
                }
            }
            val patternLength = pattern.size
            // With isRow false, the first run counted is of set pixels. A pixel unequal to isWhite
            // extends the current run, and an equal one ends it.
            var isWhite = isRow
            var windowPointer = 0
            var patternStart = pixelCoord
            while (pixelCoord < end) {
                if (matrix.get(pixelCoord, line) != isWhite) {
                    window[windowPointer]++
                } else {
                    // A colour change with every run slot filled. The window is accepted when
                    // patternMatchVariance, allowing 0.8 units per run, scores below 0.42.
                    // Otherwise the first two runs are dropped, so the window still begins with a
                    // set-pixel run.
                    if (windowPointer == patternLength - 1) {
                        if (patternMatchVariance(
                                window, pattern,
                                0.8.toFloat()
                            ) < 0.42f
                        ) {
                            // The returned end is the first column of the following run, so this
                            // range is end-exclusive.
                            return intArrayOf(patternStart, pixelCoord)
                        }
                        // Example with 8 runs: the start moves past runs 0 and 1, runs 2..7 shift
                        // to 0..5, slots 6 and 7 are zeroed, and the pointer drops to 6, which the
                        // new run then fills.
                        patternStart += window[0] + window[1]
                        System.arraycopy(window, 2, window, 0, windowPointer - 1)
                        window[windowPointer - 1] = 0
                        window[windowPointer] = 0
                        windowPointer--
                    } else {
                        windowPointer++
                    }
                    window[windowPointer] = 1
                    isWhite = !isWhite
                }
                pixelCoord++
            }
            // The row ended while the last run was still open, so that window is tested too. Here
            // the end is reported as the last scanned column rather than one past it.
            return if ((windowPointer == patternLength - 1) && patternMatchVariance(
                    window,
                    pattern, 0.8.toFloat()
                ) < 0.42f
            ) {
                intArrayOf(patternStart, pixelCoord - 1)
            } else {
                null
            }
        }

        /**
         * Shifts indices 0..4 up by one and sends every other value, including 5 and negatives, to
         * 0; for example, 4 gives 5 and 5 gives 0.
         */
        @JvmStatic
        fun remapIndex(index: Int): Int {
            return when (index) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        /**
         * Finds the first and the last row on which the pattern appears, starting at the given row and column.
         */
        @JvmStatic
        fun findPatternPair(
            matrix: com.google.zxing.common.BitMatrix,
            minValue: Int,
            maxValue: Int,
            coordinate1: Int,
            steadyCoordinate: Int,
            pattern: IntArray
        ): Array<com.google.zxing.ResultPoint?> {
            // minValue is the row limit and maxValue the column limit handed to scanRunPattern.
            // coordinate1 is the first row and steadyCoordinate the start column. The result holds
            // either four points or none: 0 and 1 are the pattern's start and end on its top row,
            // and 2 and 3 are the same on its last row.
            val corner = arrayOfNulls<com.google.zxing.ResultPoint>(4)
            val window = IntArray(pattern.size)
            var r1toFind = false
            var i: Int = coordinate1
            // Probes only every fifth row, so a pattern spanning fewer than five rows can fall
            // between probes.
            while (i < minValue) {
                val hs = scanRunPattern(matrix, steadyCoordinate, i, maxValue, false, pattern, window)
                if (hs != null) {
                    r1toFind = true
                    var hs2: IntArray = hs
                    // walk upwards to the first row that still shows the pattern
                    while (i > 0) {
                        val h1 = scanRunPattern(
                            matrix,
                            steadyCoordinate,
                            --i,
                            maxValue,
                            false,
                            pattern,
                            window
                        )
                        // The row above no longer matches, so i steps back to the last matching
                        // row.
                        if (h1 == null) {
                            i++
                            break
                        }
                        hs2 = h1
                    }
                    corner[0] = com.google.zxing.ResultPoint(hs2[0].toFloat(), i.toFloat())
                    corner[1] = com.google.zxing.ResultPoint(hs2[1].toFloat(), i.toFloat())
                    break
                }
                i += 5
            }

            // If nothing was found, i is already at or past minValue. Then stopRow - i is 1, and
            // the check below leaves all four points null.
            var stopRow = i + 1
            if (r1toFind) {
                // Tracking downwards starts from the top row's found start column instead of
                // steadyCoordinate.
                var hs = intArrayOf(corner[0]!!.x.toInt(), corner[1]!!.x.toInt())
                var errors = 0
                while (stopRow < minValue) {
                    val h1 = scanRunPattern(matrix, hs[0], stopRow, maxValue, false, pattern, window)
                    // A row continues the pattern only if both ends lie within 4 pixels of the
                    // last match. On a miss the last match is kept, so one noisy row does not
                    // shift the reference.
                    if (h1 != null && (abs(hs[0] - h1[0]) < 5) && (abs(hs[1] - h1[1]) < 5)) {
                        hs = h1
                        errors = 0
                    } else {
                        // Up to 26 consecutive misses are tolerated; the 27th ends tracking.
                        if (errors > 25) {
                            break
                        }
                        errors++
                    }
                    stopRow++
                }
                // Backs up over the misses to the last matching row: after a break on the 27th
                // miss this is stopRow - 27, and after reaching minValue with e misses it is
                // minValue - e - 1.
                stopRow -= errors + 1
                corner[2] = com.google.zxing.ResultPoint(hs[0].toFloat(), stopRow.toFloat())
                corner[3] = com.google.zxing.ResultPoint(hs[1].toFloat(), stopRow.toFloat())
            }
            // A pattern must span at least 10 rows from its top row to its last matching row. For
            // example, top row 100 and last row 105 gives 5, so all points are cleared.
            if ((stopRow - i) < 10) {
                for (cornerPattern in corner.indices) {
                    corner[cornerPattern] = null
                }
            }

            return corner
        }

        /**
         * Scans the matrix row by row for start and stop patterns and collects
         * eight corner points for every code found.
         */
        @JvmStatic
        fun findPatterns(
            tryHarder: Boolean,
            image: com.google.zxing.common.BitMatrix
        ): MutableList<Array<com.google.zxing.ResultPoint?>> {
            // Holds one eight-point array per code found; an empty list means nothing was found.
            val cornersWithPattern: MutableList<Array<com.google.zxing.ResultPoint?>> = ArrayList()
            var topLine = 0

            // The outer loop starts a new band below the codes found so far, with the column reset
            // to 0. The inner loop moves right along the current band.
            while (true) {
                var skippedWidth = 0
                var patternOccurrences = false

                while (true) {
                    val height = image.height
                    if (topLine >= height) {
                        return cornersWithPattern
                    }
                    val rightLine = image.width

                    val corner: Array<com.google.zxing.ResultPoint?> = arrayOfNulls(8)
                    // The image height bounds the rows and its width bounds the columns in
                    // findPatternPair.
                    val topCorners = findPatternPair(
                        image, height, rightLine, topLine, skippedWidth,
                        TOP_PATTERN_WIDTHS
                    )

                    for (x in TOP_INDEX_ORDER.indices) corner[TOP_INDEX_ORDER[x]] = topCorners[x]

                    val bottomLine: Int
                    // The second pattern is sought from the first pattern's top-row end, so it
                    // must lie to its right. Without a first pattern, the search starts from
                    // topLine and the current column.
                    if (corner[4] != null) {
                        skippedWidth = corner[4]!!.x.toInt()
                        bottomLine = corner[4]!!.y.toInt()
                    } else {
                        bottomLine = topLine
                    }
                    val bottomCorners = findPatternPair(
                        image, height, rightLine, bottomLine, skippedWidth,
                        BOTTOM_PATTERN_WIDTHS
                    )

                    for (x in BOTTOM_INDEX_ORDER.indices) corner[BOTTOM_INDEX_ORDER[x]] = bottomCorners[x]

                    // findPatternPair returns all four points or none, so a null in slot 0 or 3
                    // means that whole pattern is missing. A code is kept if either pattern was
                    // found.
                    if (corner[0] == null && corner[3] == null) {
                        // Nothing more on this row: continue below the codes found so far, or stop
                        if (patternOccurrences) {
                            for (found in cornersWithPattern) {
                                if (found[1] != null) {
                                    // The next band starts 5 rows below the lowest last-row point,
                                    // slot 1 or 3, of any code found.
                                    topLine = max(topLine.toFloat(), found[1]!!.y).toInt()
                                }
                                if (found[3] != null) {
                                    topLine = max(topLine, found[3]!!.y.toInt())
                                }
                            }
                            topLine += 5
                            break
                        }
                        return cornersWithPattern
                    }

                    // We seem to actually have found a code
                    cornersWithPattern.add(corner)

                    if (!tryHarder) {
                        // If only one code is searched for, end detection for further finding.
                        return cornersWithPattern
                    }

                    // Continue to the right of the last pattern found on this row
                    if (corner[2] != null) {
                        skippedWidth = corner[2]!!.x.toInt()
                        // topLine becomes the code's top row, so the next inner pass scans the
                        // same rows further to the right.
                        topLine = corner[2]!!.y.toInt()
                    } else {
                        // Slot 2 is null only when the whole second pattern is missing. The check
                        // above then guarantees slot 0 is set, and slot 4 is set together with it.
                        skippedWidth = corner[4]!!.x.toInt()
                        topLine = corner[4]!!.y.toInt()
                    }

                    patternOccurrences = true
                }
            }
        }
    }

    /**
     * Completes at once. A bundle holding the key google.messenger yields a null result; any other
     * bundle, including null, passes through unchanged.
     */
    override fun then(bundle: Bundle?): com.google.android.gms.tasks.Task<Bundle?> {
        uq.c_2.h
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            com.google.android.gms.tasks.Tasks.forResult(null)
        } else {
            com.google.android.gms.tasks.Tasks.forResult(bundle)
        }
    }

    /**
     * Each call returns a new empty TreeSet with natural ordering, so elements added later must be
     * mutually Comparable.
     */
    override fun construct(): Any = TreeSet<Any>()

    override fun zza(): Any {
        c2_2.b
        return com.google.android.gms.internal.measurement.m_2.s.zza().p().toInt()
    }

    /**
     * The argument is ignored; this only delegates to the no-argument constructor.
     */
    constructor(owner: d) : this()
}
