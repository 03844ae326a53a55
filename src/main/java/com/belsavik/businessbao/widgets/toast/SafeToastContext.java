/*
 * Wraps a base context for a toast view, and its getApplicationContext hands out a context whose
 * window manager is a dynamic proxy. The proxy forwards each call to the real manager by
 * reflection. When that call throws BadTokenException, the proxy logs it, cancels the IToast given
 * to the constructor and returns null. Any other exception is rethrown as is.
 */
package com.belsavik.businessbao.widgets.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.WindowManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Context put on a toast view. The platform toast adds its window through
 * view.getContext().getApplicationContext(); here that window manager drops a
 * BadTokenException (the window token died before the toast showed) and cancels the toast
 * instead of crashing.
 */
public class SafeToastContext extends ContextWrapper {
    private static final String TAG = "SafeToastContext";
    private final IToast mToast;

    public SafeToastContext(Context base, IToast toast) {
        super(base);
        this.mToast = toast;
    }

    @Override
    public Context getApplicationContext() {
        // A new wrapper on each call; every other context method goes to the real application
        // context.
        return new ContextWrapper(getBaseContext().getApplicationContext()) {
            @Override
            public Object getSystemService(String name) {
                Object service = super.getSystemService(name);
                // Only the window service is swapped; other services and a null result pass
                // through unchanged.
                if (WINDOW_SERVICE.equals(name) && service instanceof WindowManager) {
                    return safeWindowManager((WindowManager) service);
                }
                return service;
            }
        };
    }

    private WindowManager safeWindowManager(final WindowManager windowManager) {
        return (WindowManager) Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[]{WindowManager.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        try {
                            return method.invoke(windowManager, args);
                        } catch (InvocationTargetException e) {
                            // For a void method such as addView, null is an ordinary return, so
                            // the toast code carries on without the window.
                            if (e.getCause() instanceof WindowManager.BadTokenException) {
                                Log.w(TAG, "toast window not added: " + e.getCause().getMessage());
                                mToast.cancel();
                                return null;
                            }
                            // Rethrowing the cause hides the reflection wrapper, so callers see
                            // the exception the real manager threw.
                            throw e.getCause();
                        }
                    }
                });
    }
}
