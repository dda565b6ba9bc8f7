package util

import android.util.Patterns

/** Whether this text is a well-formed email address. */
val String.commonEmailValidator: Boolean
    get() = isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(trim()).matches()
