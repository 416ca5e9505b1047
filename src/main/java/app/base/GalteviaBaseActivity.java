package app.base;

import androidx.appcompat.app.AppCompatActivity;

import com.galtevia.app.GalteviaApplication;

/** The base of the main version's activities. */
public abstract class GalteviaBaseActivity extends AppCompatActivity {

    public final GalteviaApplication getGalteviaApplication() {
        return (GalteviaApplication) getApplication();
    }
}
