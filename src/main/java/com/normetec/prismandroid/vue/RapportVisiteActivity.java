/*
 * Launches the visit report action from the launching intent's extras when the activity is
 * created.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.os.Bundle;

import com.normetec.prismandroid.model.Visite;
import com.normetec.prismandroid.vue.util.ActionEnCoursRapportVisite;

public class RapportVisiteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on a new thread so that the blocking server call stays off the UI thread.
        new Thread(() -> new ActionEnCoursRapportVisite(this, getIntent().getStringArrayListExtra("codesReleves"),
                new Visite(getIntent().getStringExtra("visite"))).action(0, null)).start();
    }
}
