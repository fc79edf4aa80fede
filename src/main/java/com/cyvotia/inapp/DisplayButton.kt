/*
 * A button's label together with its background and text colors, all stored as strings.
 */
package com.cyvotia.inapp

public class DisplayButton(
    public val text: String,
    public val backgroundColor: String,
    public val textColor: String
)
