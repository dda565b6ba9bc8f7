package app.asset

import app.types.GenericType
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2

/**
 * Concrete subclass that binds GenericType to QuiltResponseV2.
 */
class QuiltResponseWrapper : GenericType<QuiltResponseV2>()
