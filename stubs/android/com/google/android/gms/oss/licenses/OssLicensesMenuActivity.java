package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Stand-in for the Play services open-source licences screen (the oss-licenses library is not
 * served here). It lists the third-party libraries the app is built with, from the app's string
 * array "oss_libraries", under the title the app set with {@link #setActivityTitle}.
 */
public class OssLicensesMenuActivity extends Activity {

    private static String title;

    public static void setActivityTitle(String activityTitle) {
        title = activityTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (title != null) {
            setTitle(title);
        }
        int id = getResources().getIdentifier("oss_libraries", "array", getPackageName());
        String[] libraries = id == 0 ? new String[0] : getResources().getStringArray(id);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, libraries));
        setContentView(list);
    }
}
