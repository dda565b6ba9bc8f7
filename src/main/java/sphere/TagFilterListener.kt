package sphere

/**
 * Page copy sent with the Sphere dashboard under page_texts; no screen reads its texts yet.
 */
class TagFilterListener
