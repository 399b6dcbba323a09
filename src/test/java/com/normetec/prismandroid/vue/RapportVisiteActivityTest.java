/*
 * Checks the visit report flow under Robolectric. A local HTTP server echoes the request body back
 * as the PDF, and the activity's background thread posts the codes. The test expects a PDF share
 * intent whose stored file holds exactly what was sent. A second test covers the default subject,
 * and that nothing starts when the server is down.
 */
package com.normetec.prismandroid.vue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.normetec.prismandroid.model.Visite;
import com.normetec.prismandroid.vue.util.ActionEnCoursRapportVisite;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RapportVisiteActivityTest {
    private HttpServer serveur;

    @Before
    public void demarrer() throws Exception {
        // FileProvider caches its roots.
        ShadowEnvironment.setExternalStorageDirectory(Path.of("target"));
        // Port 0 lets the system pick a free port, which is read back below.
        serveur = HttpServer.create(new InetSocketAddress(0), 0);
        serveur.createContext("/rapportVisite", echange -> {
            echange.sendResponseHeaders(200, 0);
            echange.getResponseBody().write(echange.getRequestBody().readAllBytes());
            echange.close();
        });
        serveur.start();
        // Points HttpCommunication at this server instead of the default localhost 8080.
        System.setProperty("url.serveur", "http://localhost:" + serveur.getAddress().getPort());
    }

    @Test
    public void partageLePdfDuServeur() throws Exception {
        Activity activite = Robolectric.buildActivity(RapportVisiteActivity.class, new Intent().putExtra("visite", "V 12")
                .putStringArrayListExtra("codesReleves", new ArrayList<>(List.of("R1", "R2")))).create().get();
        // The report runs on its own thread, so this polls up to 40 times at 50 ms, about 2
        // seconds, for the share intent.
        for (int essai = 0; essai < 40 && shadowOf(activite).peekNextStartedActivity() == null; essai++) Thread.sleep(50);
        Intent partage = shadowOf(activite).getNextStartedActivity();
        Uri uri = partage.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(List.of(Intent.ACTION_SEND, "application/pdf", "V 12", "2 relevé(s)", "com.normetec.prismandroid.cd05.provider"),
                List.of(partage.getAction(), partage.getType(), partage.getStringExtra(Intent.EXTRA_SUBJECT),
                        partage.getStringExtra(Intent.EXTRA_TEXT), uri.getAuthority()));
        // Because the server echoes, the stored PDF is the two codes joined by a newline.
        assertEquals("R1\nR2", Files.readString(Path.of("target/temporaire", uri.getLastPathSegment())));
    }

    @Test
    public void sujetParDefautEtServeurAbsent() {
        Activity activite = Robolectric.setupActivity(Activity.class);
        // An empty visit label is expected to fall back to a generic subject.
        new ActionEnCoursRapportVisite(activite, List.of("R1"), new Visite("")).action(0, null);
        assertEquals("Export des relevés", shadowOf(activite).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
        serveur.stop(0);
        // With the server stopped the request fails, so no activity is expected to start.
        new ActionEnCoursRapportVisite(activite, List.of("R1"), null).action(0, null);
        assertNull(shadowOf(activite).getNextStartedActivity());
    }
}
