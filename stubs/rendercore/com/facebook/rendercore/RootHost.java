package com.facebook.rendercore;

/** Stand-in for rendercore's root-host marker, a supertype of LithoView (rendercore is not served here). */
public interface RootHost {
}
