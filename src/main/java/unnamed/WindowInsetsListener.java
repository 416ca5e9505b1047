package unnamed;

import android.view.View;

public interface WindowInsetsListener {
  a15 onApplyWindowInsets(View view, a15 insets);
}
