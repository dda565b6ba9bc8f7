package com.facebook.rendercore.transitions;

/** Stand-in for rendercore's animated-root-host marker, a supertype of LithoView (rendercore is not served here). */
public interface AnimatedRootHost {
}
