package com.cynovia.project;

import java.util.ArrayList;

/**
 * The ad platforms the ads plugin starts with.
 */
public final class AdInitParams {

    public ArrayList<AdMediaParams> mediaParamsList;
}
