/*
 * Composes one UI node. The stored modifier is extended with a surface border, a click handler,
 * semantics and a box measure policy, and the stored content is then composed inside the node.
 * invoke receives the composer and the change flags as untyped arguments, matching a two-argument
 * function. All fields are set once in the constructor and read on every recomposition.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Composable content: a clickable bordered surface that hosts a box with the given content. */
public final class BorderedBox implements TwoArgSuspendFunction {

  public final UiModifier modifier;
  public final BorderSpec fontFamily;
  public final long offset;
  public final float cornerRadius;
  public final ShapeSpec shape;
  public final boolean clip;
  public final Function0 onClick;
  public final float horizontalPadding;
  public final ContentBlock content;

  @Override
  public final Object invoke(Object o, Object o1) {
    ComposerRef composerRef = (ComposerRef) o;
    int changedFlags = ((Number) o1).intValue();
    // Only the low two bits matter: changed is true unless they equal exactly 2. For example,
    // flags 6 gives 6 & 3 = 2, so changed is false; bit 0 is passed separately as the force flag.
    boolean changed = (changedFlags & 3) != 2;
    int forceFlag = changedFlags & 1;
    ComposerState composer = (ComposerState) composerRef;
    // When this returns true the node is built; otherwise the whole group is skipped and the
    // earlier output is kept.
    if (composer.isSkipping(forceFlag, changed)) {
      ProvidedLocal defaultLocal = LocalProviders.DEFAULT;
      ModifierRoot root = ModifierRoot.INSTANCE;
      UiModifier impl = this.modifier.then(root);
      long color = SurfaceHelpers.surfaceColor(this.offset, cornerRadius, composer);
      Object density = composer.consume(Locals.DENSITY);
      float horizontalPadding = this.horizontalPadding;
      // Converts horizontalPadding from dp to pixels with the density read from composition
      // locals, before the value is passed to borderedSurface.
      float padding = ((DensityConverter) density).dpToPx(horizontalPadding);
      UiModifier bordered = SurfaceHelpers.borderedSurface(impl, fontFamily, color, padding);
      androidx.compose.material3.c indication = IndicationFactory.create(7);
      Function0 onClick = this.onClick;
      UiModifier clickable = androidx.compose.foundation.b.a(bordered, shape, indication, this.clip, null, onClick, 24);
      SimpleLambda semantics = new SimpleLambda((byte) 18);
      UiModifier withSemantics = clickable.then(new LambdaModifierElement(semantics));
      LayoutPolicy policy = BoxLayouts.policyFor(NorteVioFunctions.defaultAlignment, true);
      int key = CompositionKeys.currentKey(composer);
      LocalMap locals = composer.currentLocals();
      UiModifier materialized = ModifierMaterializer.materialize(composer, withSemantics);
      ComposeNodes.COMPANION.getClass();
      // Node work must stay bracketed in this order: startReusableNode, then createNode on first
      // insertion or useNode to reuse the existing node, and finally endNode after the content.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode();
      } else {
        composer.useNode();
      }
      NodeUpdater.set(composer, NodeSetters.MEASURE_POLICY, policy);
      NodeUpdater.set(composer, NodeSetters.LOCALS, locals);
      KeySetter keySetter = NodeSetters.COMPOSITE_KEY;
      // The key is written only on insertion or when it differs from the remembered value, so an
      // unchanged key is not reapplied on each recomposition.
      if (composer.inserting || !Equality.same(composer.rememberedValue(), key)) {
        composer.updateRememberedValue(key);
        composer.apply(key, keySetter);
      }
      NodeUpdater.set(composer, NodeSetters.MODIFIER, materialized);
      Integer integer = 0;
      // The content is invoked with flags 0 while the node is still open, so it composes as this
      // node's children.
      this.content.invoke(composer, integer);
      composer.endNode(true);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public BorderedBox(UiModifier modifier,
                     BorderSpec fontFamily,
                     long offset,
                     float cornerRadius,
                     ShapeSpec shape,
                     boolean clip,
                     Function0 onClick,
                     float horizontalPadding,
                     ContentBlock content) {
    this.modifier = modifier;
    this.fontFamily = fontFamily;
    this.offset = offset;
    this.cornerRadius = cornerRadius;
    this.shape = shape;
    this.clip = clip;
    this.onClick = onClick;
    this.horizontalPadding = horizontalPadding;
    this.content = content;
  }
}
