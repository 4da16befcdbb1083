/*
 * Wraps a list of UploadPassThroughCmdResult entries under the single field result, which stays
 * null until set.
 */
package com.norbetro.ydbleapi.bean;

import java.util.List;

public class UploadPassThroughCmdResultRsp {
    private List<UploadPassThroughCmdResult> result;

    public List<UploadPassThroughCmdResult> getResult() {
        return result;
    }

    public void setResult(List<UploadPassThroughCmdResult> result) {
        this.result = result;
    }
}
