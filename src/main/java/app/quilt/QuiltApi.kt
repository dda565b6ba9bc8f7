package app.quilt

import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi

/**
 * The network side of the quilt repository: the API that quilt pages are fetched through.
 */
class QuiltApi(val api: VelriVelApi)
