package com.cyvotia.core.network.networkLayer.rest;

import com.cyvotia.core.network.responses.errors.ServerError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

/**
 * Turns a Retrofit reply into {@link ApiCallback} calls: a 2xx body to onSuccess, anything else to
 * onFailure with the error body converted to E. Callers subclass it anonymously
 * ({@code new ApiServerCallback<T, ServerError>(cb, retrofit) {}}) so that E can be read from the
 * generic superclass at runtime; where it cannot, the body is read as {@link ServerError}.
 */
public abstract class ApiServerCallback<T, E> implements Callback<T> {

    private final ApiCallback<T, E> mCallback;
    private final Retrofit mRetrofit;

    public ApiServerCallback(ApiCallback<T, E> callback, Retrofit retrofit) {
        mCallback = callback;
        mRetrofit = retrofit;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful means a 2xx status. A 2xx with an empty body still goes to onSuccess, with
        // a null body.
        if (response.isSuccessful()) {
            notifySuccess(response);
        } else {
            notifyFailure(SpecificError.<E>http(response.code(), parseError(response.errorBody()), response.headers()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Timber.w(t, "Request %s failed", call.request().url());
        // An IOException means no usable response, such as a timeout or a lost connection. Any
        // other throwable is Unexpected.
        notifyFailure(t instanceof IOException ? SpecificError.<E>connectivity(t) : SpecificError.<E>unexpected(t));
    }

    protected void notifySuccess(Response<T> response) {
        // A null callback drops the result. The headers subclass passes null here and overrides
        // both notify methods.
        if (mCallback != null) {
            mCallback.onSuccess(response.body());
        }
    }

    protected void notifyFailure(SpecificError<E> specificError) {
        if (mCallback != null) {
            mCallback.onFailure(specificError);
        }
    }

    @SuppressWarnings("unchecked")
    private E parseError(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            // An unreadable or mismatched body gives a null error rather than an exception, so the
            // failure is still reported.
            return (E) mRetrofit.responseBodyConverter(errorType(), new Annotation[0]).convert(errorBody);
        } catch (IOException | RuntimeException e) {
            Timber.w(e, "Unreadable error body");
            return null;
        } finally {
            // Closed on every path so the response body is released.
            errorBody.close();
        }
    }

    private Type errorType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) superclass).getActualTypeArguments();
            // The last type argument is E; in new ApiServerCallback<T, ServerError>(...) {} that
            // is ServerError.
            Type error = arguments[arguments.length - 1];
            if (error instanceof Class || error instanceof ParameterizedType) {
                return error;
            }
        }
        // When E is a type variable or the superclass carries no type arguments, the body is read
        // as ServerError.
        return ServerError.class;
    }
}
