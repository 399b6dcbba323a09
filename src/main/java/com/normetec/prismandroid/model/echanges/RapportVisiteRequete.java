/*
 * Carries the reading codes to send; HttpCommunication joins them, one per line, into the request
 * body.
 */
package com.normetec.prismandroid.model.echanges;

import java.util.List;

public class RapportVisiteRequete {
    private List<String> listeCodesReleves;

    public List<String> getListeCodesReleves() { return listeCodesReleves; }

    public void setListeCodesReleves(List<String> listeCodesReleves) { this.listeCodesReleves = listeCodesReleves; }
}
