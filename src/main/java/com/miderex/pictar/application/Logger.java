package com.miderex.pictar.application;

/**
 * The application's logger, handed out once by AppModule; the main screen presenter holds it.
 */
public class Logger {
}
