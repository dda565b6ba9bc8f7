/*
 * Wraps a single service instance number string for Gson under its snake_case JSON key.
 */
package app.product

import com.google.gson.annotations.SerializedName

class ServiceInstanceNumber (

        @SerializedName("service_instance_number")
        private val serviceInstanceNumber: String
)
