package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Payload of the zendesk_live_chat_department_list flag: the live-chat departments the user may pick.
 */
data class ZendeskDepartmentPayload(
    @SerializedName("departments")
    val departments: List<Department>? = null,
) {
    data class Department(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("label")
        val label: String? = null,
    )
}
