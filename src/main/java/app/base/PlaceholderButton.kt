package app.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An icon-only button whose art is missing: below its placeholder shape (lifted by the bottom
 * padding), or in its middle without one, it writes its word, the content description, on up to two lines.
 */
class PlaceholderButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
        color = 0xFF212121.toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription ?: return
        val text = StaticLayout.Builder.obtain(word, 0, word.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(2).setIncludePad(false).build()
        canvas.save()
        // without art the word stands in the middle
        canvas.translate(0f, if (drawable == null) (height - text.height) / 2f else height - text.height - 2 * resources.displayMetrics.density)
        text.draw(canvas)
        canvas.restore()
    }
}
