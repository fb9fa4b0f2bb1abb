/*
 * Declares the activity lifecycle callbacks and gives each event a consecutive int code, from
 * ONCREATE = 1 to ONACTIVITYRESULT = 8.
 */
package com.quatavex.bz.base.interf;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public interface IActivityLifeCirle {


    int ONCREATE = 1;
    /**
     * Each code is the previous one plus one, so inserting a constant shifts every code after it.
     */
    int ONSTART = ONCREATE + 1;
    int ONRESTART = ONSTART + 1;
    int ONPAUSE = ONRESTART + 1;
    int ONRESUME = ONPAUSE + 1;
    int ONSTOP = ONRESUME + 1;
    int ONDESTROY = ONSTOP + 1;
    int ONACTIVITYRESULT = ONDESTROY + 1;

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

}
