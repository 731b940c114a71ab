/*
 * Nested in Data as verify. Being Serializable, it can travel in an Intent extra.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

/** The shop's licence record; verify "1" means approved. */
public class Verify implements Serializable {
    public String verify;
    public String yz_number;
    public String company_name;
    public String yz_photo;
}
