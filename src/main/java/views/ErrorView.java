/*
 * Screen callback that receives connection details together with the call's result.
 */
package views;

import app.model.ConnectionInfo;

import api.ApiResult;

public interface ErrorView {
  void showConnectionInfo(ApiResult paramApiResult, ConnectionInfo paramConnectionInfo);
}
