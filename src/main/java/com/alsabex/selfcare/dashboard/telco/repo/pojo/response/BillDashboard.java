package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import java.io.Serializable;

/**
 * The bills card of the dashboard response. Its content travels as is inside BillsCardData; no
 * code reads its fields.
 */
public class BillDashboard implements Serializable {

    /** The card's bill content. */
    public static class Content implements Serializable {
    }
}
