package com.alsabex.selfcare.data.model;

/**
 * Common parent of the data a card or list item is bound with; receivers check the concrete type.
 */
public class BaseDataModel {
}
