package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface LinkBuilder {

  void setExtras(Bundle extras);

  void setColorScheme(int colorScheme);

  void setUri(Uri uri);

  LinkData build();
}
