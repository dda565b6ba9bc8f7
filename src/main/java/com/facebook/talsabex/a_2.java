/*
 * Litho component that lays its children out in a column: B0 builds a u_2 with flex direction
 * COLUMN, copies whichever of the four flex props are set, then hands each child to it. P treats
 * two instances as equal when they share s, or when their children match pairwise through R and
 * every flex prop matches. J0 returns a builder over a fresh instance named "Column" whose p and q
 * append children to C in call order. Component.a_2 here names Component's nested type, not this
 * class.
 */
package com.facebook.talsabex;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * Column with flex box props.
 */
public final class a_2 extends Component {
  /**
   * Name reported by J; a null name falls back to "Column".
   */
  public final String H;

  public a_2(String name) {
    this.H = name;
  }

  @Override
  public u_2 B0(p_2 c, com.facebook.litho.ComponentContext componentContext) {
    u_2 layout = new u_2(componentContext);
    layout.d0_3 = YogaFlexDirection.COLUMN;
    // Only props that were set overwrite the u_2's fields; unset ones keep the u_2's own values.
    if (E != null) {
      layout.g0 = E;
    }
    if (D != null) {
      layout.f0 = D;
    }
    if (F != null) {
      layout.e0 = F;
    }
    if (G != null) {
      layout.h0 = G;
    }
    if (C != null) {
      for (Component child : C) {
        // A true c.b() aborts the build with null, even partway through the children.
        if (c.b()) {
          return null;
        }
        // A true c.a() only collects the child into layout.R, created on first use, instead of
        // passing it to layout.f.
        if (c.a()) {
          if (layout.R == null) {
            layout.R = new ArrayList<>();
          }
          layout.R.add(child);
          continue;
        }
        layout.f(c, componentContext, child);
      }
    }
    return layout;
  }

  @Override
  public String J() {
    return H == null ? "Column" : H;
  }

  @Override
  public boolean P(Component other, boolean shouldCompareCommonProps) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    a_2 columnComponent = (a_2) other;
    // Instances sharing the same s reference are equal without their props being compared.
    if (s == columnComponent.s) {
      return true;
    }
    // Children are compared in order; a null list equals only another null list, so an empty list
    // differs from null.
    if (C != null) {
      if (columnComponent.C == null || C.size() != columnComponent.C.size()) {
        return false;
      }
      int size = C.size();
      for (int i = 0; i < size; i++) {
        if (!C.get(i).R(columnComponent.C.get(i), shouldCompareCommonProps)) {
          return false;
        }
      }
    } else if (columnComponent.C != null) {
      return false;
    }
    // Each flex prop uses null-safe equals: both null, or both equal.
    if (E != null ? !E.equals(columnComponent.E) : columnComponent.E != null) {
      return false;
    }
    if (D != null ? !D.equals(columnComponent.D) : columnComponent.D != null) {
      return false;
    }
    if (F != null ? !F.equals(columnComponent.F) : columnComponent.F != null) {
      return false;
    }
    if (G != null ? !G.equals(columnComponent.G) : columnComponent.G != null) {
      return false;
    }
    return true;
  }

  /**
   * The builder starts with version 0 and creation state 0 over a new instance named "Column".
   */
  public static a_3 J0(com.facebook.litho.ComponentContext context) {
    return new a_3(context, 0, 0, new a_2("Column"));
  }

  public static class a_3 extends Component.b_2 {
    public a_2 d;

    public a_3(com.facebook.litho.ComponentContext context, int version, int _creationState,
        a_2 component) {
      super(context, version, _creationState, component);
      this.d = component;
    }

    /**
     * Takes another builder, pulls its component with d() and appends that; a null builder is
     * skipped.
     */
    public a_3 p(Component.a_2<?> builder) {
      if (null == builder) {
        return this;
      }
      return q(builder.d());
    }

    /**
     * Null children are skipped; C is created on first add and keeps insertion order.
     */
    public a_3 q(Component child) {
      if (null == child) {
        return this;
      }
      if (d.C == null) {
        d.C = new ArrayList<>();
      }
      d.C.add(child);
      return this;
    }

    @Override
    public Component d() {
      return d;
    }

    @Override
    public Component.a_2 h() {
      return this;
    }
  }

  /**
   * Children in add order; null until the first child is added.
   */
  @ro.b_2
  public List<Component> C;

  @ro.b_2
  public YogaAlign E;

  @ro.b_2
  public YogaAlign D;

  @ro.b_2
  public YogaJustify F;

  @ro.b_2
  public YogaWrap G;
}
