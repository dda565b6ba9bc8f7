package com.alsabex.selfcare.data.model;

import com.alsabex.api.model.account.PortInState;

/**
 * The state of the user's number port-in request, as parsed from the port-in status response.
 */
public class PortInStatusModel extends BaseDataModel {
    private final PortInState portInState;

    public PortInStatusModel(PortInState portInState) {
        this.portInState = portInState;
    }

    public PortInState getPortInState() {
        return portInState;
    }
}
