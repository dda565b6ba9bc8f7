package com.alsabex.api.model.account;

/**
 * Unit a data volume is given in.
 */
public enum UnitType {
    kilobyte,
    megabyte,
    gigabyte
}
