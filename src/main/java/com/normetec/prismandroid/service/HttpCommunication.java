/*
 * Posts the reading codes, one per line in UTF-8, to /rapportVisite on the server named by the
 * url.serveur system property (localhost port 8080 if unset). The whole response body is wrapped
 * as PDF bytes.
 */
package com.normetec.prismandroid.service;

import android.util.Log;

import com.normetec.prismandroid.model.echanges.*;

import java.io.IOException;
import java.net.*;

public class HttpCommunication {
    public RapportVisiteReponse mailRapportVisite(RapportVisiteRequete requete) {
        try {
            URLConnection connexion = new URL(System.getProperty("url.serveur", "http://localhost:8080") + "/rapportVisite").openConnection();
            connexion.setDoOutput(true);
            connexion.getOutputStream().write(String.join("\n", requete.getListeCodesReleves()).getBytes("UTF-8"));
            RapportVisiteReponse reponse = new RapportVisiteReponse();
            reponse.setPdf(connexion.getInputStream().readAllBytes());
            return reponse;
        } catch (IOException e) {
            Log.e("HTTP_COM", "mailRapportVisite", e);
            return null;
        }
    }
}
