/*
 * Reports operations that do not match the configured manage type: one method hands an error to a
 * listener through the executor returned by forCallbacks(), the other only writes an error log
 * line.
 */
package com.cyvotia.core.facade.impl.manage.utils;

import com.cyvotia.core.network.DefaultExecutorSupplier;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.network.networkLayer.rest.ErrorType;

import timber.log.Timber;

public class IllegalManageAccessHelper {


    /**
     * Used by "Your Own" errors
     */
    public static <T,S extends ErrorType> void postIllegalInvocationCallback(final S error, final RequestListener<T,S> listener){
        // With a null listener nothing is submitted, so the error is dropped without any log line.
        if(listener != null){
            DefaultExecutorSupplier.getInstance().forCallbacks().submit(new Runnable() {
                @Override
                public void run() {
                    // The debug message is set inside the task, just before delivery, so the error
                    // object is changed on the callback executor's thread and not on the caller's.
                    error.setDebugMessage("Illegal operation - `CopilotConnect` operations are illegal to perform when using `YourOwn` ManageType configuration");
                    listener.error(error);
                }
            });
        }

    }

    /**
     * Used by "Copilot Connect" errors
     */
    public static void logIllegalInvocationMessage(){
        Timber.e("Illegal operation - `YourOwn` operations are illegal to perform when using `CopilotConnect` ManageType configuration ");
    }
}
