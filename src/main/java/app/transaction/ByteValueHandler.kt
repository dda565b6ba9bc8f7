/*
 * An ActionViewModel over SphereApi whose load step only casts its parameter to a nullable Byte.
 */
package app.transaction

import app.sphere.SphereApi
import app.viewmodel.base.ActionViewModel

class ByteValueHandler(val target : SphereApi) : ActionViewModel<Any, Any>() {

    override fun performLoad(param: Any?) {
        param as Byte?
    }
}
