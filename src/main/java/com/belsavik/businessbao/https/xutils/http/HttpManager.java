package com.belsavik.businessbao.https.xutils.http;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URI;

/**
 * Sends requests through xUtils and parses each reply with Gson into the type argument of the
 * callback's class. Every request URL passes {@link #url(String)}.
 */
public class HttpManager {

    private static final Gson GSON = new Gson();

    private final HttpMethod mHttpMethod;

    private HttpManager(Builder builder) {
        mHttpMethod = builder.mHttpMethod;
    }

    /**
     * The one place request URLs are built: when the system property bms.server is set (e.g.
     * http://127.0.0.1:8620) it replaces scheme, host and port; path and query stay.
     */
    public static String url(String url) {
        String server = System.getProperty("bms.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return server.replaceAll("/+$", "") + uri.getRawPath() + query;
    }

    public <T> void request(RequestParams params, final RequestCallBack<T> callBack) {
        params.setUri(url(params.getUri()));
        final Type type = resultType(callBack.getClass());
        x.http().request(mHttpMethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                T bean;
                try {
                    bean = GSON.fromJson(result, type);
                } catch (RuntimeException e) {
                    callBack.onError(e, result);
                    return;
                }
                if (bean == null) {
                    callBack.onError(new JsonSyntaxException("empty reply"), result);
                    return;
                }
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (isOnCallback) {
                    // The app's own onSuccess code failed: that is no network error.
                    throw new RuntimeException(ex);
                }
                Exception e = ex instanceof Exception ? (Exception) ex : new Exception(ex);
                callBack.onError(e, ex instanceof HttpException ? ((HttpException) ex).getResult() : ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callBack.onError(cex, cex.getMessage());
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }
        });
    }

    /**
     * The type argument the callback's class gives RequestCallBack (or a generic subclass of it);
     * a type variable stands for its bound.
     */
    private static Type resultType(Class<?> c) {
        while (c != RequestCallBack.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type t = ((ParameterizedType) superType).getActualTypeArguments()[0];
                return t instanceof TypeVariable ? ((TypeVariable<?>) t).getBounds()[0] : t;
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    public static class Builder {

        private HttpMethod mHttpMethod = HttpMethod.POST;

        public Builder setHttpMethod(HttpMethod httpMethod) {
            mHttpMethod = httpMethod;
            return this;
        }

        public HttpManager build() {
            return new HttpManager(this);
        }
    }
}
