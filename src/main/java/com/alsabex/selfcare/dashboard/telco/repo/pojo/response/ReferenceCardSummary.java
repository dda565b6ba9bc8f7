package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import java.io.Serializable;

/**
 * The "summary" object of a ReferenceCard. No caller reads its fields, so none are bound.
 */
public class ReferenceCardSummary implements Serializable {
}
