package com.miderex.pictar.utils;

/**
 * The analytics service the graph hands out; MixPanel implements it.
 */
public interface IAnalytics {
}
