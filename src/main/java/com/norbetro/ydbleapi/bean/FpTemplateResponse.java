/*
 * Holds one template id string, stored in fpid but read and written through accessors named fp_id.
 */
package com.norbetro.ydbleapi.bean;

public class FpTemplateResponse {
    String fpid;
    public String getFp_id() {
        return fpid;
    }

    public void setFp_id(String fp_id) {
        this.fpid = fp_id;
    }
}
