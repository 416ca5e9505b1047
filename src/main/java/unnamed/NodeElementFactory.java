/*
 * A modifier element that creates a ScrollSemantics node from four values and later copies those
 * values into an existing node. equals and hashCode compare the same four values, so an element
 * rebuilt with identical inputs compares equal to the earlier one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final class NodeElementFactory extends NodeElement {
  public final Function0 action;
  public final NodeConfig config;
  public final ShapeType shape;
  public final boolean clip;

  public NodeElementFactory(Function0 action, NodeConfig config, ShapeType shape, boolean clip) {
    this.action = action;
    this.config = config;
    this.shape = shape;
    this.clip = clip;
  }

  @Override
  public final ModifierNode create() {
    return new ScrollSemantics(action, config, shape, clip);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NodeElementFactory)) return false;
    NodeElementFactory that = (NodeElementFactory) other;
    // The action is compared by reference, so two separate lambdas with the same behavior count as
    // different; config is compared with a null-safe equals.
    if (action != that.action) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(config, that.config)) return false;
    if (shape != that.shape) return false;
    if (clip != that.clip) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = action.hashCode() * 31;
    result = (config.hashCode() + result) * 31;
    result = CommonUtils.hashWithBoolean((shape.hashCode() + result) * 31, 31, clip);
    // Boolean.hashCode(false) is 1237, a fixed term added to every hash.
    return Boolean.hashCode(false) + result;
  }

  @Override
  public final void update(ModifierNode node) {
    ScrollSemantics that = (ScrollSemantics) node;
    that.anchor = action;
    that.itemCount = config;
    // anchor and itemCount are overwritten every time. releaseState runs only when orientation or
    // reversed actually changes, and a change to reversed reruns initScrollRanges before it.
    if (that.orientation != shape) {
      that.orientation = shape;
      AppUtils2.releaseState(that);
    }
    if (that.reversed != clip) {
      that.reversed = clip;
      that.initScrollRanges();
      AppUtils2.releaseState(that);
    }
  }
}
