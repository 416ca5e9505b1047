/*
 * Makes a serializable data object expirable by passing expire and isExpired to the ApiTimeData it
 * holds, which must not be null.
 */
package com.galtevia.data;

import java.io.Serializable;

/**
 * Base class for data objects that can expire.
 */
public class BaseData implements IExpireable, Serializable {

	public final ApiTimeData apiTimeData;


	public BaseData(ApiTimeData apiTimeData) {
		this.apiTimeData = apiTimeData;
	}


	@Override
	public void expire() {
		apiTimeData.expire();
	}


	@Override
	public boolean isExpired() {
		return (apiTimeData.isExpired());
	}

}
