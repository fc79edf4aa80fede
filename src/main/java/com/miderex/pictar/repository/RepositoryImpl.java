/*
 * Implements BaseContract.Repository with one constructor taking LocalData and RemoteData.
 */
package com.miderex.pictar.repository;

import com.miderex.pictar.application.BaseContract;

public class RepositoryImpl implements BaseContract.Repository {
    public RepositoryImpl(LocalData localData, RemoteData remoteData) {
    }

}
