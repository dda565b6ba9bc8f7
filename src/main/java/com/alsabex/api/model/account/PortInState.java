package com.alsabex.api.model.account;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * State of the user's number port-in: its status (e.g. NOT_FOUND, WAITING, IN_PROGRESS), the number
 * being ported and its donor network, the chosen and offered start dates, and the form's choices.
 */
public class PortInState implements Serializable {

    /**
     * A network a number can be ported from.
     */
    public static class DonorNetwork implements Serializable {

        public String name;

        public String code;

        public DonorNetwork(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    public String status;

    public String countryCode;

    public String portingNumber;

    public DonorNetwork currentDonorNetwork;

    public Date startDate;

    public Date availableActivationDate;

    public boolean isScheduled;

    public boolean isDocsSelected;

    public List<DonorNetwork> donorNetworkList;

    public List<Date> startDates;

    /**
     * The name of the network at index, or hint when the index is outside the list.
     */
    public static String getDonorNetworkName(List<DonorNetwork> networks, int index, String hint) {
        if (networks == null || index < 0 || index >= networks.size()) {
            return hint;
        }
        return networks.get(index).name;
    }
}
