/*
 * Collects helpers in the companion of AppUtils: view visibility, margin and animation helpers,
 * Kotlin reflection type-bound and JVM signature lookups, version comparison, payment card
 * preference storage, collection-to-array copying, and serialized RxJava emission. The three emit
 * functions share one work-in-progress counter and one error container per observer. emitNext
 * holds the counter at 1 while it delivers, and a terminal call that arrives meanwhile bumps it,
 * so emitNext delivers the terminal event itself afterward. saveCardInfo and applyCreditCardPrefix
 * write the card type under the same preference key, so the later call wins. The class itself
 * yields fresh LinkedHashMaps as a Gson object constructor and has empty lock methods.
 */
package app.ui.common

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.RecyclerView
import app.splash.MultiActionRunnable
import animation.ViewEndActionRunnable
import app.dispatch4.AngleTag
import app.function.NullaryFunction
import app.insurance.data.UserPreferences
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import com.alsabex.api.model.account.CreditCardType
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.tw.R
import com.google.gson.internal.ObjectConstructor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.internal.util.ExceptionHelper
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.NoWhenBranchMatchedException
import kotlin.math.pow
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.text.Regex
import payment.CreditCardTypes
import io.reactivex.Observer
import io.reactivex.plugins.RxJavaPlugins
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt

class AppUtils() : ObjectConstructor<Any>, SimpleLock {

    companion object 
    {
        // Two separate instances built with the no-argument constructor; they hold no state, so
        // they behave alike.
        val DEFAULT_INSTANCE = AppUtils()
        val SHARED_INSTANCE = AppUtils()

        /** Stores the updated payment card (its last digits and type) in the user preferences. */
        fun saveCardInfo(lastFour: String, cardType: String) {
            val prefs = app.insurance.data.UserPreferences.getInstance()
            prefs.putString("formatted_credit_card_number", lastFour, false)
            prefs.putString("credit_card_type", cardType, false)
        }

        // withStartAction returns the same ViewPropertyAnimator, so anim and animate are one
        // object. The action runs when the 400 ms animation begins and the view-bound runnable
        // when it ends.
        fun animateInWithActions(view: View, action: NullaryFunction<Unit>?) {
            val animate = view.animate()
            animate.setDuration(400L)
            var anim = animate.withStartAction(MultiActionRunnable(action, 0))

            anim.withEndAction(ViewEndActionRunnable(view, 0))
            animate.start()
        }

        fun showAndAnimate(view: View, scroll: NullaryFunction<Unit>) {
            // The view is made visible before the animation starts, and the scroll callback runs
            // only after the 400 ms animation ends.
            view.visibility = View.VISIBLE
            val animate = view.animate()
            animate.setDuration(400L)
            animate.withEndAction(MultiActionRunnable(scroll, 0))
            animate.start()
        }

        // Shared zero-length array that toObjectArray returns for empty input, so no new array is
        // allocated then.
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)
        // Precondition: the unwrapped type must be flexible, as isFlexibleType checks; any other
        // type makes the cast throw ClassCastException.
        fun asFlexibleType(kotlinType: KotlinType): FlexibleType {
            return kotlinType.unwrap() as FlexibleType
        }

        @JvmStatic
        fun setVisibleOrGone(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /** Sets the view's margins, given in dp; a view without margin layout params is left alone. */
        fun setMargins(view: View, left: Float, top: Float, right: Float, bottom: Float) {
            val params = view.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
            // Margins are truncated to whole pixels. For example, 10 dp at density 2.75 gives
            // 27.5, stored as 27 px.
            val density = view.resources.displayMetrics.density
            params.setMargins((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
            // Setting layoutParams again requests a new layout, so the changed margins take
            // effect.
            view.layoutParams = params
        }

        // Truncates the value to Int and then integer-divides it by 1024. For example, 5000.7
        // gives 5000 / 1024 = 4, which is "Plus 4 MB"; zero or negative input gives "Plus 0 MB".
        fun formatMemoryMb(value: Float): String {
            var valFloat = 0
            if (value > 0) {
                valFloat = value.toInt() / 1024;
            }
            return "Plus ${valFloat} MB"
        }

        fun isFlexibleType(kotlinType: KotlinType): Boolean {
            return kotlinType.unwrap() is FlexibleType
        }

        // Compares canonical names as strings up the superclass chain, so both that exception and
        // its subclasses match without a reference to the class. A class with no canonical name
        // simply fails the test, and the walk continues to its superclass.
        fun isProcessCanceled(e: Throwable): Boolean {
            var c: Class<*>? = e.javaClass
            while (c != null) {
                if (c.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                    return true
                }

                c = c.superclass
            }

            return false
        }

        // A flexible type yields its lower bound and a simple type yields itself; getUpperBound
        // mirrors this with the upper bound.
        fun getLowerBound(kotlinType: KotlinType): SimpleType {
            val type: UnwrappedType = kotlinType.unwrap()
            return when (type) {
                is FlexibleType -> type.lowerBound
                is SimpleType -> type
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Equal versions return false. A null in either argument throws at !! and lands in the
        // catch. A current version that fails the pattern parses to 0, so any well-formed new
        // version beats it.
        fun isVersionGreater(newVersion: String?, currentVersion: String?): Boolean {
            val newVersionCode: Int
            try {
                newVersionCode = parseVersion(newVersion!!)
                if (newVersionCode > parseVersion(currentVersion!!))
                    return true
            } catch (e: Exception) {
                // a missing or unparsable version is never greater
            }

            return false
        }

        // The string must start with three dot-separated digit groups, and any suffix is ignored.
        // "1.2.3-beta" parses like "1.2.3", while "v1.2.3" gives 0.
        fun parseVersion(version: String): Int {
            val regex = Regex("(\\d+\\.\\d+\\.\\d+).*")
            if (!regex.matches(version)) {
                return 0
            }
            val match = regex.matchEntire(version)!!
            // The group already holds exactly three parts, so the limit never merges any of them.
            val numbers = match.groupValues[1].split(".", limit = 3).map { Integer.parseInt(it) }
            // each part left of the last one is weighted by 1000 per position, counted from index 2
            return numbers.reduceRightIndexed { index, value, acc -> acc + (10.0.pow((2 - index) * 3) * value).toInt() }
        }

        // A result of 0 means no emitNext is delivering, so the terminal event goes out here.
        // Otherwise the increment tells the delivering emitNext to send it after its onNext
        // returns. terminate marks the container finished, so a later error cannot be added.
        fun emitTerminal(observer: Observer<Any?>, wip: AtomicInteger, error: AtomicThrowable) {
            if (wip.getAndIncrement() == 0) {
                val ex = ExceptionHelper.terminate<Any>(error)
                if (ex != null) {
                    observer.onError(ex)
                } else {
                    observer.onComplete()
                }
            }
        }

        // addThrowable fails once the container has been terminated, and the late error then goes
        // to the global RxJavaPlugins handler instead of the observer.
        fun emitError(observer: Observer<Any?>, exc: Throwable, wip: AtomicInteger, error: AtomicThrowable) {
            if (ExceptionHelper.addThrowable<Any>(error, exc)) {
                if (wip.getAndIncrement() == 0) {
                    val ex = ExceptionHelper.terminate<Any>(error)
                    observer.onError(ex)
                }
            } else {
                RxJavaPlugins.onError(exc)
            }
        }

        // The plain get avoids a CAS when the counter is busy. If the counter is not 0, because of
        // a terminal call or another delivery in progress, the value is dropped. A decrement that
        // leaves a non-zero count means a terminal call arrived during onNext, so it is emitted
        // here.
        fun emitNext(observer: Observer<Any?>, `value`: Any, wip: AtomicInteger, error: AtomicThrowable) {
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                observer.onNext(value)
                if (wip.decrementAndGet() != 0) {
                    val ex = ExceptionHelper.terminate<Any>(error)
                    if (ex != null) {
                        observer.onError(ex)
                    } else {
                        observer.onComplete()
                    }
                }
            }
        }

        fun getUpperBound(kotlinType: KotlinType): SimpleType {
            val type: UnwrappedType = kotlinType.unwrap()
            return when (type) {
                is FlexibleType -> type.upperBound
                is SimpleType -> type
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Fixed AngleTag instances, each created once with the companion from its own label.
        val EMPTY_SENTINEL = AngleTag("EMPTY")
        val OFFER_SUCCESS_SENTINEL = AngleTag("OFFER_SUCCESS")
        val OFFER_FAILED_SENTINEL = AngleTag("OFFER_FAILED")
        val POLL_FAILED_SENTINEL = AngleTag("POLL_FAILED")
        val ENQUEUE_FAILED_SENTINEL = AngleTag("ENQUEUE_FAILED")
        val ON_CLOSE_HANDLER_SENTINEL = AngleTag("ON_CLOSE_HANDLER_INVOKED");
        // A Kotlin class that has a Java counterpart in JavaToKotlinClassMap uses the Java class's
        // internal name; for example, kotlin.collections.List maps to java/util/List. Other
        // classes get an internal name computed from the descriptor. The name is then joined with
        // the JVM method descriptor.
        fun buildJvmSignature(components: SignatureBuildingComponents, descriptor: ClassDescriptor, jvmDescriptor: String): String
        {
            val classMap = JavaToKotlinClassMap.INSTANCE
            val fqName = DescriptorUtilsKt.getFqNameSafe(descriptor).toUnsafe()
            val classId = classMap.mapKotlinToJava(fqName)
            val internalName: String
            if (classId != null) {
                internalName = JvmClassName.byClassId(classId).internalName
            } else {
                internalName = DescriptorBasedTypeSignatureMappingKt.computeInternalName(descriptor, TypeMappingConfigurationImpl.INSTANCE)
            }
            return components.signature(internalName, jvmDescriptor)
        }

        // Tolerates a collection whose size changes during iteration. The array is sized to the
        // reported size, grown by half if more elements arrive and trimmed if fewer arrive.
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            }
            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by half when the collection yields more elements than it reported
                    var newSize = index * 3 + 1 ushr 1
                    if (newSize <= index) {
                        if (index >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }

                    result = Arrays.copyOf(result, newSize) as Array<Any?>
                    continue
                }

                if (!iterator.hasNext()) {
                    // Fewer elements than reported: for example, a reported size of 4 with only 2
                    // yielded trims the array to length 2.
                    return Arrays.copyOf(result, index) as Array<Any?>
                }
            }
        }

        // Follows the toArray(T[]) contract. If the elements fit, the caller's array is filled and
        // returned, with null written right after the last element when there is room. Otherwise a
        // new array of the same component type is made, grown or trimmed like toObjectArray. An
        // empty collection only nulls slot 0.
        fun copyToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // Reflection keeps the caller's component type, so the result can be cast
                        // back to the caller's array type.
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        result[index++] = iterator.next()
                        if (index >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = index * 3 + 1 ushr 1
                            if (newSize <= index) {
                                if (index >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }

                            result = Arrays.copyOf(result, newSize) as Array<Any?>
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // marks the end of the copied elements in the caller's array
                                array[index] = null
                                return array
                            }
                            return Arrays.copyOf(result, index) as Array<Any?>
                        }
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        // Attribute ids in a fixed order. When this array is passed as a styleable set, each id's
        // position is the index used to read its value.
        val RECYCLER_VIEW_ATTRS = intArrayOf(android.R.attr.orientation,
                android.R.attr.clipToPadding,
                android.R.attr.descendantFocusability,
                R.attr.fastScrollEnabled,
                R.attr.fastScrollHorizontalThumbDrawable,
                R.attr.fastScrollHorizontalTrackDrawable,
                R.attr.fastScrollVerticalThumbDrawable,
                R.attr.fastScrollVerticalTrackDrawable,
                R.attr.layoutManager,
                R.attr.reverseLayout,
                R.attr.spanCount,
                R.attr.stackFromEnd);

        fun runFallDownLayoutAnimation(recyclerView: RecyclerView) {
            val context: Context = recyclerView.getContext()
            val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_fall_down)
            recyclerView.setLayoutAnimation(animation)
            // Without scheduling, the layout animation would run only on the view's first layout;
            // this makes it run on the next layout pass.
            recyclerView.scheduleLayoutAnimation()
        }

        // American Express numbers use their own prefix resource. The resource is formatted with
        // fullCardName, and the detected type's string form is appended. The result is stored with
        // setAccessToken, and the type goes under the same key that saveCardInfo writes.
        fun applyCreditCardPrefix(fullCardName: String?, cardNumber: String?): String {
            val creditCardType = CreditCardTypes.fromNumber(cardNumber)
            val creditCardPrefixStringRes = when (creditCardType) {
                CreditCardType.AMERICAN_EXPRESS -> R.string.profile_credit_card_prefix_amex
                else -> R.string.profile_credit_card_prefix
            }

            val finalCardName = AmApplication.getInstance().getString(creditCardPrefixStringRes, fullCardName) + creditCardType

            UserPreferences.getInstance().setAccessToken(finalCardName)
            UserPreferences.getInstance().putString("credit_card_type", creditCardType.toString(), false)
            return finalCardName
        }
    }

    /**
     * Each call returns a new empty map that keeps insertion order.
     */
    override fun construct(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    /**
     * Both lock and unlock are empty, so holding this lock excludes no other thread.
     */
    override fun lock() {
    }

    override fun unlock() {
    }

    /**
     * Both secondary constructors ignore their argument and delegate to the no-argument
     * constructor.
     */
    constructor(variant: Int) : this()

    constructor(owner: com.google.gson.internal.ConstructorConstructor) : this()
}
