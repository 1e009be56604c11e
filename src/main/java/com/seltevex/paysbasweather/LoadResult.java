/*
 * Result of a data refresh: success or one of three failure kinds.
 */
package com.seltevex.paysbasweather;

public enum LoadResult {
	
	SUCCESS, 
	FAILED_API_VERSION_OLD, 
	FAILED_DATA_NOT_UP_TO_DATE,
	FAILED;

}
