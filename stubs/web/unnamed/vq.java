package unnamed;

import android.os.Bundle;

/** Stand-in for the Play services client's connection callbacks (J: connected, I: suspended with a cause). */
public interface vq {
    void J(Bundle connectionHint);

    void I(int cause);
}
