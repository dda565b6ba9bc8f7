package app.flags

import app.flags2.FeatureFlag

/** Remote switches for the port-in screen's help articles. */
interface PortInSupportFlags {
  /** When on, the port-in help opens the alternate article instead of the status-specific ones. */
  @FeatureFlag(key = "port_in_alternate_article")
  fun useAlternateArticle(): Boolean
}
