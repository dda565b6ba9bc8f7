/*
 * Callback contract for a user profile screen. It receives the profile with its call result and a
 * status code, and it holds extras that can be replaced as a whole map or set one key at a time;
 * reset is a separate call.
 */
package views;

import com.alsabex.api.model.account.UserProfileModel;

import api.ApiResult;

import java.util.Map;

public interface UserProfileView {
  void showUserProfile(ApiResult paramApiResult, UserProfileModel paramUserProfileModel);
  
  void setExtras(Map<String, Object> paramMap);
  
  void putExtra(String paramString, Object paramObject);
  
  void setStatusCode(int paramInt);
  
  void reset();

  /** Sets one profile property; the same as {@link #putExtra}. */
  default void setProperty(String key, Object value) {
    putExtra(key, value);
  }
}
