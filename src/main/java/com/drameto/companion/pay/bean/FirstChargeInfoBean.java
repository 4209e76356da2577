/*
 * Serializable holder of four string fields, package_one to package_four, each with a plain getter
 * and setter. The accessor names keep the same snake_case spelling as the fields.
 */
package com.drameto.companion.pay.bean;

import java.io.Serializable;

public class FirstChargeInfoBean implements Serializable {
    /**
     * All four fields stay null until their setters are called.
     */
    private String package_four;
    private String package_one;
    private String package_three;
    private String package_two;

    public String getPackage_four() {
        return package_four;
    }

    public String getPackage_one() {
        return package_one;
    }

    public String getPackage_three() {
        return package_three;
    }

    public String getPackage_two() {
        return package_two;
    }

    public void setPackage_four(String package_four) {
        this.package_four = package_four;
    }

    public void setPackage_one(String package_one) {
        this.package_one = package_one;
    }

    public void setPackage_three(String package_three) {
        this.package_three = package_three;
    }

    public void setPackage_two(String package_two) {
        this.package_two = package_two;
    }
}
