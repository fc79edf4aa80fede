/*
 * Base type for message presentation models, carrying an optional string-to-string report map.
 */
package com.cyvotia.inapp

abstract class IamPresentationModel(val report: Map<String, String>?)
