package com.facebook.rendercore.transitions;

/** Stand-in for rendercore's disappearing-host marker, a supertype of Litho's ComponentHost (rendercore is not served here). */
public interface DisappearingHost {
}
