/*
 * Holds the values read from a branch deep link as final fields that one constructor sets and
 * getters hand out. Several getters are named differently from the field they read, and two pairs
 * of getters share a field, so follow each return statement rather than the getter's name. Nothing
 * is parsed, checked or defaulted here: each getter returns exactly what the constructor received,
 * null included.
 */
package branch;

/**
 * The data of a branch deep link: its path and the query values that the link's screen reads.
 */
public class BranchLinkData {
    private final String addonId;
    private final String amt;
    private final String articleId;
    private final boolean auth;
    private final String category;
    private final String childSin;
    private final String code;
    private final String comboId;
    private final String dealsId;
    private final String feedArticleId;
    private final String feedFilterCategory;
    private final String feedFilterId;
    private final String fullPath;
    private final String genericId;
    private final String items;
    private final String linkType;
    private final String memberSin;
    private final String movieId;
    private final String parentSin;
    private final String path;
    private final String planId;
    private final String planName;
    private final String premiumProductId;
    private final String productCode;
    private final String productId;
    private final String productItem;
    private final String productName;
    private final boolean productPurchase;
    private final String promoId;
    private final String promotionId;
    private final String query;
    private final String ralneNorSin;
    private final String section;
    private final String segmentationId;
    private final String show;
    private final String sku;
    private final String source;
    private final String tab;
    private final String url;
    private final String utmSource;

    /**
     * Many String parameters sit next to each other, in an order unlike the field order. Callers
     * pass them by position, so swapping two still compiles and quietly files a value under the
     * wrong getter.
     */
    public BranchLinkData(
            long linkId, String genericId, String referringLink, boolean marketing,
            String marketingTitle, String feature, String category, String section,
            String articleId, String addonId, String path, String fullPath, String code,
            String promoId, String feedArticleId, String feedFilterCategory, String feedFilterId,
            boolean clickedBranchLink, String dealsId, String movieId, String query,
            String utmSource, String campaignSource, String productCode, String productId,
            String source, String comboId, String premiumProductId, String url, boolean auth,
            String show, String tab, String linkType, String tagsFilter, String items,
            String planName, boolean productPurchase, String ralneNorSin, String memberSin,
            String planId, String promotionId, String sku, String parentSin, String childSin,
            String productItem, String productName, String amt, String segmentationId) {
        this.addonId = addonId;
        this.amt = amt;
        this.articleId = articleId;
        this.auth = auth;
        this.category = category;
        this.childSin = childSin;
        this.code = code;
        this.comboId = comboId;
        this.dealsId = dealsId;
        this.feedArticleId = feedArticleId;
        this.feedFilterCategory = feedFilterCategory;
        this.feedFilterId = feedFilterId;
        this.fullPath = fullPath;
        this.genericId = genericId;
        this.items = items;
        this.linkType = linkType;
        this.memberSin = memberSin;
        this.movieId = movieId;
        this.parentSin = parentSin;
        this.path = path;
        this.planId = planId;
        this.planName = planName;
        this.premiumProductId = premiumProductId;
        this.productCode = productCode;
        this.productId = productId;
        this.productItem = productItem;
        this.productName = productName;
        this.productPurchase = productPurchase;
        this.promoId = promoId;
        this.promotionId = promotionId;
        this.query = query;
        this.ralneNorSin = ralneNorSin;
        this.section = section;
        this.segmentationId = segmentationId;
        this.show = show;
        this.sku = sku;
        this.source = source;
        this.tab = tab;
        this.url = url;
        this.utmSource = utmSource;
    }

    public String getLink() {
        // Returns the path value, not the whole deep-link path that getDeeplinkPath gives.
        return path;
    }

    /** The link's "query" value: what the opened screen starts from (a search's words, a movies section). */
    public String getPath() {
        // Reads the query field despite the getter's name; the path field is served by getLink.
        return query;
    }

    public String getDeeplinkPath() {
        // Returns fullPath, which is kept apart from the path value returned by getLink.
        return fullPath;
    }

    public String getId() {
        // Returns the generic id; the product, combo, deal and other ids each come from their own
        // field.
        return genericId;
    }

    public String getCategory() {
        return category;
    }

    public String getEventCategory() {
        // Reads the same category field as getCategory, so the two getters always agree.
        return category;
    }

    public String getSection() {
        return section;
    }

    public String getArticle() {
        return articleId;
    }

    public String getAddonId() {
        return addonId;
    }

    public String getCode() {
        return code;
    }

    public String getPromoId() {
        return promoId;
    }

    public String getFeedArticleId() {
        return feedArticleId;
    }

    public String getFeedFilterCategory() {
        return feedFilterCategory;
    }

    public String getFeedFilterId() {
        return feedFilterId;
    }

    public String getDealId() {
        return dealsId;
    }

    public String getMovieId() {
        return movieId;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getXCode() {
        // Returns productCode under a different name.
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getSource() {
        return source;
    }

    public String getComboId() {
        return comboId;
    }

    public String getPremiumProductId() {
        return premiumProductId;
    }

    public String getUrl() {
        return url;
    }

    public String getShow() {
        return show;
    }

    public String getTab() {
        return tab;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getItems() {
        return items;
    }

    public String getCustomerPlan() {
        // Reads planName, the same field that getPlanNameData returns.
        return planName;
    }

    public String getPlanNameData() {
        return planName;
    }

    public String getRalneNorSin() {
        return ralneNorSin;
    }

    public String getSin() {
        // Returns memberSin; parentSin and childSin each have their own getter.
        return memberSin;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getXSku() {
        // Returns the sku field under a different name.
        return sku;
    }

    public String getParentSin() {
        return parentSin;
    }

    public String getChildSin() {
        return childSin;
    }

    public String getItem() {
        // Returns productItem, a field separate from the items value that getItems reads.
        return productItem;
    }

    public String getProductName() {
        return productName;
    }

    public String getAmount() {
        // Returns amt exactly as given, as a String; nothing here turns it into a number.
        return amt;
    }

    public String getSegmentationId() {
        return segmentationId;
    }

    public boolean isAddAuth() {
        // Returns the auth flag under the name isAddAuth.
        return auth;
    }

    public boolean getProductPurchase() {
        // A boolean getter that uses the get prefix and returns the productPurchase flag.
        return productPurchase;
    }
}
