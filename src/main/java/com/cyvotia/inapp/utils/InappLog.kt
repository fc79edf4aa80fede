/*
 * Sends leveled log messages to Timber under a tag built from a source category, with one shared
 * switch that mutes every call. Each public method only picks a level and a source, and hands
 * both, with the message, to a private method that does the logging.
 */
package com.cyvotia.inapp.utils

import android.util.Log
import timber.log.Timber

class InappLog {

    enum class Source{
        General,
        Manager,
        Fetcher,
        Inbox,
        Network,
        Renderer,
        Configuration
    }

    companion object {

        /**
         * Read on every call, so setting it to false silences all levels and sources at once.
         */
        var shouldLog = true

        /**
         * Always logs at debug level under the General source.
         */
        fun log(message: String){
            logPrivate(Log.DEBUG,Source.General,message)
        }

        fun v(source:Source = Source.General, message: String){
            logPrivate(Log.VERBOSE,source, message)
        }

        fun d(source:Source = Source.General, message: String){
            logPrivate(Log.DEBUG,source, message)
        }

        fun i(source:Source = Source.General, message: String){
            logPrivate(Log.INFO,source, message)
        }

        fun w(source:Source = Source.General, message: String){
            logPrivate(Log.WARN,source, message)
        }

        fun e(source:Source = Source.General, message: String){
            logPrivate(Log.ERROR,source, message)
        }

        private fun logPrivate(type:Int = Log.DEBUG,source:Source=Source.General, message:String){

            if(shouldLog) {
                // The tag is the source name with a prefix, e.g. Source.Network gives
                // "Inapp-Network".
                val timber = Timber.tag("Inapp-${source.name}")
                when (type) {
                    Log.VERBOSE -> timber.v(message)
                    Log.DEBUG -> timber.d(message)
                    Log.INFO -> timber.i(message)
                    Log.WARN -> timber.w(message)
                    Log.ERROR -> timber.e(message)
                    else->{
                        //do nothing
                    }
                }
            }

        }



    }
}
