package com.quatavex.bz.master;

/**
 * Retrofit service of the master area; no call is declared because nothing uses one yet.
 */
public interface IMasterService {
}
