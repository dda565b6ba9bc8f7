/*
 * Holds the app's environment settings. The constructor first resolves one key through
 * Analytics2.resolve, then passes that key to every later Analytics2.resolve or StringCrypto call
 * to fill the final endpoint, key and token fields. It also assigns the static fields, so each new
 * instance overwrites values that every reader of this class shares. The constructor leaves
 * baseUrl null until selectBaseUrl fills it, and toString serializes some of the instance fields
 * to JSON.
 */
package app.config;


import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.util2.DefinitionRegistry;

import crypto.StringCrypto;

import java.util.HashMap;

import strings.Analytics2;

/**
 * Environment and configuration constants.
 */
@Instrumented
public class EnvironmentConfig {
    /**
     * These statics belong to the class, not to an instance: each constructor run assigns them
     * from its own key, so they hold whatever the most recently built EnvironmentConfig resolved.
     */
    public static String sessionToken;
    public static String userId;
    public static String accountId;
    /**
     * The constructor keeps this value when the resolved timeout text is empty, so 6443 holds only
     * until some instance resolves non-empty text.
     */
    public static int timeout = 6443;
    public static String pinCode;
    public static String traceToken;
    public static String appToken;
    public static String traceKey;
    /** Basic-auth user and password of the card-form pages; empty unless configured. */
    public static String authUser = "";
    public static String authPassword = "";
    public static final String[] statuses = {"Active",
            "Grace",
            "Suspended",
            "Inactive"};

    /* Base URL chosen by selectBaseUrl. */
    public String baseUrl;

    /**
     * Each final field below is set once in the constructor. Only zenReqUrl, zenUri and
     * cacheUriAlias read another field, so those three assignments must stay after the fields they
     * copy.
     */
    public final String apiKey;

    //  PROD
    public final String prodUri;

    public final String prprodUri;

    //DEV
    public final String devUri;
    public final String stagingUri;

    /* New Relic */
    public final String newRelicKey;

    /* New Relic X Key */
    public final String newRelicXLicenseKey;

    public final String newRelicAppToken;

    public final String zenAcctUri;
    public final String zenAuthUri;
    public final String zenBaseUri;
    public final String zenReqUrl;

    public final String cacheKey;
    public final String cacheUri;
    public final String zenUri;
    public final String cacheUriAlias;

    public final String tokenKey;
    public final String logKey;
    public final String sslPin;
    public final String BUSINESS_UNIT_KEY;

    public EnvironmentConfig() {
        // Every value is derived from this key.
        String decodedKey = Analytics2.resolve("", "");
        apiKey = Analytics2.resolve(decodedKey, "");
        // The text passes through StringCrypto.encode and then StringCrypto.decode, both keyed
        // with deriveKey(decodedKey), and the result is stored in the static pinCode.
        pinCode = StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        traceKey = Analytics2.resolve(decodedKey, "");
        traceToken = Analytics2.resolve(decodedKey, "");
        appToken = Analytics2.resolve(decodedKey, "");
        String timeoutText = StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        // Integer.parseInt accepts only an optionally signed decimal int. Any other non-empty text
        // throws NumberFormatException, and the constructor then fails before the fields below are
        // set.
        if (!timeoutText.isEmpty()) timeout = Integer.parseInt(timeoutText);
        prodUri = Analytics2.resolve(decodedKey, "");
        prprodUri = Analytics2.resolve(decodedKey, "");
        devUri = Analytics2.resolve(decodedKey, "");
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        stagingUri = StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        newRelicKey = Analytics2.resolve(decodedKey, "");
        newRelicXLicenseKey = Analytics2.resolve(decodedKey, "");
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        newRelicAppToken = StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        zenAcctUri = Analytics2.resolve(decodedKey, "");
        zenAuthUri = Analytics2.resolve(decodedKey, "");
        zenBaseUri = Analytics2.resolve(decodedKey, "");
        // The two empty literals add nothing, so the result is zenAcctUri followed directly by the
        // path. A zenAcctUri that ends in a slash therefore yields a doubled slash.
        zenReqUrl = zenAcctUri + "" + "" + "/requests/new";
        cacheKey = Analytics2.resolve(decodedKey, "");
        cacheUri = Analytics2.resolve(decodedKey, "");
        zenUri = zenBaseUri;
        cacheUriAlias = cacheUri;
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        tokenKey = StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        logKey = StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        sslPin = Analytics2.resolve(decodedKey, "");
        BUSINESS_UNIT_KEY = Analytics2.resolve(decodedKey, "");
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        sessionToken = StringCrypto.decode(StringCrypto.encode("", StringCrypto.deriveKey(decodedKey)));
        userId = Analytics2.resolve(decodedKey, "");
        accountId = Analytics2.resolve(decodedKey, "");
    }

  /**
   * Picks baseUrl in order of precedence. A non-empty countryDomain builds an https host under the
   * fixed domain through DefinitionRegistry.concat; otherwise a non-empty service is used as
   * given; otherwise prodUri is used. Null and empty count alike at each step, so ("", null) falls
   * through to prodUri.
   */
  public void selectBaseUrl(String countryDomain, String service) {
    if (countryDomain != null && countryDomain.length() > 0) {
      baseUrl = DefinitionRegistry.concat("https://", countryDomain, ".telco.example/");
    } else if (service != null && service.length() > 0) {
      baseUrl = service;
    } else {
      baseUrl = prodUri;
    }
  }

  /**
   * Copies some of the instance fields into a HashMap and serializes it with Gson through
   * GsonInstrumentation. The static fields and baseUrl are left out.
   */
  @Override
  public String toString() {
    HashMap<String, String> map = new HashMap<>();
    map.put("", apiKey);

    map.put("prodUri", prodUri);
    map.put("prprodUri", prprodUri);
    map.put("", devUri);

    map.put("newRelicKey", newRelicKey);
    map.put("newRelicXLicenseKey", newRelicXLicenseKey);
    map.put("", newRelicAppToken);

    map.put("zenAcctUri", zenAcctUri);
    map.put("", zenAuthUri);
    map.put("", zenBaseUri);
    map.put("zenReqUrl", zenReqUrl);

    map.put("", cacheKey);
    map.put("", cacheUri);

    return GsonInstrumentation.toJson(new Gson(), map);
  }

  /** The web page where an order is managed; null when this environment names none. */
  public String manageOrderUrl;

  public String getManageOrderUrl() {
    return manageOrderUrl;
  }
}
