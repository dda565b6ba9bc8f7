package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * An entry of a data screen page: a group of entries or a single event.
 */
public abstract class DataScreenModel implements Serializable {
}
