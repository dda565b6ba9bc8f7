/*
 * Dispatches calls made on a dynamic proxy. Methods declared by Object run against this handler
 * itself. Every other method goes through ResponseMapper.CONFIG_METHOD, which returns a cached
 * RemoteConfigMethod adapter, and that adapter receives the call's arguments.
 */
package app.flags;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ConfigProxyHandler implements InvocationHandler {
  public final Object[] EMPTY_ARGS;
  
  public ConfigProxyHandler(io.reactivex.functions.Function paramFunction) {
    this.EMPTY_ARGS = new Object[0];
  }
  
  @Override
  public Object invoke(Object paramObject, Method paramMethod, Object[] paramArrayOfObject) throws Throwable {
    // Methods declared by Object are answered by the handler itself.
    if (paramMethod.getDeclaringClass() == Object.class)
      return paramMethod.invoke(this, paramArrayOfObject); 
    RemoteConfigMethod callAdapter = (RemoteConfigMethod)ResponseMapper.CONFIG_METHOD.apply(paramMethod);
    // Reflection passes null when a method takes no arguments. The shared empty array is used
    // instead, so the adapter never receives null.
    if (paramArrayOfObject == null)
      paramArrayOfObject = this.EMPTY_ARGS; 
    return callAdapter.adapt(paramArrayOfObject);
  }
}
