// Stand-in for the AnyThink ad SDK's entry point: the ad service is not rebuilt here. Each call logs
// what it received; init marks the SDK initialised, so that ads can load.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class ATSDK
{
    private static final String TAG = "ATSDK";
    private static boolean initialised = false;

    public static void integrationChecking(Context context)
    {
        Log.i(TAG, "integrationChecking " + context.getPackageName());
    }

    public static void initCustomMap(Map<String, Object> map)
    {
        Log.i(TAG, "initCustomMap " + map);
    }

    public static void initPlacementCustomMap(String placementId, Map<String, Object> map)
    {
        Log.i(TAG, "initPlacementCustomMap " + placementId + " " + map);
    }

    public static void init(Context context, String appId, String appKey)
    {
        initialised = true;
        Log.i(TAG, "init " + appId + " " + appKey);
    }

    public static boolean isInitialised()
    {
        return initialised;
    }
}
