// Stand-in for the IDE's WeakListenerProxy: a dynamic proxy of a listener interface that holds
// the real listener and the owner weakly and forwards calls to it. Once the listener has been
// garbage collected, the next call unregisters the proxy by invoking the named remove method on the
// owner, if the owner is still there.
package oracle.bali.xml.share;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class WeakListenerProxy implements InvocationHandler
{
  /**
   * Returns a proxy implementing listenerClass that forwards to listener. When the listener is
   * gone, the proxy calls ownerClass's method removeMethodName(listenerClass) on owner, passing
   * the proxy itself, and drops the call.
   */
  public static Object create(Class<?> listenerClass, Object listener, Class<?> ownerClass,
                              Object owner, String removeMethodName)
  {
    WeakListenerProxy handler =
      new WeakListenerProxy(listener, listenerClass, ownerClass, owner, removeMethodName);
    return Proxy.newProxyInstance(listenerClass.getClassLoader(),
                                  new Class<?>[] { listenerClass }, handler);
  }

  private WeakListenerProxy(Object listener, Class<?> listenerClass, Class<?> ownerClass,
                            Object owner, String removeMethodName)
  {
    _listener = new WeakReference<Object>(listener);
    _listenerClass = listenerClass;
    _ownerClass = ownerClass;
    _owner = new WeakReference<Object>(owner);
    _removeMethodName = removeMethodName;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
  {
    // The proxy's own identity is used for equals/hashCode, so it can be found and removed
    // from listener lists whatever happens to the listener.
    if (method.getDeclaringClass() == Object.class)
    {
      String name = method.getName();
      if ("equals".equals(name))
        return proxy == args[0];
      if ("hashCode".equals(name))
        return System.identityHashCode(proxy);
      if ("toString".equals(name))
        return "WeakListenerProxy[" + _listener.get() + "]";
    }

    Object listener = _listener.get();
    if (listener == null)
    {
      _remove(proxy);
      return null;
    }

    try
    {
      return method.invoke(listener, args);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }

  private void _remove(Object proxy) throws Throwable
  {
    WeakReference<Object> ownerRef = _owner;
    Object owner = (ownerRef == null) ? null : ownerRef.get();
    // A collected owner has nothing left to unregister from.
    if (owner == null)
      return;
    Method remove = _ownerClass.getMethod(_removeMethodName, _listenerClass);
    try
    {
      remove.invoke(owner, proxy);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
    // Only one removal is needed.
    _owner = null;
  }

  private final WeakReference<Object> _listener;
  private final Class<?> _listenerClass;
  private final Class<?> _ownerClass;
  private volatile WeakReference<Object> _owner;
  private final String _removeMethodName;
}
