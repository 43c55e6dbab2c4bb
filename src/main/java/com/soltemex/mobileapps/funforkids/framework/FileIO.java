/*
 * An empty interface that declares no methods.
 */
package com.soltemex.mobileapps.funforkids.framework;

public interface FileIO {
}
