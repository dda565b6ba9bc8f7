/*
 * Maps values in Rx pipelines, choosing its behaviour by the integer kind fixed at construction;
 * the five shared instances cover kinds 0 to 4. Kind 0 turns a reflected interface method into a
 * cached remote-config adapter, built from the factory singleton's string source, parser and Gson.
 * Kind 1 parses a bonus-history JSON object into models, and kinds 2 and 3 unwrap a response's
 * result or its upcoming bill. Every other kind, including 4, builds a billing info item from a
 * profile response. Each branch casts its input, so a value of the wrong type for a kind fails
 * with ClassCastException.
 */
package app.flags;

import android.text.TextUtils;

import app.article.ui.UpComingBillItem;
import util.JsonUtils;
import app.flags2.FeatureFlag;
import app.session.UserSession;
import profile2.ProfileResponse;
import profile.items.ProfileBillingInfoItem;

import com.alsabex.api.model.account.BasicDataModel;
import com.alsabex.api.model.account.BonusHistoryModel;
import com.alsabex.api.model.account.BonusType;
import com.alsabex.api.model.account.UnitType;
import com.alsabex.fbrc.FirebaseRemoteConfigMethod;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.repo.network.BaseResponse;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseMapper implements io.reactivex.functions.Function {
  public static final ResponseMapper CONFIG_METHOD = new ResponseMapper(0);
  
  public static final ResponseMapper BONUS_HISTORY = new ResponseMapper(1);
  
  public static final ResponseMapper SELFCARE_RESPONSE = new ResponseMapper(2);
  
  public static final ResponseMapper BILLS_TIMELINE = new ResponseMapper(3);
  
  public static final ResponseMapper CONTENT_CARD = new ResponseMapper(4);
  
  /**
   * Selects the branch taken in apply; it is set once in the constructor and read on every call.
   */
  public final int kind;
  
  @Override
  public final Object apply(Object paramObject) {
    switch (this.kind) {
      // Reached from ConfigProxyHandler for every proxy method not declared by Object; the Method
      // object itself is the cache key.
      case 0: {
        Method method = (Method)paramObject;
        RemoteConfigProxyFactory remoteConfigProxyFactory = RemoteConfigProxyFactory.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method, "it");
        Map map = RemoteConfigProxyFactory.INSTANCE.getAdapters();
        RemoteConfigMethod callAdapter = (RemoteConfigMethod)map.get(method);
        // Adapters are created once per method and cached.
        if (callAdapter == null)
          synchronized (map) {
            // The factory must already hold both a string source and a parser before any proxy
            // call reaches here; if either is missing, an IllegalStateException with a generic
            // message is thrown.
            RemoteStringSource remoteStringSource = RemoteConfigProxyFactory.INSTANCE.getStringResolver();
            UserSession jsonParser = RemoteConfigProxyFactory.INSTANCE.getDefaultParser();
            if (remoteStringSource == null) {
              throw new IllegalStateException("Check failed.");
            } 
            if (jsonParser == null) {
              throw new IllegalStateException("Check failed.");
            } 
            FeatureFlag config;
            // getAnnotation yields null for an unannotated method. The null check then throws
            // NullPointerException, which is caught and rethrown as a descriptive
            // IllegalStateException.
            try {
              Annotation annotation = method.getAnnotation(FeatureFlag.class);
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(annotation, "method.getAnnotation(Config::class.java)");
              config = (FeatureFlag)annotation;
            } catch (NullPointerException nullPointerException) {
              throw new IllegalStateException("Method not annotated with Config");
            } 
            Gson gson = RemoteConfigProxyFactory.INSTANCE.getGson();
            Class<?> returnType = method.getReturnType();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(returnType, "method.returnType");
            callAdapter = new FirebaseRemoteConfigMethod<>(remoteStringSource, jsonParser, gson, config, returnType, null);
            // Method equality covers the declaring class, name and parameter types, so overloads
            // sharing a name get separate cache entries.
            map.put(method, callAdapter);
          }  
        // On a cache hit the adapter is returned without taking the lock.
        return callAdapter;
      }
      case 1: {
        JSONObject json = (JSONObject)paramObject;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "it");
        // When the history object or its list is absent, jSONArray stays null and an empty list is
        // returned rather than null.
        JSONObject history = json.optJSONObject("history");
        JSONArray jSONArray;
        if (history != null) {
          jSONArray = history.optJSONArray("list");
        } else {
          jSONArray = null;
        } 
        // The rating values are read but not used.
        JSONObject rating = json.optJSONObject("rating");
        if (rating != null) {
          rating.optDouble("dataGb");
          JSONObject innerRating = rating.optJSONObject("rating");
          if (innerRating != null) {
            innerRating.optInt("count");
            innerRating.optInt("position");
            innerRating.optDouble("needToReachGb");
            innerRating.optBoolean("goldenTickets");
            innerRating.optInt("goldenTicketsCount");
            innerRating.optInt("goldenTicketsPosition");
          } 
        } 
        ArrayList<BonusHistoryModel> arrayList = new ArrayList<>();
        if (jSONArray != null) {
          for (int i = 0; i < jSONArray.length(); i++) {
            // optJSONObject gives null for entries that are not objects, and the null check below
            // drops those entries.
            JSONObject item = jSONArray.optJSONObject(i);
            BonusHistoryModel bonusHistoryModel;
            if (item != null) {
              // optString and optInt return "" and 0 for absent keys, so a sparse entry still
              // yields a model with empty strings and zero data.
              String s12 = item.optString("id");
              String s13 = item.optString("product_type");
              int k = item.optInt("product_kb");
              Date date1 = JsonUtils.parseDate(item.optString("valid_until"));
              Date date2 = JsonUtils.parseDate(item.optString("added_date"));
              BonusType bonusType = BonusType.other;
              // product_type is matched without regard to case, so "Promo_Grab" becomes
              // promo_grab; an empty or unrecognised value keeps the type other.
              if (!TextUtils.isEmpty(s13))
                if (s13.equalsIgnoreCase("birthday")) {
                  bonusType = BonusType.birthday;
                } else if (s13.equalsIgnoreCase("referral")) {
                  bonusType = BonusType.referral;
                } else if (s13.equalsIgnoreCase("loyalty")) {
                  bonusType = BonusType.loyalty;
                } else if (s13.equalsIgnoreCase("promo")) {
                  bonusType = BonusType.promo;
                } else if (s13.equalsIgnoreCase("promo_national_day")) {
                  bonusType = BonusType.promo_national_day;
                } else if (s13.equalsIgnoreCase("promo_zalora")) {
                  bonusType = BonusType.promo_zalora;
                } else if (s13.equalsIgnoreCase("promo_grab")) {
                  bonusType = BonusType.promo_grab;
                } else if (s13.equalsIgnoreCase("promo_grab_rewards")) {
                  bonusType = BonusType.promo_grab_rewards;
                } else if (s13.equalsIgnoreCase("promo_nrod")) {
                  bonusType = BonusType.promo_nrod;
                } else if (s13.equalsIgnoreCase("promo_lazada")) {
                  bonusType = BonusType.promo_lazada;
                } else if (s13.equalsIgnoreCase("surprise")) {
                  bonusType = BonusType.surprise;
                } else if (s13.equalsIgnoreCase("selfcare_install")) {
                  bonusType = BonusType.selfcare_install;
                } else if (s13.equalsIgnoreCase("gentwo_install")) {
                  bonusType = BonusType.gentwo_install;
                } else if (s13.equalsIgnoreCase("portin")) {
                  bonusType = BonusType.portin;
                } else if (s13.equalsIgnoreCase("promo_contract_buster")) {
                  bonusType = BonusType.promo_contract_buster;
                } else if (s13.equalsIgnoreCase("promo_gumtree")) {
                  bonusType = BonusType.promo_gumtree;
                } else if (s13.equalsIgnoreCase("promo_new_year")) {
                  bonusType = BonusType.promo_new_year;
                }  
              String s14 = item.optString("metadata1");
              String s15 = item.optString("metadata2");
              String s16 = item.optString("metadata3");
              String s17 = item.optString("metadata4");
              String s18 = item.optString("metadata5");
              String title = item.optString("title");
              String imageId = item.optString("imageId");
              UnitType unitType = UnitType.kilobyte;
              // product_kb is wrapped unchanged as a kilobyte amount. A value of 2048 stays 2048
              // KB; no unit conversion happens here.
              BasicDataModel basicDataModel = new BasicDataModel(k, unitType);
              // The added date is passed before the valid-until date, and the boolean flag is
              // false for every parsed entry.
              bonusHistoryModel = new BonusHistoryModel(s12, bonusType, basicDataModel, date2, date1, false, s14, s15, s16, s17, s18, title, imageId);
            } else {
              bonusHistoryModel = null;
            } 
            if (bonusHistoryModel != null)
              arrayList.add(bonusHistoryModel); 
          } 
        } 
        return arrayList;
      }
      case 2: {
        // Unwraps a BaseResponse to its result payload; the wrapper itself is discarded.
        BaseResponse baseResponse = (BaseResponse)paramObject;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseResponse, "it");
        return baseResponse.getResult();
      }
      case 3: {
        BillsTimelineResponse billsTimelineResponse = (BillsTimelineResponse)paramObject;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billsTimelineResponse, "it");
        // The upcoming bill is required. A response without one fails the null check instead of
        // producing an item.
        BillsTimelineResponse.UpcomingBill upcomingBill = billsTimelineResponse.getUpcomingBill();
        kotlin.jvm.internal.Intrinsics.checkNotNull(upcomingBill);
        return new UpComingBillItem(upcomingBill);
      }
      default: {
        // Reached by kind 4 and by any other kind not listed above. The billing address must be
        // present, and it is wrapped with the flag set to true.
        ProfileResponse profileResponse = (ProfileResponse)paramObject;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileResponse, "it");
        ProfileResponse.BillingAddress billingAddress = profileResponse.getBilling_address();
        kotlin.jvm.internal.Intrinsics.checkNotNull(billingAddress);
        return new ProfileBillingInfoItem(billingAddress, true);
      }
    } 
  }
  
  /**
   * Any int is accepted; every value outside 0 to 3 selects the profile branch.
   */
  public ResponseMapper(int paramInt) {
    this.kind = paramInt;
  }
}
