// Copies of kotlinx-coroutines, kotlin.time, androidx-core, CleverTap, kotlin-reflect and an unidentified supplier interface's internals merged into AppUtils
// by the shrinker; they call private/internal or unshipped library members, so they cannot compile; nothing in the app calls them.
package app.util

import app.internal.types.AbstractSimpleType
import app.internal.types.FlexibleTypeBase
import app.internal.types.SimpleTypeBase
import android.app.AppOpsManager
import android.os.Binder
import android.text.TextUtils
import androidx.core.app.AppOpsManagerCompat
import dispatch.DefaultDelays
import dispatch.DelaySupport
import dispatch.ExecutorDispatcher
import errortypes.ErrorTypes
import factories.RepoFactory
import kotlin.coroutines.ContinuationInterceptor
import login.DefaultUserRepo
import objectcompat.ObjectEquality
import repo.LegacyProfileRepo
import repo.LegacyUserRepo
import repo.UserRepo
import supply.ValueSupplier
import support.Conversions
import tasks.TaskExecutors
import typebounds.TypeBounds
import java.util.concurrent.Executor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.time.DurationUnit

/** AppUtils' former supertype ValueSupplier (library interface not shipped here) and its override. */
internal abstract class AppUtilsLibraryCopiesSupplier : ValueSupplier {
    /**
     * Every call to get() throws IllegalStateException, so a subclass that does not override it
     * never yields a value.
     */
    override fun get(): Any = throw IllegalStateException()
}

/**
 * Static helpers that share no state except the constants below: choosing a user repository,
 * checking a permission together with its app op, encoding durations into a raw Long, and
 * intersecting types.
 */
internal object AppUtilsLibraryCopies {
        /**
         * toDurationRawLong converts this bound into the caller's unit to decide whether a value
         * can still be kept in nanosecond form.
         */
        private const val MAX_NANOS = 4611686018426999999L
        /**
         * The clamp bound, in both directions, for values stored in millisecond form.
         */
        private const val MAX_MILLIS = 4611686018427387903L
        /**
         * Returned when the runtime permission is held but its app op is not allowed, so callers
         * can tell this case apart from PackageManager.PERMISSION_DENIED.
         */
        private const val PERMISSION_DENIED_APP_OP = -2

        /**
         * Each call wraps the receiver in a new ExecutorDispatcher.
         */
        @JvmStatic
        fun Executor.asCoroutineDispatcher(): kotlinx.coroutines.a_2 = ExecutorDispatcher(this)

        /**
         * A LegacyProfileRepo is built only to read its profile id and identity key. It is never
         * the returned repo. The flag and the chosen class name are passed to the two api.E.m
         * calls.
         */
        @JvmStatic
        fun createRepoProvider(context: Context, api: com.clevertap.android.sdk.a_2, executors: TaskExecutors, repoFactory: RepoFactory): UserRepo {
            val legacyProfileRepo = LegacyProfileRepo(context, api, executors)

            // TextUtils.isEmpty counts null as empty. Example: id "p1" with a null key gives true
            // and LegacyUserRepo. Id "p1" with key "k", or an empty id, gives false and
            // DefaultUserRepo.
            val isLegacyProfileLoggedIn = legacyProfileRepo.profileId().isNotEmpty() && TextUtils.isEmpty(legacyProfileRepo.identityKey())
            api.E.m(api.a("ON_USER_LOGIN"), "isLegacyProfileLoggedIn:$isLegacyProfileLoggedIn")

            val repoProvider: UserRepo = when {
                isLegacyProfileLoggedIn -> LegacyUserRepo(api)

                else -> DefaultUserRepo(context, api, executors, repoFactory)
            }
            api.E.m(api.a("ON_USER_LOGIN"), "Repo provider: ${repoProvider::class.java.simpleName}")
            return repoProvider
        }

        /**
         * The check uses this process's pid and uid. It returns PERMISSION_GRANTED,
         * PERMISSION_DENIED or PERMISSION_DENIED_APP_OP.
         */
        @JvmStatic
        fun checkAppPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName = context.packageName

            // A runtime denial ends the check before any app op is looked at.
            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return PackageManager.PERMISSION_DENIED
            }

            // For an operation string check the appropriate op.
            val op = (if (Build.VERSION.SDK_INT >= 23) AppOpsManagerCompat.Api23.permissionToOp(permission) else null)
                ?: return PackageManager.PERMISSION_GRANTED

            // With no package name, the first package of the uid is used. A uid with no packages
            // counts as denied.
            if (packageName == null) {
                val packageNames = context.packageManager.getPackagesForUid(uid)
                if (packageNames == null || packageNames.isEmpty()) return PackageManager.PERMISSION_DENIED

                packageName = packageNames[0]
            }

            // Both uids come from Process.myUid(), so the branch below turns on whether
            // packageName equals context.packageName.
            val currentCallingUid = android.os.Process.myUid()
            val currentPackageName = context.packageName

            // On API 29 and later, a mode other than MODE_ALLOWED from the calling-uid check is
            // returned as it is. Before API 29, or for another package, noteProxyOp decides.
            val firstCheckResult: Int = if (currentCallingUid == uid && ObjectEquality.areEqual(currentPackageName, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = AppOpsManagerCompat.Api29.getAppOpsManager(context)
                    val chainableResult = AppOpsManagerCompat.Api29.checkOp(appOpsManager, op, Binder.getCallingUid(), packageName)

                    // An allowed calling package is checked again as this package
                    chainableResult.takeIf { it != AppOpsManager.MODE_ALLOWED }
                        ?: AppOpsManagerCompat.Api29.checkOp(
                            appOpsManager,
                            op,
                            uid,
                            AppOpsManagerCompat.Api29.getOpPackageName(context)
                        )
                } else {
                    AppOpsManagerCompat.noteProxyOp(context, op, packageName)
                }
            } else {
                AppOpsManagerCompat.noteProxyOp(context, op, packageName)
            }

            // Only MODE_ALLOWED counts as granted. Every other mode, such as ignored or errored,
            // becomes PERMISSION_DENIED_APP_OP.
            return if (firstCheckResult == AppOpsManager.MODE_ALLOWED) {
                PackageManager.PERMISSION_GRANTED
            } else {
                PERMISSION_DENIED_APP_OP
            }
        }

        // coroutine context extensions
        @JvmStatic
        val kotlin.coroutines.a_2.dispatcherOrDefault: DelaySupport
            get() = c(ContinuationInterceptor.Key) as? DelaySupport ?: DefaultDelays.instance

        /**
         * The low bit of the raw Long marks the form: 0 means nanoseconds, 1 means milliseconds.
         * Example: 5 SECONDS is inside the range, becomes 5000000000 ns and is encoded as
         * 10000000000. A value too large for nanoseconds is converted to milliseconds with
         * overflow handling and clamped to ±MAX_MILLIS.
         */
        @JvmStatic
        fun toDurationRawLong(value: Long, unit: DurationUnit): Long {
            val maxNsInUnit = Conversions.convertUnit(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
            return when (value) {
                in -maxNsInUnit..maxNsInUnit -> Conversions.convertUnit(value, unit, DurationUnit.NANOSECONDS).encodeNanosRaw()
                else -> Conversions.convertUnitOverflow(value, unit, DurationUnit.MILLISECONDS)
                    .coerceIn(-MAX_MILLIS, MAX_MILLIS).encodeMillisRaw()
            }
        }

        /**
         * Shifts left and sets the low bit, e.g. 3 ms becomes 7.
         */
        @JvmStatic
        inline fun Long.encodeMillisRaw(): Long = (this shl 1) + 1L

        /**
         * Shifts left and leaves the low bit clear, e.g. 3 ns becomes 6. The shift drops the top
         * bit, which is why values are range-checked first.
         */
        @JvmStatic
        inline fun Long.encodeNanosRaw(): Long = this shl 1

        /**
         * For units up to SECONDS, any Int fits. Int.MAX_VALUE seconds is about 2.1·10^18 ns, or
         * about 4.3·10^18 after the shift, which is still below Long.MAX_VALUE. Larger units go
         * through the range check.
         */
        @JvmStatic
        fun toDurationRaw(value: Int, unit: DurationUnit): Long = when {
            unit <= DurationUnit.SECONDS -> Conversions.convertUnit(value.toLong(), unit, DurationUnit.NANOSECONDS).encodeNanosRaw()
            else -> toDurationRawLong(value.toLong(), unit)
        }

        /**
         * An empty list throws, and a single type is returned unchanged. Otherwise the lower
         * bounds are gathered and all types are checked for errors before any intersection is
         * built.
         */
        @JvmStatic
        fun intersectTypes(types: List<SimpleTypeBase>): SimpleTypeBase {
            when (types.size) {
                0 -> throw IllegalStateException("Expected some types")
                1 -> return types.single()
            }
            var hasErrorType = false
            var hasFlexibleTypes = false
            val lowerBounds = ArrayList<AbstractSimpleType>(types.size)
            for (type in types) {
                hasErrorType = hasErrorType || CommonHelpers.isErrorType(type)
                val lowerBound = when (type) {
                    is AbstractSimpleType -> type
                    is FlexibleTypeBase -> {
                        // When androidx.lifecycle.f0_2.j accepts a flexible type, that type is
                        // returned at once, even before the error-type check.
                        if (androidx.lifecycle.f0_2.j(type)) return type
                        hasFlexibleTypes = true
                        type.lowerBound
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                lowerBounds.add(lowerBound)
            }
            // One error type anywhere makes the result an INTERSECTION_OF_ERROR_TYPES error type
            // that carries the list's text.
            if (hasErrorType) {
                return ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            // Without flexible types, each lower bound is the type itself, so this intersects the
            // types as given.
            if (!hasFlexibleTypes) {
                return TypeIntersector.a_6.b(lowerBounds)
            }
            // Flexible types intersect their lower and upper bounds separately
            val upperBounds = types.map { TypeBounds.upperIfFlexible(it) }
            return KotlinTypeFactory.c(TypeIntersector.a_6.b(lowerBounds), TypeIntersector.a_6.b(upperBounds))
        }
}
