/*
 * Bundles a component, a c_2 context and an ErrorEvent handler, taking t and u from the
 * component's w() and v() once at construction, so later changes to the component don't reach
 * them.
 */
package com.facebook.talsabex;

import android.util.SparseIntArray;

import java.util.Map;

import po.w1;

public class b0_2 implements Cloneable {
  public final Component r;
  public SparseIntArray v;
  public Map<String, Integer> w;
  public c_2 s;
  public e0_2 t;
  public w1 u;
  public com.facebook.litho.EventHandler<com.facebook.litho.ErrorEvent> x;

  public b0_2(Component component, c_2 context, com.facebook.litho.EventHandler<com.facebook.litho.ErrorEvent> exceptionHandler) {
    this.r = component;
    this.s = context;
    t = component.w();
    u = component.v();
    this.x = exceptionHandler;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares r, v, w and every other referenced object; a
    // CloneNotSupportedException is rethrown unchecked.
    try {
      final b0_2 clone = (b0_2) super.clone();
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }
}
