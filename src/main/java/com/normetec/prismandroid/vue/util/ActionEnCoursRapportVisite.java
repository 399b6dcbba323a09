/*
 * Asks the server for a PDF visit report built from a list of reading codes. If PDF bytes come
 * back, it writes them to a temporary file in the app's temp directory and opens an ACTION_SEND
 * share of that file through a FileProvider content URI. The subject comes from getLibelleRapport
 * and the body gives the number of readings. File errors are logged and the share is skipped, and
 * action returns false in every case.
 */
package com.normetec.prismandroid.vue.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.normetec.prismandroid.model.Visite;
import com.normetec.prismandroid.model.echanges.RapportVisiteReponse;
import com.normetec.prismandroid.model.echanges.RapportVisiteRequete;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.vue.evenements.ActionEnCoursImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ActionEnCoursRapportVisite extends ActionEnCoursImpl {
    private static final String LOGCAT_TAG = "ACT_RAP_VISIT";
    private Visite visite;
    private List<String> codesReleves;
    private Context context;

    /**
     * The arguments are kept as given. codesReleves must not be null, since it is sent in the
     * request and its size goes into the mail text.
     */
    public ActionEnCoursRapportVisite(Context context, List<String> codesReleves, Visite visite) {

        this.visite = visite;
        this.codesReleves = codesReleves;
        this.context = context;
    }
    @Override
    public boolean action(int idTache, Object resultat) {
        HttpCommunication httpCommunication = new HttpCommunication();
        RapportVisiteRequete demandeRapport = new RapportVisiteRequete();
        // On ajoute les relevés
        demandeRapport.setListeCodesReleves(codesReleves);
        // Requête de création du Rapport
        RapportVisiteReponse rapportVisiteReponse = httpCommunication.mailRapportVisite(demandeRapport);


        // Partage du Rapport
        if (rapportVisiteReponse != null && rapportVisiteReponse.getPdf() != null) {
            File pdfFichier = null;
            try {
                // On crée le fichier pdf
                pdfFichier = File.createTempFile("prism-rapport-visite-tx-neuf", ".pdf", new File(PrismUtils.getCheminRepertoireTemporaire()));
                if (!pdfFichier.exists()) {
                    pdfFichier.createNewFile();
                }
                try (FileOutputStream fileOutputStream = new FileOutputStream(pdfFichier)) {
                    fileOutputStream.write(rapportVisiteReponse.getPdf());
                }
            } catch (Exception e) {
                Log.e(LOGCAT_TAG, e.getMessage());
                // Resetting to null makes the share step below skip a file that is missing or only
                // partly written.
                pdfFichier = null;
            }
            // Set only once the PDF is written.
            if (pdfFichier != null) {
                // On crée l'Intend
                // Intend Action SEND
                Intent intent = new Intent(Intent.ACTION_SEND);
                // gérer les permissions de lecture et d'écriture pour le partage depuis un récepteur d'intend externe
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Sujet du mail
                intent.putExtra(Intent.EXTRA_SUBJECT, getLibelleRapport());
                // Texte du mail : nombre de relevés
                intent.putExtra(Intent.EXTRA_TEXT, this.codesReleves.size() + " relevé(s)");
                // Type du Partage
                intent.setType("application/pdf");
                // Fichier joint
                Uri fichierContentUri = FileProvider.getUriForFile(this.context, "com.normetec.prismandroid.cd05.provider", pdfFichier);
                intent.putExtra(Intent.EXTRA_STREAM, fichierContentUri);
                // Démarrage de l'acitivité (partage)
                this.context.startActivity(intent);

            }
        }
        return false;

    }

    private String getLibelleRapport() {
        StringBuffer libelle = new StringBuffer();
        // The fallback label is used both when visite is null and when its toString is empty.
        if (this.visite != null && !this.visite.toString().isEmpty()) {
            libelle.append(this.visite.toString());
        } else {
            libelle.append("Export des relevés");
        }
        return libelle.toString();
    }
}
