/*
 * Stateless singleton that either sets a View's translation callback to the shared
 * TranslationCallback instance or clears it.
 */
package unnamed;

import android.view.View;

public final class ViewTranslationHelper
{

    public static final ViewTranslationHelper INSTANCE;

    static
    {
        INSTANCE = new ViewTranslationHelper();
    }


    public final void clearTranslationCallback( View view )
    {
        view.clearViewTranslationCallback();
    }

    public final void setTranslationCallback( View view )
    {
        view.setViewTranslationCallback( TranslationCallback.INSTANCE );
    }
}
