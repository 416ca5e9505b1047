/*
 * Fades a dialog's view out when invoked. A 200 ms linear animator lowers the view's alpha from 1
 * to 0 on every frame, and a DialogHideListener built from the same five values receives the
 * animation's lifecycle events. invoke starts the animation and returns Unit at once, without
 * waiting for the fade to end.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galtevia.data.FloatingDialog;
import com.galtevia.data.Position;
import kotlin.Unit;

public final class DialogHideAction implements Function0 {
    public final MultiRoleHolder onFinished;
    public final View view;
    public final FloatingDialog dialog;
    public final Position scope;
    public final String tag;

    public DialogHideAction(final Position scope, final View view, final FloatingDialog dialog, final String tag, final MultiRoleHolder onFinished) {
        this.onFinished = onFinished;
        this.view = view;
        this.dialog = dialog;
        this.scope = scope;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 1.0f, 0.0f });
        ofFloat.setDuration(200L);
        ofFloat.setInterpolator(new LinearInterpolator());
        // The animated value is a boxed Float because the animator was built with ofFloat; halfway
        // through, alpha is 0.5.
        ofFloat.addUpdateListener(animation -> this.view.setAlpha((Float) animation.getAnimatedValue()));
        ofFloat.addListener(new DialogHideListener(this.scope, this.view, this.dialog, this.tag, this.onFinished));
        ofFloat.start();
        return Unit.INSTANCE;
    }
}
