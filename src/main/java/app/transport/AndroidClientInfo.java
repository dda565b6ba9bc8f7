/*
 * Immutable value that holds twelve Android device and build details, from SDK level to
 * application build, and exposes them through ClientInfo's getters. The constructor sets each
 * field once, with no checks, so any of them may be null. equals accepts any ClientInfo and
 * compares it through its getters, field by field in declaration order; null matches only null.
 * hashCode mixes the same twelve fields in the same order, so equal objects hash alike.
 */
package app.transport;



public final class AndroidClientInfo extends ClientInfo {
    /**
     * Boxed Integer, so a missing SDK level is null rather than 0.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Nothing is validated or converted here; each argument is stored exactly as given.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Each getter returns its stored field unchanged, null included. equals reads other ClientInfo
     * objects only through these getters.
     */
    @Override
    public String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public String getCountry() {
        return this.country;
    }

    @Override
    public String getDevice() {
        return this.device;
    }

    @Override
    public String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public String getHardware() {
        return this.hardware;
    }

    @Override
    public String getLocale() {
        return this.locale;
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public String getProduct() {
        return this.product;
    }

    @Override
    public Integer getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Compares against any ClientInfo, not just this class, by reading the other object's getters.
     * A different ClientInfo implementation holding the same twelve values therefore compares
     * equal from this side.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity shortcut skips twelve comparisons when an object is compared with itself.
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClientInfo) {
            ClientInfo clientInfo = (ClientInfo) obj;
            Integer sdkVersion = this.sdkVersion;
            // Each test treats two nulls as equal and null against a value as unequal. The first
            // mismatch skips all deeper checks and reaches the final return false. Example:
            // this.sdkVersion null and the other's 30 gives false without ever looking at model.
            if (sdkVersion != null ? sdkVersion.equals(clientInfo.getSdkVersion()) : clientInfo.getSdkVersion() == null) {
                String model = this.model;
                if (model != null ? model.equals(clientInfo.getModel()) : clientInfo.getModel() == null) {
                    String hardware = this.hardware;
                    if (hardware != null ? hardware.equals(clientInfo.getHardware()) : clientInfo.getHardware() == null) {
                        String device = this.device;
                        if (device != null ? device.equals(clientInfo.getDevice()) : clientInfo.getDevice() == null) {
                            String product = this.product;
                            if (product != null ? product.equals(clientInfo.getProduct()) : clientInfo.getProduct() == null) {
                                String osBuild = this.osBuild;
                                if (osBuild != null ? osBuild.equals(clientInfo.getOsBuild()) : clientInfo.getOsBuild() == null) {
                                    String manufacturer = this.manufacturer;
                                    if (manufacturer != null ? manufacturer.equals(clientInfo.getManufacturer()) : clientInfo.getManufacturer() == null) {
                                        String fingerprint = this.fingerprint;
                                        if (fingerprint != null ? fingerprint.equals(clientInfo.getFingerprint()) : clientInfo.getFingerprint() == null) {
                                            String locale = this.locale;
                                            if (locale != null ? locale.equals(clientInfo.getLocale()) : clientInfo.getLocale() == null) {
                                                String country = this.country;
                                                if (country != null ? country.equals(clientInfo.getCountry()) : clientInfo.getCountry() == null) {
                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc != null ? mccMnc.equals(clientInfo.getMccMnc()) : clientInfo.getMccMnc() == null) {
                                                        String applicationBuild = this.applicationBuild;
                                                        // The last field decides the result directly: both
                                                        // null, or equal strings, return true; anything else
                                                        // returns false.
                                                        if (applicationBuild == null) {
                                                            if (clientInfo.getApplicationBuild() == null) {
                                                                return true;
                                                            }
                                                        } else if (applicationBuild.equals(clientInfo.getApplicationBuild())) {
                                                            return true;
                                                        }
                                                        return false;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for null, for objects that are not ClientInfo, and for any mismatch before
        // applicationBuild.
        return false;
    }

    /**
     * Starts from sdkVersion's hash (0 when null), XORs it with 1000003 and multiplies by 1000003.
     * Each later field is XORed in and the result multiplied again; the last field is XORed
     * without a final multiply. Int overflow simply wraps, which is fine for a hash.
     */
    @Override
    public int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // Stays 0 when applicationBuild is null, matching the null-as-0 rule used for every other
        // field.
        int applicationBuildHash = 0;
        // Example with every field null: 1000003 is odd, and odd times odd stays odd. XOR with 0
        // changes nothing, so an all-null instance always gets an odd hash, never 0.
        int modelHash = ((((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003) ^ (this.model == null ? 0 : this.model.hashCode())) * 1000003;
        String hardware = this.hardware;
        int hardwareHash = (modelHash ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        int deviceHash = (hardwareHash ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        int productHash = (deviceHash ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        int osBuildHash = (productHash ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        int manufacturerHash = (osBuildHash ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        int fingerprintHash = (manufacturerHash ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        int localeHash = (fingerprintHash ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        int countryHash = (localeHash ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        int mccMncHash = (countryHash ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        if (applicationBuild != null) {
            applicationBuildHash = applicationBuild.hashCode();
        }
        // No multiply follows this XOR, so applicationBuild's hash enters the result without
        // further mixing.
        return mccMncHash ^ applicationBuildHash;
    }

    /**
     * Writes every field as name=value in declaration order; StringBuilder.append prints null
     * fields as the text null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AndroidClientInfo{sdkVersion=");
        builder.append(this.sdkVersion);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", hardware=");
        builder.append(this.hardware);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(", product=");
        builder.append(this.product);
        builder.append(", osBuild=");
        builder.append(this.osBuild);
        builder.append(", manufacturer=");
        builder.append(this.manufacturer);
        builder.append(", fingerprint=");
        builder.append(this.fingerprint);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", mccMnc=");
        builder.append(this.mccMnc);
        builder.append(", applicationBuild=");
        return builder.append(this.applicationBuild).append("}").toString();
    }
}
