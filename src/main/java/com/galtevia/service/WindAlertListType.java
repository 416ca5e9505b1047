/*
 * Gson TypeToken that keeps ApiResult<ArrayList<WindAlert>> available at runtime for parsing.
 */
package com.galtevia.service;

import com.galtevia.data.ApiResult;
import com.galtevia.data.WindAlert;

import java.util.ArrayList;

public final class WindAlertListType extends com.google.gson.reflect.TypeToken<ApiResult<ArrayList<WindAlert>>> {}
