/*
 * Wraps a Packages entry with a boolean checked flag; the constructor stores both exactly as
 * given, without copying.
 */
package com.telderix.cobranded.model.freetrialpackage;

import com.telderix.cobranded.model.packages.Packages;

public class FreeTrialPackage {
    public Packages mPackages;
    public boolean mIsChecked;

    public FreeTrialPackage (Packages freeTrialPackage,boolean isChecked){
        mPackages = freeTrialPackage;
        mIsChecked = isChecked;
    }
}
