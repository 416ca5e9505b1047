/*
 * Draws filled circles, images, rounded rectangles, rectangles, paths and lines onto the canvas
 * object held in drawParams.c. Before each draw it brings one of two cached paints into the wanted
 * state. obtainPaint picks or lazily creates the fill or the stroke paint from the draw style and
 * syncs the stroke geometry. applyPaint or configurePaint then sets the color or brush, shader,
 * color filter, blend mode and bitmap filtering, writing each field only when it differs from the
 * current value. Both paints are reused across calls, so each draw path resets the fields it
 * relies on instead of trusting earlier state.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

// Draws onto the canvas held in drawParams, reusing one fill paint and one stroke paint
public final class CanvasDrawer implements ht0 {
    public final qt6 canvasWrapper;

    public final lz drawParams
        = new lz();

    {
		gn0 density = ka.b;
		lz dp = this.drawParams;
		dp.a = density;
		dp.b = i22.Ltr;
		dp.c = qw0.a;
		dp.d = 0;
	}

    /**
     * Null until the first draw that needs it; obtainPaint creates it once and sets its style with
     * o(0), while the stroke paint gets o(1).
     */
    public wu9 fillPaint;
    public wu9 strokePaint;

    public CanvasDrawer() {
		this.canvasWrapper = new qt6(this);
	}

    @Override
	public final void K(float radius, long color, long center) {
		s21 fill = s21.j;
		this.drawParams.c.a(radius, center, applyPaint(this, color, fill, 3));
	}

	@Override
	public final qt6 P() {
		return this.canvasWrapper;
	}

	@Override
	public final void S(
			lb image,
			long srcSize,
			long size,
			long dstOffset,
			float alpha,
			rt colorFilter,
			int filterQuality
	) {
		s21 fill = s21.j;
		int blendMode = 3;

	    // A null brush sends configurePaint down its solid-color branch, so the image is drawn
	    // with color h40.b at the requested alpha and with the given color filter and filter
	    // quality.
	    this.drawParams.c.d(
	    		image,
	    		srcSize,
	    		size,
	    		dstOffset,
	    		this.configurePaint(
	    				null,
	    				fill,
	    				alpha,
	    				colorFilter,
	    				blendMode,
	    				filterQuality
				)
		);
	}

	/**
	 * With a brush, the brush writes its own state into the paint through d(alpha, b(), paint).
	 * Without one, any leftover shader is cleared, because it would otherwise override the solid
	 * color h40.b, and the alpha is applied. filterQuality is compared as 0 or 1, so any other
	 * value, for example 2 against a current 1, calls setFilterBitmap(true) again.
	 */
	public final wu9 configurePaint(
			s66 brush, v25 drawStyle,
			float current_alpha,
			rt colorFilter,
			int blendMode,
			int filterQuality) {
		wu9 paint = this.obtainPaint(drawStyle);
		Paint androidPaint = (Paint) paint.c;

		if (brush != null) {
			brush.d(current_alpha, this.b(), paint);
		}
		else {
			if ((Shader)paint.d != null) {
				paint.l(null);
			}

			long color = paint.d();
			long targetColor = h40.b;

			if (!gn4.a(color, targetColor)) {
				paint.j(targetColor);
			}

			// Android stores alpha as 0 to 255, so it is scaled to a fraction first; a stored 128
			// gives about 0.502, so a requested 0.5 still calls h(0.5).
			boolean alphaChanged = (((float)androidPaint.getAlpha()) / 255)
					!= current_alpha;
			if (alphaChanged) {
				paint.h(current_alpha);
			}
		}

		if (!kotlin.jvm.internal.Intrinsics.areEqual((rt) paint.e, colorFilter)) {
			paint.k(colorFilter);
		}

		int currentBlendMode = paint.b;
		if (currentBlendMode != blendMode) {
			paint.i(blendMode);
		}

		int currentFilter = androidPaint.isFilterBitmap() ? 1 : 0;
        if (currentFilter != filterQuality) {
            androidPaint.setFilterBitmap(filterQuality != 0);
        }

		return paint;
	}

	@Override
	public final void d(long color, float radiusX, float radiusY, long offset, long size, v25 style) {
		kz canvas = this.drawParams.c;
		canvas.j(
				Float.intBitsToFloat((int) (offset >> 32)),
				Float.intBitsToFloat((int) (offset & 0xffffffffL)),
				Float.intBitsToFloat((int) (offset >> 32))
					+ Float.intBitsToFloat((int) (size >> 32)),
				Float.intBitsToFloat((int) (offset & 0xffffffffL))
					+ Float.intBitsToFloat((int) (size & 0xffffffffL)),
				radiusX,
				radiusY,
				applyPaint(this, color, style, 3)
		);
	}

	@Override
	public final void l(long color, long offset, long size, v25 style, int blendMode) {
		kz canvas = this.drawParams.c;
		canvas.q(
				// left
				Float.intBitsToFloat((int) (offset >> 32)),

				// top
				Float.intBitsToFloat((int) (offset & 0xffffffffL)),

				// right
				Float.intBitsToFloat((int) (offset >> 32))
					+ Float.intBitsToFloat((int) (size >> 32)),

				// bottom
				Float.intBitsToFloat((int) (offset & 0xffffffffL))
					+ Float.intBitsToFloat((int) (size & 0xffffffffL)),

				applyPaint(
						this, color, style, blendMode
				)
		);
	}

	/**
	 * Prepares a solid-color paint: it sets the color, removes any shader and color filter left by
	 * an earlier brush or image draw, sets the blend mode and always turns bitmap filtering on.
	 */
	public static wu9 applyPaint(
			CanvasDrawer drawer, long color, v25 style, int blendMode) {
		wu9 setupPaint = drawer.obtainPaint(style);
		Paint paint = (Paint) setupPaint.c;
		long setupPaint_color = setupPaint.d();
		int colorConstant = h40.g;

		if (!gn4.a(setupPaint_color, color)) {
			setupPaint.j(color);
		}
		if ((Shader)setupPaint.d != null) {
			setupPaint.l(null);
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual((rt) setupPaint.e, null)) {
			setupPaint.k(null);
		}
		int setupPaint_blendMode = setupPaint.b;
		if (setupPaint_blendMode != blendMode) {
			setupPaint.i(blendMode);
		}
		if (!paint.isFilterBitmap()) {
			paint.setFilterBitmap(true);
		}

		return setupPaint;
	}

	/**
	 * s21.j selects the fill paint. Any a94 selects the stroke paint and copies width j, cap l,
	 * miter k and join m from it, so the stroke settings always match the last stroke style used.
	 * Any other style reaches hm1.p(); if that returns, null is returned.
	 */
	public final wu9 obtainPaint(v25 style) {
		if (kotlin.jvm.internal.Intrinsics.areEqual(style, s21.j)) {
			wu9 setupPaint = this.fillPaint;
			if (setupPaint == null) {
				setupPaint = er6.a();
				setupPaint.o(0);
				this.fillPaint = setupPaint;
			}
			return setupPaint;
		}
		if (style instanceof a94) {
			wu9 paintBuilder = this.strokePaint;
			if (paintBuilder == null) {
				paintBuilder = er6.a();
				paintBuilder.o(1);
				this.strokePaint = paintBuilder;
			}
			Paint paint = (Paint) paintBuilder.c;
			float strokeWidth = paint.getStrokeWidth();
			a94 stroke = (a94) style;
			float targetWidth = stroke.j;
			if (strokeWidth != targetWidth) {
				paint.setStrokeWidth(targetWidth);
			}
			int currentCap = paintBuilder.e();
			int targetCap = stroke.l;
			if (currentCap != targetCap) {
				paintBuilder.m(targetCap);
			}
			float currentMiter = paint.getStrokeMiter();
			float targetMiter = stroke.k;
			if (currentMiter != targetMiter) {
				paint.setStrokeMiter(targetMiter);
			}
			int currentJoin = paintBuilder.f();
			int targetJoin = stroke.m;
			if (currentJoin != targetJoin) {
				paintBuilder.n(targetJoin);
			}

			return paintBuilder;
		}

		hm1.p();

		return null;
	}

	@Override
	public final void m(
			tb path,
			s66 brush,
			float alpha,
			v25 style,
			int blendMode) {
		// The path is drawn with no color filter, and a filter quality of 1 turns bitmap filtering
		// on.
		this.drawParams.c.s(
				path,
				this.configurePaint(
						brush,
						style,
						alpha,
						null,
						blendMode,
						1
				));
	}

	/**
	 * There is no style here, so the stroke paint is used directly. The width is set to
	 * strokeWidth, the miter to 4, and the cap and join to 0, so settings left by an earlier a94
	 * style do not carry into lines. The color, shader, filter, blend-mode and bitmap-filter
	 * resets match applyPaint, with blend mode 3.
	 */
	@Override
	public final void w(
			long color,
			long start,
			long end,
			float strokeWidth
	) {
	    kz canvas = this.drawParams.c;

		wu9 setupPaint = this.strokePaint;

		if (setupPaint == null) {
			setupPaint = er6.a();
			setupPaint.o(1);
			this.strokePaint = setupPaint;
		}

		Paint paint = (Paint)setupPaint.c;
		long currentColor = setupPaint.d();
		int colorConstant = h40.g;

		if (!gn4.a(currentColor, color)) {
			setupPaint.j(color);
		}

		if ((Shader)setupPaint.d != null) {
			setupPaint.l(null);
		}

		if (!kotlin.jvm.internal.Intrinsics.areEqual((rt) setupPaint.e, null)) {
			setupPaint.k(null);
		}

		int currentBlendMode = setupPaint.b;
		int blendMode = 3;
		if (currentBlendMode != blendMode) {
			setupPaint.i(blendMode);
		}

		if (paint.getStrokeWidth() != strokeWidth) {
			paint.setStrokeWidth(strokeWidth);
		}

		if (paint.getStrokeMiter() != 4) {
			paint.setStrokeMiter(4);
		}

		if (setupPaint.e() != 0) {
			setupPaint.m(0);
		}

		if (setupPaint.f() != 0) {
			setupPaint.n(0);
		}

		if (!paint.isFilterBitmap()) {
			paint.setFilterBitmap(true);
		}

		// start and end are packed offsets that are passed on unchanged.
		canvas.e(
				start,
				end,
				setupPaint
		);
	}

	@Override
	public final i22 getLayoutDirection() {
		return this.drawParams
				.b;
	}

	@Override
	public final float getDensity() {
		return this.drawParams
				.a
				.getDensity();
	}

	@Override
	public final float I() {
		return this.drawParams
				.a
		.I();
	}
}
