/* Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is not served): the interface the
   balloon library's generated layout bindings implement. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
