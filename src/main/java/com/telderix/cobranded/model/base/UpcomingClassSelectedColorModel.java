/*
 * Pairs a dark-or-light flag with an int text colour value.
 */
package com.telderix.cobranded.model.base;

public class UpcomingClassSelectedColorModel {
    public boolean mIsDark;

    public int mTextColor;
}
