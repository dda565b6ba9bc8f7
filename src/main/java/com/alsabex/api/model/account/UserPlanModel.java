package com.alsabex.api.model.account;

/**
 * The user's plan as the dashboard needs it: its data plan, and how many seconds plan changes stay
 * forbidden (0 or less when they are allowed).
 */
public class UserPlanModel {

    /**
     * The data part of the plan.
     */
    public static class DataPlan {

        private final boolean unlimited;

        public DataPlan(boolean unlimited) {
            this.unlimited = unlimited;
        }

        public boolean isUnlimited() {
            return unlimited;
        }
    }

    private final DataPlan dataPlan;

    /** The plan's name, as its card shows it. */
    @com.google.gson.annotations.SerializedName("name")
    private final String name;

    private final long updateForbiddenCountdown;

    public UserPlanModel(DataPlan dataPlan, long updateForbiddenCountdown) {
        this.dataPlan = dataPlan;
        this.updateForbiddenCountdown = updateForbiddenCountdown;
        this.name = null;
    }

    public String getName() {
        return name;
    }

    public DataPlan getDataPlan() {
        return dataPlan;
    }

    public long getUpdateForbiddenCountdown() {
        return updateForbiddenCountdown;
    }
}
