@file:JvmName("ComposeInterop")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The app's Compose pieces that its Java screens (ResourceUtils: the spot's no-data report page) call. Compose
// functions whose parameters are value classes (Color, Dp) have JVM names Java cannot call (Text-fLXpl1I,
// padding-qDBjuR0, ...): these take plain types instead, a long for a Color (its packed value) and a float
// for a Dp. Compiled with Compose's compiler plugin (the pom's compose-kotlinc execution), so the
// @Composable ones take (Composer, changed[, default]) as Java's compiled-form callers pass them.

/** Color.Unspecified as a long, the default of the color parameters below. */
const val UNSPECIFIED_COLOR: Long = 16L

private fun color(value: Long): Color = if (value == UNSPECIFIED_COLOR) Color.Unspecified else Color(value.toULong())

// ---- node updates of an emitted layout node (the inlined body of Layout's update block)

/** Updater.set: hands value to the node through setter when inserting or when it changed. */
fun <T, V> set(composer: Composer, setter: Function2<T, V, Unit>, value: V) {
    Updater<T>(composer).set(value) { setter.invoke(this, it) }
}

/** Sets the node's resolved composition locals and its composite key hash (ComposeUiNode's setters). */
fun <T> setLocalsAndKeyHash(
    composer: Composer,
    locals: CompositionLocalMap,
    localsSetter: Function2<T, CompositionLocalMap, Unit>,
    compositeKeyHash: Int,
    keyHashSetter: Function2<T, Int, Unit>,
) {
    set(composer, localsSetter, locals)
    set(composer, keyHashSetter, compositeKeyHash)
}

// ---- modifiers (Dp as float, Color as long)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

fun widthIn(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

/** The ripple of a pressed item: its color and alphas. */
@OptIn(ExperimentalMaterial3Api::class)
fun rippleConfiguration(color: Long, alpha: RippleAlpha): RippleConfiguration = RippleConfiguration(color(color), alpha)

// ---- the app's text, icon and link composables

/** A headline line: the theme's title style. */
@Composable
fun HeadlineText(text: String, modifier: Modifier = Modifier, color: Long = UNSPECIFIED_COLOR) {
    Text(text, modifier, color = color(color), style = MaterialTheme.typography.titleMedium)
}

/** Body text: the theme's body style, in the given weight. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, color: Long = UNSPECIFIED_COLOR, fontWeight: FontWeight? = null) {
    Text(text, modifier, color = color(color), fontWeight = fontWeight, style = MaterialTheme.typography.bodyMedium)
}

/** An icon in the given tint (unspecified: the painter's own colors). */
@Composable
fun AppIcon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = UNSPECIFIED_COLOR) {
    Icon(painter, contentDescription, modifier, color(tint))
}

/** A full-width link row: its label and, at the end, its icon (drawn in its own colors); a click calls onClick. */
@Composable
fun LinkButton(label: String, icon: Int, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyLarge)
        Icon(painterResource(icon), null, tint = Color.Unspecified)
    }
}

/** A page's content; while loading, a progress bar runs along its top. */
@Composable
fun LoadingContent(loading: Boolean, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth()) {
        content()
        if (loading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}

/** A nearby spot's row: its name and, under it, its distance; a click (with the ripple of the interaction source) calls onClick. */
@Composable
fun StationRow(name: String, detail: String, interactionSource: MutableInteractionSource, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(interactionSource, ripple(), onClick = onClick).padding(vertical = 12.dp)) {
        Text(name, style = MaterialTheme.typography.bodyLarge)
        Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Places [placeable] at the offset [offset] gives (a Compose IntOffset), at 0,0 without one: the
 * placement of a text's link and inline-content layouts (SwitchedFunction kind 18).
 */
fun placeAt(scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable, offset: (() -> androidx.compose.ui.unit.IntOffset)?) {
    with(scope) { placeable.place(offset?.invoke() ?: androidx.compose.ui.unit.IntOffset(0, 0)) }
}
