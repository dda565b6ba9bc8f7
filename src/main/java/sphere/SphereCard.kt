package sphere

/** The Sphere card model under the name the dispatch callbacks use. */
typealias SphereCard = com.alsabex.selfcare.v2.sphere.service.model.Card
