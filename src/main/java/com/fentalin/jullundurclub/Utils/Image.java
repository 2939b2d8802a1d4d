/*
 * Serializable holder for one image's medium-size URL string, read by the view pager.
 */
package com.fentalin.jullundurclub.Utils;

import java.io.Serializable;

public class Image implements Serializable {
    private String medium;

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }
}
