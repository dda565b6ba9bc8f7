/*
 * Carries QuiltResponseV2 as a Gson TypeToken for deserialization.
 */
package app.asset

import com.google.gson.reflect.TypeToken as GenericType
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2

class QuiltResponseWrapper : GenericType<QuiltResponseV2>()
