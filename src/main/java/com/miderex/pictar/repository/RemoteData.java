/*
 * Declares an empty class; RepositoryImpl's constructor takes one as its second argument.
 */
package com.miderex.pictar.repository;

public class RemoteData {

}
