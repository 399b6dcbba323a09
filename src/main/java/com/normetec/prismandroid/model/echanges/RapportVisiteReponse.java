/*
 * Carries the report PDF bytes read back from the server response.
 */
package com.normetec.prismandroid.model.echanges;

public class RapportVisiteReponse {
    private byte[] pdf;

    public byte[] getPdf() { return pdf; }

    public void setPdf(byte[] pdf) { this.pdf = pdf; }
}
