package insurance3;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's device insurance as the profile shows it: the card title and the data with the
 * insurance partners, the user's coverages and the policies (products) they hold.
 */
public class InsuranceDetails {
    @SerializedName("title")
    private String title;
    @SerializedName("data")
    private InsuranceData details;

    public String getTitle() { return title; }
    public InsuranceData getDetails() { return details; }

    /** Partners, coverages and policies; every list may be missing (null). */
    public static class InsuranceData {
        @SerializedName("partners")
        private List<Partner> partners;
        @SerializedName("coverages")
        private List<Coverage> coverages;
        @SerializedName("policies")
        private List<Product> policies;

        public List<Partner> getPartners() { return partners; }
        public List<Coverage> getCoverages() { return coverages; }
        public List<Product> getPolicies() { return policies; }

        /** An insurer the telco works with. */
        public static class Partner {
            @SerializedName("id")
            private Long id;
            @SerializedName("name")
            private String name;
            @SerializedName("title")
            private String title;
            @SerializedName("subtitle")
            private String subtitle;
            @SerializedName("description")
            private String description;
            @SerializedName("image_url")
            private String imageUrl;

            public Long getId() { return id; }
            public String getName() { return name; }
            public String getTitle() { return title; }
            public String getSubtitle() { return subtitle; }
            public String getDescription() { return description; }
            public String getImageUrl() { return imageUrl; }
        }

        /** One insured device; status holds "pending" or "inforce". */
        public static class Coverage {
            @SerializedName("id")
            private Long id;
            @SerializedName("status")
            private String status;
            @SerializedName("title")
            private String title;
            @SerializedName("description")
            private String description;
            @SerializedName("device_name")
            private String deviceName;
            @SerializedName("plan")
            private Plan plan;
            @SerializedName("partner")
            private Partner partner;

            public Long getId() { return id; }
            public String getStatus() { return status; }
            public String getTitle() { return title; }
            public String getDescription() { return description; }
            public String getDeviceName() { return deviceName; }
            public Plan getPlan() { return plan; }
            public Partner getPartner() { return partner; }
        }

        /** The insurance plan of a coverage: its name and the covered amount. */
        public static class Plan {
            @SerializedName("name")
            private String name;
            @SerializedName("amount")
            private Double amount;

            public String getName() { return name; }
            public Double getAmount() { return amount; }
        }

        /** A policy the user holds; a click opens its product page by id. */
        public static class Product {
            @SerializedName("product_id")
            private Long productId;
            @SerializedName("title")
            private String title;

            public Long getProductId() { return productId; }
            public String getTitle() { return title; }
        }
    }
}
