package app.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * An icon-only button whose art is missing: below its placeholder shape (lifted by the bottom
 * padding), or in its middle without one, it writes its word, the content description, on up to two lines.
 */
class PlaceholderButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {
    private val paint = wordPaint(this)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWord(this, canvas, paint)
    }
}

/** A floating action button without art: its word, the content description, in its middle. */
class PlaceholderFab(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs) {
    private val paint = wordPaint(this)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWord(this, canvas, paint)
    }
}

private fun wordPaint(view: View) = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, view.resources.displayMetrics)
    color = 0xFF212121.toInt()
}

private fun drawWord(view: ImageView, canvas: Canvas, paint: TextPaint) {
    val word = view.contentDescription ?: return
    val text = StaticLayout.Builder.obtain(word, 0, word.length, paint, view.width)
        .setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(2).setIncludePad(false).build()
    canvas.save()
    // without art the word stands in the middle
    canvas.translate(0f, if (view.drawable == null) (view.height - text.height) / 2f else view.height - text.height - 2 * view.resources.displayMetrics.density)
    text.draw(canvas)
    canvas.restore()
}
